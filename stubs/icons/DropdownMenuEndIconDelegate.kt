package icons

import android.view.View

/**
 * Stand-in for the text field's dropdown end icon of the material library, which the library keeps
 * package-private: the show/hide toggle that app.ui.handlers.ViewClickHandler kind 2 calls.
 */
abstract class DropdownMenuEndIconDelegate(endIconView: View) : EndIconDelegate(endIconView) {
    abstract fun showHideDropdown()
}
