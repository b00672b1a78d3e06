/*
 * Carries a RevenueCat PurchasesError as an Exception with its message.
 */
package com.chibatching.lorrivia.data.source.framework

import com.revenuecat.purchases.PurchasesError

data class PurchaseErrorException(val purchasesError: PurchasesError) :
    Exception(purchasesError.message)
