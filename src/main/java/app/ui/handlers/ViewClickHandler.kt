/*
 * Routes a view click to one of five actions chosen by kind, casting the stored target to match.
 * The actions are: opening the predictor overlay, clearing a text field, showing or hiding a
 * dropdown, toggling password masking, or switching a calendar's visible selector.
 */
package app.ui.handlers

import android.text.method.PasswordTransformationMethod
import android.view.View
import app.overlay.launchPredictorOverlay
import com.chibatching.glyphpredictor.view.activity.MainActivity
import datepicker.MaterialCalendar
import icons.ClearTextEndIconDelegate
import icons.DropdownMenuEndIconDelegate
import icons.PasswordToggleEndIconDelegate

public class ViewClickHandler(
  private val target: Any,
  private val kind: Int,
) : View.OnClickListener {
  public override fun onClick(v: View?) {
    when (kind) {
      0 -> {
        val activity = target as MainActivity
        // This path launches the overlay at once, without the half-second delay used by the
        // result-driven path.
        launchPredictorOverlay(activity, activity.requestOverlayForPredictor)
      }
      1 -> {
        val delegate = target as ClearTextEndIconDelegate
        val editText = delegate.editText
        // With no edit text attached, the click does nothing, not even an icon refresh.
        if (editText != null) {
          editText.text?.clear()
          delegate.refreshIconState()
        }
      }
      2 -> (target as DropdownMenuEndIconDelegate).showHideDropdown()
      3 -> {
        val toggle = target as PasswordToggleEndIconDelegate
        if (toggle.editText != null) {
          // The cursor end is read before the masking changes and set again afterwards, so
          // toggling keeps the cursor in place. A negative value means no selection and is not
          // restored.
          val selection: Int = toggle.editText.selectionEnd
          if (toggle.editText.transformationMethod is PasswordTransformationMethod) {
            toggle.editText.transformationMethod = null
          } else {
            toggle.editText.transformationMethod = PasswordTransformationMethod.getInstance()
          }
          if (selection >= 0) {
            toggle.editText.setSelection(selection)
          }
          toggle.refreshIconState()
        }
      }
      else -> (target as MaterialCalendar).toggleVisibleSelector()
    }
  }
}
