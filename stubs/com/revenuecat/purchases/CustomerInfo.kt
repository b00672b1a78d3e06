/*
 * Stand-in for the billing service's customer info: the active subscriptions, every product ever
 * bought and the entitlements by name.
 */
package com.revenuecat.purchases

/**
 * Holds only these three fields; the public class also carries expiration and purchase dates.
 */
class CustomerInfo(
    val activeSubscriptions: Set<String>,
    val allPurchasedProductIds: Set<String>,
    val entitlements: EntitlementInfos,
)

class EntitlementInfos(private val all: Map<String, EntitlementInfo>) {
    val active get() = all.filterValues { it.isActive }

    operator fun get(identifier: String) = all[identifier]
}

class EntitlementInfo(val productIdentifier: String, val isActive: Boolean)
