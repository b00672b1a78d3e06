package icons

import android.view.View
import android.widget.EditText

/**
 * Stand-in for the text field's clear-text end icon of the material library, which the library
 * keeps package-private: its edit text and the icon refresh that app.ui.handlers.ViewClickHandler
 * kind 1 calls, and the icon view that app.animation.AnimationUpdateListener kind 2 fades.
 */
abstract class ClearTextEndIconDelegate(endIconView: View, val editText: EditText?) : EndIconDelegate(endIconView)
