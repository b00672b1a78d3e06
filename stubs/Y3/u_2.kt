package Y3

import android.widget.EditText

/**
 * Stand-in for the text field's password-toggle end icon of the material library, which the
 * library keeps package-private: its edit text and the icon refresh that
 * app.ui.handlers.ViewClickHandler kind 3 calls.
 */
abstract class u_2(val f: EditText?) {
    abstract fun q()
}
