/*
 * Resumes a suspended coroutine with a value taken from a billing callback, and the integer kind
 * picks both the type the value is cast to and how it is converted. Kinds 0, 2, 4, 6, 8 and 11
 * read a byte array, CustomerInfo or Offerings. Kinds 1, 3, 5, 7, 9, 10 and any unlisted kind take
 * a PurchasesError and resume normally with null or false, so a failed call still ends the
 * suspension without an exception. A kind paired with the wrong value type throws
 * ClassCastException.
 */
package app.billing

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchasesError
import java.io.ByteArrayInputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class BillingContinuation(
    @JvmField val continuation: Continuation<Any?>,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> continuation.resume(ByteArrayInputStream(value as ByteArray))
            1 -> {
                value as PurchasesError
                continuation.resume(null)
            }
            2 -> {
                val activeAdFree = value as CustomerInfo
                // Resumes with the "Ad free" entitlement only while it is active, and with null
                // when it is missing or inactive.
                val entitlementInfo = activeAdFree.entitlements["Ad free"]?.takeIf { it.isActive }
                continuation.resume(entitlementInfo)
            }
            3 -> {
                value as PurchasesError
                continuation.resume(null)
            }
            4 -> {
                val customerInfo = value as CustomerInfo
                // Yields null when there is no active subscription; with several, the set's
                // iteration order decides which identifier is returned.
                continuation.resume(customerInfo.activeSubscriptions.firstOrNull())
            }
            5 -> {
                value as PurchasesError
                continuation.resume(null)
            }
            6 -> {
                val offerings = value as Offerings
                // getOffering gives null when no offering has the identifier "default", and that
                // null is passed straight to the caller.
                continuation.resume(offerings.getOffering("default"))
            }
            7 -> {
                value as PurchasesError
                continuation.resume(null)
            }
            8 -> {
                val offerings = value as Offerings
                continuation.resume(offerings.current)
            }
            9 -> {
                value as PurchasesError
                // These error kinds, and the else branch, resume false instead of null because
                // their callers expect a Boolean.
                continuation.resume(false)
            }
            10 -> {
                value as PurchasesError
                continuation.resume(false)
            }
            11 -> {
                val customerInfo = value as CustomerInfo
                val entitlementInfo = customerInfo.entitlements["Ad free"]
                // True only when the "Ad free" entitlement both exists and is active, so a missing
                // entitlement counts as not ad free.
                continuation.resume(entitlementInfo != null && entitlementInfo.isActive)
            }
            else -> {
                value as PurchasesError
                continuation.resume(false)
            }
        }
    }
}
