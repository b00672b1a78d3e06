/*
 * Stand-in for the billing service's client (Purchases, its configuration, its error and the
 * *With helpers); the service is not rebuilt here. It answers as a store with no paying user:
 * offerings come from the product list below, customer info holds no purchase or entitlement and
 * every purchase fails. Only a test's own call to recordTestPurchase adds a purchase.
 */
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import com.revenuecat.purchases.interfaces.Callback
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct

/**
 * The Builder ignores its context and API key and offers none of the public builder's options.
 */
class PurchasesConfiguration private constructor() {
    class Builder(context: Context, apiKey: String) {
        fun build() = PurchasesConfiguration()
    }
}

class PurchasesError(val message: String)

class Purchases private constructor() {
    private val purchasedProductIds = mutableSetOf<String>()

    /** Nothing was bought, so there is nothing to sync. */
    fun syncPurchases() {}

    fun purchasePackage(activity: Activity, packageToPurchase: Package, callback: PurchaseCallback) {
        callback.onError(PurchasesError("The user is not allowed to make this purchase."), false)
    }

    /** Test-only: records the product as bought, as a store would after a paid purchase. */
    fun recordTestPurchase(productId: String) {
        purchasedProductIds += productId
    }

    /**
     * Every recorded subscription product counts as active, with no expiry, and entitlements stay
     * empty even after recordTestPurchase.
     */
    internal fun customerInfo() = CustomerInfo(
        purchasedProductIds.filter { id -> PRODUCTS.any { it.id == id && it.type == ProductType.SUBS } }.toSet(),
        purchasedProductIds.toSet(),
        EntitlementInfos(emptyMap()),
    )

    companion object {
        private val PRODUCTS = listOf(
            StoreProduct("premium_lifetime", "Premium (Glyph predictor)", "Removes ads for good", Price("$9.99"), ProductType.INAPP, null),
            StoreProduct("premium_monthly", "Premium monthly (Glyph predictor)", "Removes ads by the month", Price("$0.99"), ProductType.SUBS, Period("P1M")),
            StoreProduct("premium_three_months", "Premium 3 months (Glyph predictor)", "Removes ads by the quarter", Price("$2.49"), ProductType.SUBS, Period("P3M")),
        )

        lateinit var sharedInstance: Purchases
            private set

        // Ignores the configuration and returns nothing, where the public configure returns the
        // new instance; each call replaces the instance and so forgets recorded purchases.
        fun configure(configuration: PurchasesConfiguration) {
            sharedInstance = Purchases()
        }

        fun canMakePayments(context: Context, callback: Callback<Boolean>) = callback.onReceived(false)

        internal fun offerings(): Offerings {
            val packages = PRODUCTS.map { Package(it) }
            return Offerings(Offering("default", packages[0], packages[1], packages[2]))
        }
    }
}

fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) =
    onSuccess(Purchases.offerings())

fun Purchases.getCustomerInfoWith(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) =
    onSuccess(customerInfo())
