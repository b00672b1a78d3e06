package icons

import android.widget.EditText

/**
 * Stand-in for the text field's clear-text end icon of the material library, which the library
 * keeps package-private: its edit text and the icon refresh that app.ui.handlers.ViewClickHandler
 * kind 1 calls.
 */
abstract class ClearTextEndIcon(val editText: EditText?) {
    abstract fun refreshIconState()
}
