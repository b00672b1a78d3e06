/*
 * Tells whether anything was bought, and runs a purchase through RevenueCat's shared Purchases
 * instance.
 */
package app.repository

import android.app.Activity
import billing.BillingItem
import com.chibatching.lorrivia.data.source.framework.BillingRepository
import com.chibatching.lorrivia.data.source.framework.PurchaseResumeCallback
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.StoreTransaction
import kotlin.coroutines.suspendCoroutine

/**
 * The purchases of the app's screens, kept by the billing client. The client configures the store
 * when it is built, so prepare and connect have nothing left to wait for.
 */
class PurchaseRepository(val client: BillingRepository) {

    fun prepare() {}

    fun connect() {}

    /**
     * True if any fetched billing item is purchased; no items gives false. runMainMenuChecks calls
     * this right after prepare.
     */
    suspend fun hasPurchase() = client.fetchBillingItems().any { it.isPurchased }

    /** Resumes with the store's transaction; a failed or cancelled purchase throws PurchaseErrorException. */
    suspend fun purchase(activity: Activity, item: BillingItem) = suspendCoroutine<StoreTransaction> {
        // suspendCoroutine does not react to cancellation, so the caller waits until the callback
        // resumes it.
        Purchases.sharedInstance.purchasePackage(activity, item.packageItem, PurchaseResumeCallback(it))
    }
}
