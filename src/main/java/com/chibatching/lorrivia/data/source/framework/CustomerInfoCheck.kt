/*
 * Success callback for customer-info requests that resumes a Boolean continuation. Subscription
 * mode looks for the exact product id in activeSubscriptions, and Purchase mode looks in
 * allPurchasedProductIds.
 */
package com.chibatching.lorrivia.data.source.framework

import com.revenuecat.purchases.CustomerInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class CustomerInfoCheck(
    private val continuation: Continuation<Boolean>,
    private val productId: String,
    private val mode: Mode,
) : (CustomerInfo) -> Unit {

    sealed class Mode {
        object Subscription : Mode()
        object Purchase : Mode()
    }

    /**
     * Each invoke resumes the continuation, so one instance serves a single request.
     */
    override fun invoke(info: CustomerInfo) {
        when (mode) {
            Mode.Subscription ->
                continuation.resume(info.activeSubscriptions.contains(productId))
            Mode.Purchase ->
                continuation.resume(info.allPurchasedProductIds.contains(productId))
        }
    }
}
