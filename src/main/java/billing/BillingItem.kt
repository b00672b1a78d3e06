/*
 * Holds one purchasable RevenueCat package as display-ready text plus its purchase flag. The
 * secondary constructor derives every other field from the package's product.
 */
package billing

import com.revenuecat.purchases.Package
import com.revenuecat.purchases.ProductType

import java.util.Locale

import org.joda.time.Period
import org.joda.time.format.PeriodFormat

data class BillingItem(
    val packageItem: Package,
    val sku: String,
    val title: String,
    val description: String,
    val price: String,
    val category: ItemCategory,
    val isPurchased: Boolean
) {
    /**
     * The title loses "(Glyph predictor)" and the surrounding spaces. A subscription priced
     * "$4.99" with period P1M gets the price "$4.99 / 1 month" under an English default locale. A
     * subscription without a period, and every other product type, keeps the bare formatted price.
     */
    constructor(packageItem: Package, isPurchased: Boolean) : this(
        packageItem,
        packageItem.product.id,
        packageItem.product.title.replace("(Glyph predictor)", "").trim(),
        packageItem.product.description,
        packageItem.product.price.formatted + when (packageItem.product.type) {
            ProductType.SUBS -> packageItem.product.period?.let {
                " / " + PeriodFormat.wordBased(Locale.getDefault()).print(Period.parse(it.iso8601))
            }.orEmpty()
            else -> ""
        },
        when (packageItem.product.type) {
            ProductType.SUBS -> ItemCategory.SUBSCRIPTION
            else -> ItemCategory.IN_APP_ITEM
        },
        isPurchased
    )

    override fun toString(): String =
        "BillingItem(item=" + packageItem + ", sku=" + sku + ", title=" + title + ", description=" + description +
            ", price=" + price + ", type=" + category + ", isPurchased=" + isPurchased + ")"
}
