package app.predictor

import androidx.lifecycle.MediatorLiveData
import app.billing.BillingClickHandler
import app.ui.CardBillingItemModel
import app.ui.ListItemManageSubscriptionModel
import billing.BillingItem
import com.airbnb.epoxy.EpoxyController
import com.chibatching.glyphpredictor.view.billing.BillingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One function object serves three roles chosen by kind. For 0 and 1, first is the view model and
 * second the live data. Otherwise first is the billing item list and second the activity.
 */
class PredictorCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Index observer: refresh suggestions when the selected slot is still blank
            0 -> {
                val index = p1 as Int?
                val viewModel = first as PredictorViewModel
                val liveData = second as MediatorLiveData<Any?>
                // A null or negative index is ignored, and a filled slot keeps its current
                // suggestions.
                if (index != null && index >= 0) {
                    if (viewModel.words.value?.get(index).isNullOrBlank()) {
                        val items = viewModel.items.value
                        if (items != null) {
                            liveData.value = viewModel.suggestionsAt(index, items)
                        } else {
                            // With no items yet, the suggestions are cleared.
                            liveData.value = null
                        }
                    }
                }
            }

            // Items observer: search suggestions in the background
            1 -> {
                val items = p1 as List<String>?
                val viewModel = first as PredictorViewModel
                val liveData = second as MediatorLiveData<Any?>
                viewModel.launch(Dispatchers.Main) {
                    suggestionJob(items, liveData, viewModel)
                }
            }

            // Billing screen models
            else -> {
                val controller = p1 as EpoxyController
                val activity = second as BillingActivity
                // This branch requires a non-null list; null throws here.
                val billingItems = (first as List<BillingItem>?)!!
                for (billingItem in billingItems) {
                    val model = CardBillingItemModel()
                    // The SKU serves as the model id. The manage row, with id "manage", is always
                    // added last.
                    model.id(billingItem.sku)
                    model.item(billingItem)
                    model.clickListener(BillingClickHandler(activity, 0))
                    controller.add(model)
                }
                val manageModel = ListItemManageSubscriptionModel()
                manageModel.id("manage")
                manageModel.clickListener(BillingClickHandler(activity, 1))
                controller.add(manageModel)
            }
        }
    }
}
