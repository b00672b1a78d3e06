/*
 * Holds the billing screen's loading state and its purchasable items, each exposed read-only as
 * LiveData over a mutable field, plus a shared flow of events. As a lifecycle observer it reloads
 * the items on every resume through LoadBillingItems. fetchManageUrl builds the subscription
 * management address from the current customer info.
 */
package app.billing

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import billing.BillingItem
import app.repository.PurchaseRepository
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

internal class BillingViewModel(val repository: PurchaseRepository) : ViewModel(), DefaultLifecycleObserver {
  val mutableState = MutableLiveData<BillingState>()
  val state: LiveData<BillingState> = mutableState
  val mutableBillingItems = MutableLiveData<List<BillingItem>>()
  val billingItems: LiveData<List<BillingItem>> = mutableBillingItems
  /**
   * This flow has no replay, so events emitted while nothing is collecting are lost.
   */
  val eventFlow = MutableSharedFlow<Any>()

  suspend fun fetchManageUrl(): String {
    return run {
      // Both callbacks get the same continuation, and the call stays suspended until one of them
      // resumes it.
      val activeSkuId = suspendCoroutine<String?> { continuation ->
        Purchases.sharedInstance.getCustomerInfoWith(BillingContinuation(continuation as Continuation<Any?>, 3), BillingContinuation(continuation, 4))
      }
      // With no active sku id, the general subscriptions page is used; otherwise the address also
      // carries that sku and the package.
      if (activeSkuId == null) {
        "https://play.google.com/store/account/subscriptions"
      } else {
        "https://play.google.com/store/account/subscriptions?sku=$activeSkuId&package=com.example.lorrivia"
      }
    }
  }

  override fun onCreate(owner: LifecycleOwner) {
  }

  override fun onResume(owner: LifecycleOwner) {
    viewModelScope.launch { LoadBillingItems(this@BillingViewModel).run(this) }
  }

  override fun onPause(owner: LifecycleOwner) {
  }

  override fun onStart(owner: LifecycleOwner) {
  }

  override fun onStop(owner: LifecycleOwner) {
  }

  override fun onDestroy(owner: LifecycleOwner) {
  }
}
