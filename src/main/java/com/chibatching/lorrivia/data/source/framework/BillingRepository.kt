/*
 * Wraps RevenueCat purchases: the constructor configures the SDK and syncs purchases once,
 * recorded in PurchaseState. fetchProductAvailability loads the current offering and turns its
 * lifetime, monthly and three-month packages into BillingItem values flagged by ownership checks.
 * It may also add an extra lifetime item tied to the active entitlement. Each suspend call turns a
 * callback into a coroutine result, and SDK errors become null or false rather than exceptions.
 */
package com.chibatching.lorrivia.data.source.framework

import android.app.Application
import billing.BillingItem
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.interfaces.Callback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class BillingRepository(application: Application, purchaseState: PurchaseState) {

    init {
        Purchases.configure(
            PurchasesConfiguration.Builder(application, REVENUE_CAT_API)
                .build()
        )
        Purchases.canMakePayments(application, callback = object : Callback<Boolean> {
            override fun onReceived(data: Boolean) {
            }
        })

        // The flag persists in PurchaseState, so syncPurchases runs on the first construction
        // only, until that preference is reset.
        if (!purchaseState.isSyncedPurchases) {
            Purchases.sharedInstance.syncPurchases()
            purchaseState.isSyncedPurchases = true
        }
    }

    private val premiumState = MutableStateFlow(false)
    val premium = premiumState as StateFlow<Boolean>

    /**
     * Returns four positional slots [entitled lifetime, lifetime, monthly, threeMonth]; a slot is
     * null when its package or offering is missing, and the first is filled only on the last path.
     */
    suspend fun fetchProductAvailability(): List<BillingItem?> {
        // An offerings error resumes with null, so each package slot then becomes null instead of
        // throwing.
        val offering = suspendCoroutine<Offering?> { continuation ->
            Purchases.sharedInstance.getOfferingsWith(
                { continuation.resume(null) },
                { offerings -> continuation.resume(offerings.current) }
            )
        }
        // Each ownership check issues its own customer-info request, so up to three run one after
        // another here.
        val lifetime = offering?.lifetime
            ?.let { BillingItem(it, isProductPurchased(it.product.id)) }
        val monthly = offering?.monthly
            ?.let { BillingItem(it, isSubscriptionActive(it.product.id)) }
        val threeMonth = offering?.threeMonth
            ?.let { BillingItem(it, isSubscriptionActive(it.product.id)) }

        // Owning any package skips the entitlement lookup; e.g. an active monthly subscription
        // yields [null, lifetime, monthly(purchased), threeMonth].
        if (lifetime?.isPurchased == true || monthly?.isPurchased == true || threeMonth?.isPurchased == true) {
            return listOf(null, lifetime, monthly, threeMonth)
        }

        // Only the first active entitlement is used; an error or no active entitlement returns the
        // plain list.
        val entitlement = suspendCoroutine<EntitlementInfo?> { continuation ->
            Purchases.sharedInstance.getCustomerInfoWith(
                { continuation.resume(null) },
                { info -> continuation.resume(info.entitlements.active.values.firstOrNull()) }
            )
        } ?: return listOf(null, lifetime, monthly, threeMonth)

        // Offerings are requested a second time here, independently of the first fetch.
        val currentOffering = suspendCoroutine<Offering?> { continuation ->
            Purchases.sharedInstance.getOfferingsWith(
                { continuation.resume(null) },
                { offerings -> continuation.resume(offerings.current) }
            )
        } ?: return listOf(null, lifetime, monthly, threeMonth)

        // Only an active entitlement that belongs to the lifetime product adds an extra item
        val lifetimePackage = currentOffering.lifetime
        // Example: entitlement productIdentifier "a" with lifetime product id "a" continues; any
        // other id returns the plain list.
        if (lifetimePackage == null || entitlement.productIdentifier != lifetimePackage.product.id) {
            return listOf(null, lifetime, monthly, threeMonth)
        }
        // Repeats the lifetime package from the fresh offering with its own purchase check.
        val entitledLifetime = BillingItem(lifetimePackage, isProductPurchased(lifetimePackage.product.id))

        return listOf(entitledLifetime, lifetime, monthly, threeMonth)
    }

    /** The billing screen's items: the entries of fetchProductAvailability that are not null. */
    suspend fun fetchBillingItems() = fetchProductAvailability().filterNotNull()

    /**
     * An error resumes false; otherwise CustomerInfoCheck tests activeSubscriptions for the exact
     * product id.
     */
    suspend fun isSubscriptionActive(productId: String) = suspendCoroutine<Boolean> { continuation ->
        Purchases.sharedInstance.getCustomerInfoWith(
            { continuation.resume(false) },
            CustomerInfoCheck(continuation, productId, CustomerInfoCheck.Mode.Subscription),
        )
    }

    /**
     * Same as isSubscriptionActive but checks allPurchasedProductIds, so a one-time product such
     * as lifetime can count.
     */
    suspend fun isProductPurchased(productId: String) = suspendCoroutine<Boolean> { continuation ->
        Purchases.sharedInstance.getCustomerInfoWith(
            { continuation.resume(false) },
            CustomerInfoCheck(continuation, productId, CustomerInfoCheck.Mode.Purchase),
        )
    }

    companion object {
        private const val REVENUE_CAT_API = "YOUR_REVENUECAT_API_KEY"
    }
}
