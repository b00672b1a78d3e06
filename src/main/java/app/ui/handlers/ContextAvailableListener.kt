package app.ui.handlers

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener

/**
 * Injects the activity once its context is there, before its onCreate: builds the activity's
 * component from the app's graph. kind is the activity's variant (1 billing, 0 main).
 */
public class ContextAvailableListener(
  private val activity: InjectableActivity,
  private val kind: Int,
) : OnContextAvailableListener {
  public override fun onContextAvailable(context: Context) {
    if (!activity.injected) {
      activity.injected = true
      activity.generatedComponent()
    }
  }
}
