/*
 * Supplies one activity-scoped object per call, chosen by kind. It can return the default
 * view-model factory, view-model store or creation extras (each under two kinds), a saved-state
 * view-model factory seeded from the launch intent, a fully-drawn reporter, or a back-pressed
 * dispatcher. Kind 7 is a side effect: it reports the activity as fully drawn and returns Unit.
 * Kind 8 builds a reporter whose callback is a new kind-7 provider, run on the main executor.
 */
package app.ui.handlers

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.activity.FullyDrawnReporter
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateViewModelFactory

public class LazyProvider(
  private val owner: ComponentActivity,
  private val kind: Int,
) : Function0<Any> {
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(): Any {
    return when (kind) {
      0 -> owner.defaultViewModelProviderFactory
      1 -> owner.viewModelStore
      2 -> owner.defaultViewModelCreationExtras
      3 -> owner.defaultViewModelProviderFactory
      4 -> owner.viewModelStore
      5 -> owner.defaultViewModelCreationExtras
      6 -> SavedStateViewModelFactory(
          owner.application,
          owner,
          if (owner.intent != null) owner.intent.extras else null,
      )
      7 -> {
        owner.reportFullyDrawn()
        Unit
      }
      8 -> FullyDrawnReporter(ContextCompat.getMainExecutor(owner), LazyProvider(owner, 7) as () -> Unit)
      else -> {
        // The fallback runs when no enabled callback handles back, and it finishes the activity
        // with its exit transition.
        val dispatcher = OnBackPressedDispatcher { owner.finishAfterTransition() }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          // On Android 13 and later, lifecycle observers must be added on the main thread, so a
          // call from another thread posts the registration there. On either path, the system
          // back-invoked dispatcher is attached only when ON_CREATE arrives.
          if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post {
              owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_CREATE) {
                  dispatcher.setOnBackInvokedDispatcher(owner.onBackInvokedDispatcher)
                }
              })
            }
          } else {
            owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
              if (event == Lifecycle.Event.ON_CREATE) {
                dispatcher.setOnBackInvokedDispatcher(owner.onBackInvokedDispatcher)
              }
            })
          }
        }
        dispatcher
      }
    }
  }
}
