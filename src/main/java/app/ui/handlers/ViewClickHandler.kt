package app.ui.handlers

import android.text.method.PasswordTransformationMethod
import android.view.View
import app.overlay.launchPredictorOverlay
import com.chibatching.glyphpredictor.view.activity.MainActivity

public class ViewClickHandler(
  private val target: Any,
  private val kind: Int,
) : View.OnClickListener {
  public override fun onClick(v: View?) {
    // kind selects the target type. A target of another type throws ClassCastException.
    when (kind) {
      0 -> {
        val activity = target as MainActivity
        launchPredictorOverlay(activity, activity.requestOverlayForPredictor)
      }
      1 -> {
        val delegate = target as Y3.d_2
        val editText = delegate.i
        // With no edit text the click does nothing.
        if (editText != null) {
          editText.text?.clear()
          delegate.q()
        }
      }
      2 -> (target as Y3.i_2).u()
      3 -> {
        val toggle = target as Y3.u_2
        if (toggle.f != null) {
          // The end of the selection is captured before the swap and restored after, so the cursor
          // survives the toggle. A negative value means no selection and is skipped.
          val selection: Int = toggle.f.selectionEnd
          // Alternates between masked and plain text.
          if (toggle.f != null && toggle.f.transformationMethod is PasswordTransformationMethod) {
            toggle.f.transformationMethod = null
          } else {
            toggle.f.transformationMethod = PasswordTransformationMethod.getInstance()
          }
          if (selection >= 0) {
            toggle.f.setSelection(selection)
          }
          toggle.q()
        }
      }
      else -> (target as com.google.android.material.datepicker.k_2).i0()
    }
  }
}
