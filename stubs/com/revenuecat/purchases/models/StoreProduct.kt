/*
 * Stand-in for the billing service's store models: a product with its formatted price and, for a
 * subscription, its ISO-8601 period, and the transaction a completed purchase returns.
 */
package com.revenuecat.purchases.models

import com.revenuecat.purchases.ProductType

/**
 * Price here has only the formatted text, without the public class's micros amount and currency
 * code.
 */
class StoreProduct(
    val id: String,
    val title: String,
    val description: String,
    val price: Price,
    val type: ProductType,
    val period: Period?,
)

class Price(val formatted: String)

class Period(val iso8601: String)

class StoreTransaction
