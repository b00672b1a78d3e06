/*
 * Adapts a lambda to DialogInterface's click callback.
 */
package dialogs

import android.content.DialogInterface

/** A dialog button's listener; kind 0, the only kind built, runs [action] when the button is pressed. */
class DialogButtonListener(
    private val action: () -> Any?,
    private val kind: Int,
) : DialogInterface.OnClickListener {
    /**
     * The dialog and which button are ignored, and action's result is dropped; kind is not read
     * here.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        action()
    }
}
