/*
 * Adapts a lambda to DialogInterface's cancel callback; it drops the lambda's result and ignores
 * which dialog was cancelled.
 */
package dialogs

import android.content.DialogInterface

/** Runs [action] when the dialog is cancelled. */
class DialogCancelListener(private val action: () -> Any?) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        action()
    }
}
