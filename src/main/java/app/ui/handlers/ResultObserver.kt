/*
 * Handles an activity result that carries no data by launching, in the main activity's lifecycle
 * scope, the predictor overlay for kind 0 or the adjust overlay for any other kind.
 */
package app.ui.handlers

import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.chibatching.glyphpredictor.view.activity.MainActivity
import kotlinx.coroutines.launch

public class ResultObserver(
  private val activity: MainActivity,
  private val kind: Int,
) : ActivityResultCallback<Unit> {
  public override fun onActivityResult(result: Unit) {
    when (kind) {
      0 -> {
        activity.lifecycleScope.launch { showPredictorOverlay(activity) }
      }
      else -> {
        activity.lifecycleScope.launch { showAdjustOverlay(activity) }
      }
    }
  }
}
