/*
 * Stand-in for the billing service's offerings: the current offering and its lifetime, monthly and
 * three-month packages, each wrapping a store product.
 */
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct

/**
 * getOffering finds only the current offering here, while the public class looks the identifier up
 * among all offerings.
 */
class Offerings(val current: Offering?) {
    fun getOffering(identifier: String) = current?.takeIf { it.identifier == identifier }
}

class Offering(val identifier: String, val lifetime: Package?, val monthly: Package?, val threeMonth: Package?)

class Package(val product: StoreProduct)

enum class ProductType { INAPP, SUBS }
