/*
 * One flow collector whose behaviour depends on kind, with target cast to the type that kind
 * expects. Kind 0 shows each error as a long snackbar on the activity's root view. Kind 1 passes
 * process foreground and background changes to the predictor view model and logs them. Kind 2
 * unwraps DataStore results for a downstream collector. Kind 3 sets each value into target's c
 * reference. Any other kind keeps the first value in a reference and stops the flow. If a kind is
 * paired with the wrong target, the first emission throws ClassCastException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.billing

import com.chibatching.glyphpredictor.view.billing.BillingActivity
import com.google.android.material.snackbar.Snackbar
import app.predictor.PredictorViewModel
import app.usage.IngressState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref
import timber.log.Timber
import k5.F_2
import k5.n_2
import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.UnInitialized

internal class BillingDispatcher(
  private val target: Any,
  private val kind: Int,
) : FlowCollector<Any> {
  override suspend fun emit(value: Any) {
    when (kind) {
      0 -> { val error = value as Exception; Snackbar.make((target as BillingActivity).binding.root, error.message ?: "Error", Snackbar.LENGTH_LONG).show() }
      1 -> when (value as IngressState) {
        IngressState.Foreground -> { (target as PredictorViewModel).onForeground(); Timber.Forest.apply { tag("PredictorViewModel"); d("Ingress process comes to foreground") } }
        IngressState.Background -> { (target as PredictorViewModel).onBackground(); Timber.Forest.apply { tag("PredictorViewModel"); d("Ingress process goes back to background") } }
        // NotAvailable is ignored, so the view model's state stays as it is.
        IngressState.NotAvailable -> { }
      }
      2 -> {
        // Only Data passes its payload on to the target collector. Every other result ends
        // collection by throwing.
        when (value) {
          is ReadException<*> -> throw value.readException
          is Final<*> -> throw value.finalException
          is Data<*> -> (target as FlowCollector<Any?>).emit(value.value)
          is UnInitialized -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
          else -> throw NoWhenBranchMatchedException()
        }
      }
      3 -> { (target as F_2).c.set(value as n_2) }
      else -> { (target as Ref.ObjectRef<Any?>).element = value; throw AbortFlowException(this) }
    }
  }
}
