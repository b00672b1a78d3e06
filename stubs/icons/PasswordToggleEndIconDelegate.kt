package icons

import android.view.View
import android.widget.EditText

/**
 * Stand-in for the text field's password-toggle end icon of the material library, which the
 * library keeps package-private: its edit text and the icon refresh that
 * app.ui.handlers.ViewClickHandler kind 3 calls.
 */
abstract class PasswordToggleEndIconDelegate(endIconView: View, val editText: EditText?) : EndIconDelegate(endIconView)
