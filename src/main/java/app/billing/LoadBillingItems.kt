/*
 * Loads billing items into the view model, moving its state from LOADING to COMPLETED while
 * keeping LOADING for at least one second.
 */
package app.billing

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import app.logging.logger

internal class LoadBillingItems(private val viewModel: BillingViewModel) {
  suspend fun run(scope: CoroutineScope) {
    try {
      viewModel.let {
        it.mutableState.value = BillingState.LOADING
        it.logger().d("Start loading billing items")
        // Keeps the loading state for at least one second
        val minimumDelayJob = scope.async(Dispatchers.Default) { DelayCoroutine().run() }

        viewModel.repository.connect()
        it.logger().d("Billing client already available")
        val billingItems = viewModel.repository.client.fetchBillingItems()
        it.mutableBillingItems.value = billingItems

        // If connecting and fetching took 300 ms, this waits about 700 ms more before COMPLETED.
        minimumDelayJob.await()
        it.mutableState.value = BillingState.COMPLETED
      }
    } catch (ignore: CancellationException) {}
  }
}
