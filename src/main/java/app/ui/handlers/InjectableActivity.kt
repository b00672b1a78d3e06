/*
 * Base activity that wires Hilt injection into two activity variants. Variant 1 must be the
 * billing activity and any other value the main activity, because the constructor casts this to
 * match and registers a context-available listener of the matching kind. Both generatedComponent
 * and onCreate reach the activity component manager through componentManager, which creates it
 * once, lazily. onCreate keeps the saved-state holder only when the application is itself a
 * component manager, and onDestroy clears that holder.
 */
package app.ui.handlers

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.chibatching.glyphpredictor.view.activity.MainActivity
import com.chibatching.glyphpredictor.view.billing.BillingActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

public abstract class InjectableActivity(
  public val variant: Int,
) : AppCompatActivity(), GeneratedComponentManager<Any> {
  public var savedStateHandleHolder: SavedStateHandleHolder? = null

  @Volatile
  public var componentManagerField: ActivityComponentManager? = null

  public val lock: Any = Any()

  public var injected: Boolean = false

  init {
    when (variant) {
      // The cast throws if a subclass passes a variant that does not match its own class.
      1 -> addOnContextAvailableListener(ContextAvailableListener(this as BillingActivity, 1))
      else -> addOnContextAvailableListener(ContextAvailableListener(this as MainActivity, 0))
    }
  }

  final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (application is GeneratedComponentManager<*>) {
      val holder: SavedStateHandleHolder = componentManager().savedStateHandleHolder
      savedStateHandleHolder = holder
      // An invalid holder is given the activity's default view-model creation extras before it is
      // used.
      if (holder.isInvalid) {
        holder.setExtras(defaultViewModelCreationExtras)
      }
    }
  }

  public final override fun onDestroy() {
    super.onDestroy()
    // The holder is null when the application was not a component manager, and then nothing is
    // cleared.
    savedStateHandleHolder?.clear()
  }

  final override fun generatedComponent(): Any = componentManager().generatedComponent()

  public fun componentManager(): ActivityComponentManager {
    // Double-checked locking: once the volatile field is set, callers skip the lock. The second
    // check inside the lock stops two threads from each creating a manager.
    if (componentManagerField == null) {
      synchronized(lock) {
        if (componentManagerField == null) {
          componentManagerField = ActivityComponentManager(this)
        }
      }
    }
    return componentManagerField!!
  }
}
