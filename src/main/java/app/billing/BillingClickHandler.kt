/*
 * Sends a click on a billing list model to one of two actions, chosen by kind. Kind 0 starts a
 * purchase of the clicked card's item, and any other kind opens the subscription management page.
 */
package app.billing

import android.view.View
import app.ui.CardBillingItemModel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.chibatching.glyphpredictor.view.billing.BillingActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class BillingClickHandler(
  private val activity: BillingActivity,
  private val kind: Int,
) : OnModelClickListener<EpoxyModel<*>, Any?> {
  override fun onClick(model: EpoxyModel<*>, holder: Any?, clickedView: View, position: Int) {
    when (kind) {
      0 -> {
        val item = model as CardBillingItemModel
        activity.viewModel.viewModelScope.launch { PurchaseProductJob(activity.viewModel, activity, item.billingItem).run(this) }
      }
      else -> {
        // launchWhenResumed pauses this block whenever the activity drops below the resumed state.
        activity.lifecycleScope.launchWhenResumed { OpenSubscriptionLink(activity).run() }
      }
    }
  }
}
