/*
 * Adapts a RevenueCat purchase callback to a suspended coroutine. On completion the coroutine
 * resumes with the StoreTransaction and the CustomerInfo is discarded. Any error resumes it with
 * PurchaseErrorException.
 */
package com.chibatching.lorrivia.data.source.framework

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.models.StoreTransaction
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class PurchaseResumeCallback(
    private val continuation: Continuation<StoreTransaction>
) : PurchaseCallback {

    override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) {
        continuation.resume(storeTransaction)
    }

    /**
     * userCancelled is not consulted, so a user cancel also surfaces as an exception the caller
     * must catch.
     */
    override fun onError(error: PurchasesError, userCancelled: Boolean) {
        continuation.resumeWithException(PurchaseErrorException(error))
    }
}
