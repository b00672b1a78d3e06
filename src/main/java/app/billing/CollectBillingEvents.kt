/*
 * Collects the view model's event flow forever and shows each event as a snackbar.
 */
package app.billing

import com.chibatching.glyphpredictor.view.billing.BillingActivity

internal class CollectBillingEvents(private val activity: BillingActivity) {
  suspend fun run(): Nothing = activity.viewModel.eventFlow.collect(BillingDispatcher(activity, 0))
}
