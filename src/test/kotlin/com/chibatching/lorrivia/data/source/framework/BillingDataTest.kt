/*
 * Checks the purchase stack on the Purchases shared instance: a PurchaseRepository over
 * BillingRepository and PurchaseState, rebuilt before each test once KotprefModel is initialised.
 * The first tests list products, record a test purchase and make a purchase fail. The later tests
 * call the coroutine callback adapters directly. resumed builds a Continuation that stores its
 * result, hands it to an adapter factory and feeds the adapter one value. This lets each kind
 * number's mapping be checked without suspending.
 */
package com.chibatching.lorrivia.data.source.framework

import android.app.Activity
import android.app.Application
import app.billing.BillingContinuation
import app.repository.PurchaseRepository
import billing.ItemCategory
import com.chibatching.kotpref.KotprefModel
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import java.io.InputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BillingDataTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private lateinit var repository: PurchaseRepository

    @Before
    fun setUp() {
        KotprefModel.init(context)
        repository = PurchaseRepository(BillingRepository(context, PurchaseState(context)))
    }

    /** Runs one callback adapter on value and returns what it resumed with. */
    private fun <T> resumed(value: T, adapter: (Continuation<Any?>) -> (T) -> Unit): Any? {
        // This sentinel tells an adapter that never resumed apart from one that resumed with null.
        var result: Any? = "not resumed"
        // getOrThrow rethrows a failure result, so an adapter that resumes with an exception
        // throws out of resumed.
        adapter(Continuation(EmptyCoroutineContext) { result = it.getOrThrow() })(value)
        return result
    }

    @Test
    fun productsAreListedUnpaidUntilATestRecordsTheLifetimePurchase() = runBlocking {
        val items = repository.client.fetchProductAvailability()
        // The list starts with a null slot, followed by the lifetime, monthly and three-month
        // products.
        assertNull(items[0])
        // The !! fails if any of the three products is null.
        val (lifetime, monthly, threeMonth) = items.drop(1).map { it!! }
        assertEquals(listOf("Premium", "$9.99", ItemCategory.IN_APP_ITEM), listOf(lifetime.title, lifetime.price, lifetime.category))
        assertEquals(listOf("$0.99 / 1 month", ItemCategory.SUBSCRIPTION), listOf(monthly.price, monthly.category))
        assertEquals("$2.49 / 3 months", threeMonth.price)
        assertTrue(items.none { it?.isPurchased == true })
        assertFalse(repository.hasPurchase())
        // A fresh PurchaseState reads the synced flag as set, so the listing persisted it.
        assertTrue(PurchaseState(context).isSyncedPurchases)

        Purchases.sharedInstance.recordTestPurchase(lifetime.sku)
        // Only the lifetime item turns purchased, and the leading slot stays null.
        assertEquals(listOf(null, true, false, false), repository.client.fetchProductAvailability().map { it?.isPurchased })
        assertTrue(repository.hasPurchase())
    }

    @Test
    fun aFailedPurchaseThrowsTheStoresError() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val item = runBlocking { repository.client.fetchBillingItems() }.first()
        // The exception carries the store's PurchasesError, and its message is that error's
        // message.
        val error = assertThrows(PurchaseErrorException::class.java) { runBlocking { repository.purchase(activity, item) } }
        assertEquals(error.purchasesError.message, error.message)
        assertFalse(runBlocking { repository.hasPurchase() })
    }

    @Test
    fun continuationStateReentersFetchProductAvailability() {
        var result: Any? = null
        // Wraps the client with an outer continuation that stores whatever it is finally resumed
        // with.
        val state = ContinuationState(repository.client, Continuation(EmptyCoroutineContext) { result = it.getOrThrow() })
        (state as Continuation<Any?>).resumeWith(Result.success(Unit))
        // A negative label means the state machine has finished. Its result is the same four-slot
        // list that fetchProductAvailability returns.
        assertTrue(state.label < 0)
        assertEquals(4, (result as List<*>).size)
    }

    @Test
    fun callbacksResumeByKindAndMode() {
        val error = PurchasesError("failed")
        // On an error, kind 1 resumes with null, kind 9 with false, and kind 0 turns bytes into an
        // InputStream.
        assertNull(resumed(error) { BillingContinuation(it, 1) })
        assertEquals(false, resumed(error) { BillingContinuation(it, 9) })
        assertEquals("ab", (resumed("ab".toByteArray()) { BillingContinuation(it, 0) } as InputStream).reader().readText())

        val adFree = EntitlementInfo("premium_monthly", true)
        val subscribed = CustomerInfo(setOf("premium_monthly"), setOf("premium_monthly"), EntitlementInfos(mapOf("Ad free" to adFree)))
        val lapsed = CustomerInfo(emptySet(), setOf("premium_monthly"), EntitlementInfos(mapOf("Ad free" to EntitlementInfo("premium_monthly", false))))
        // For kind 2 the result is the active entitlement, or null when it has lapsed. Kind 11
        // gives activity as a boolean, and kind 4 gives the product id.
        assertEquals(adFree, resumed(subscribed) { BillingContinuation(it, 2) })
        assertNull(resumed(lapsed) { BillingContinuation(it, 2) })
        assertEquals(true, resumed(subscribed) { BillingContinuation(it, 11) })
        assertEquals(false, resumed(lapsed) { BillingContinuation(it, 11) })
        assertEquals("premium_monthly", resumed(subscribed) { BillingContinuation(it, 4) })
        assertNull(resumed(lapsed) { BillingContinuation(it, 4) })

        // A lapsed subscription still counts as bought, but not as active.
        assertEquals(false, resumed(lapsed) { CustomerInfoCheck(it as Continuation<Boolean>, "premium_monthly", CustomerInfoCheck.Mode.Subscription) })
        assertEquals(true, resumed(lapsed) { CustomerInfoCheck(it as Continuation<Boolean>, "premium_monthly", CustomerInfoCheck.Mode.Purchase) })
    }
}
