package icons

/**
 * Stand-in for the text field's dropdown end icon of the material library, which the library keeps
 * package-private: the show/hide toggle that app.ui.handlers.ViewClickHandler kind 2 calls.
 */
abstract class DropdownEndIcon {
    abstract fun toggleDropdown()
}
