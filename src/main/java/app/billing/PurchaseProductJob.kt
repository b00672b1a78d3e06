/*
 * Starts a purchase of one billing item through the repository and logs any exception instead of
 * letting it reach the launching coroutine.
 */
package app.billing

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import app.logging.logger
import billing.BillingItem

internal class PurchaseProductJob(
  private val viewModel: BillingViewModel,
  private val activity: Activity,
  private val product: BillingItem,
) {
  suspend fun run(scope: CoroutineScope) {
    try {
      viewModel.repository.purchase(activity, product)
    } catch (e: Exception) {
      scope.logger().e(e)
    }
  }
}
