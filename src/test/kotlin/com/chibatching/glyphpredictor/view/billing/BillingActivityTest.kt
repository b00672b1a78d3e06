/*
 * Drives the billing screen the way a user reaches it: the settings card on the main screen, then
 * the billing preference. The tests check the listed products and prices, what a product tap does,
 * how a recorded purchase changes a card and where the last row leads. Every test waits for
 * loading before reading the list. The tall screen qualifier lets the recycler view lay out every
 * row, so reading its children sees them all.
 */
package com.chibatching.glyphpredictor.view.billing

import android.content.Intent
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.preference.Preference
import androidx.preference.PreferenceGroup
import app.billing.BillingState
import app.ui.binding.ListItemManageSubscriptionBindingImpl
import app.ui.binding.ActivityBillingBindingImpl
import app.ui.binding.CardBillingItemBindingImpl
import com.chibatching.glyphpredictor.R
import com.chibatching.glyphpredictor.view.settings.SettingsFragment
import com.revenuecat.purchases.Purchases
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import start.card
import start.navHost
import start.startApp
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class BillingActivityTest {
    /**
     * Advances the main looper's clock by 50 ms and runs whatever becomes due, including delayed
     * posts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Flattens depth first, so entries inside nested groups are found: a group holding two entries
     * gives the group, then its two entries.
     */
    private fun PreferenceGroup.entries(): List<Preference> =
        (0 until preferenceCount).map(::getPreference).flatMap { listOf(it) + ((it as? PreferenceGroup)?.entries() ?: emptyList()) }

    /** Opens settings from the main screen, taps its billing entry and starts what the tap asks for. */
    private fun openFromSettings(): ActivityController<BillingActivity> {
        val main = startApp().get()
        main.card("Settings").performClick()
        idle()
        val settings = main.navHost.childFragmentManager.primaryNavigationFragment as SettingsFragment
        settings.preferenceScreen.entries().single { it.title == main.getString(R.string.setting_title_billing) }.performClick()
        // The tap only records an intent on the main activity's shadow, so the billing activity is
        // built from that intent and taken through setup before the list is read.
        return Robolectric.buildActivity(BillingActivity::class.java, shadowOf(main).nextStartedActivity).setup().also { awaitLoaded(it.get()) }
    }

    /** Waits out the loading, which lasts at least a second, and lays the list out. */
    private fun awaitLoaded(activity: BillingActivity) {
        // Loading runs in real time, so each pass sleeps 20 ms and then idles the looper to
        // deliver results. At most 100 passes gives about two seconds of waiting. The final idle
        // lays the list out.
        repeat(100) { if (activity.viewModel.state.value != BillingState.COMPLETED) { Thread.sleep(20); idle() } }
        idle()
    }

    private fun rows(activity: BillingActivity) = activity.binding.recyclerView.let { list -> (0 until list.childCount).map(list::getChildAt) }

    private fun card(row: View) = DataBindingUtil.getBinding<CardBillingItemBindingImpl>(row)!!

    /**
     * The last row is the manage row, not a card, so it is dropped before the card bindings are
     * read.
     */
    private fun prices(activity: BillingActivity) = rows(activity).dropLast(1).map { card(it).billingTitle.text.toString() to card(it).billingPrice.text.toString() }

    @Test
    fun openedFromSettingsItListsTheProductsWithTheirPricesAndTheManageRowLast() {
        val activity = openFromSettings().get()
        // Once loading has completed, this frame layout is no longer shown.
        assertEquals(View.GONE, (activity.binding as ActivityBillingBindingImpl).frameLayout.visibility)
        assertEquals(listOf("Premium" to "$9.99", "Premium monthly" to "$0.99 / 1 month", "Premium 3 months" to "$2.49 / 3 months"), prices(activity))
        assertTrue(DataBindingUtil.getBinding<ListItemManageSubscriptionBindingImpl>(rows(activity).last()) is ListItemManageSubscriptionBindingImpl)
    }

    @Test
    fun aTappedProductReachesTheStoreAndTheScreenStaysUnpaid() {
        val controller = openFromSettings()
        val before = prices(controller.get())
        rows(controller.get()).first().performClick()
        idle()
        // The store call for the tapped product is expected to end in an error that is logged, not
        // in a purchase.
        assertTrue(ShadowLog.getLogs().any { it.type == Log.ERROR && "PurchaseErrorException" in it.msg })
        // Pausing and resuming reloads the items; nothing was bought, so prices and clickability
        // must match what was there before.
        controller.pause().resume()
        awaitLoaded(controller.get())
        assertEquals(before, prices(controller.get()))
        assertTrue(rows(controller.get()).all { it.isClickable })
    }

    @Test
    fun aRecordedLifetimePurchaseShowsAsPurchasedAndCannotBeTapped() {
        val controller = openFromSettings()
        // The purchase is recorded after the screen opened, so only the reload on resume can show
        // it.
        Purchases.sharedInstance.recordTestPurchase("premium_lifetime")
        controller.pause().resume()
        awaitLoaded(controller.get())
        // The first two rows are the lifetime card and the monthly card, in the order the first
        // test lists them.
        val (lifetime, monthly) = rows(controller.get())
        assertEquals(controller.get().getString(R.string.billing_purchased), card(lifetime).billingPrice.text.toString())
        assertFalse(lifetime.isClickable)
        assertTrue(monthly.isClickable)
    }

    @Test
    fun theManageRowOpensTheSubscriptionsPageOfTheActiveSubscription() {
        val activity = openFromSettings().get()
        // Each call clicks the manage row, idles, and takes the next intent the activity started,
        // so one call consumes one intent.
        fun opened() = rows(activity).last().performClick().let { idle(); shadowOf(activity).nextStartedActivity }
        val page = "https://play.google.com/store/account/subscriptions"
        assertEquals(Intent.ACTION_VIEW to page, opened().let { it.action to it.dataString })
        Purchases.sharedInstance.recordTestPurchase("premium_monthly")
        // With a monthly subscription recorded, the same row's link also names that product and
        // the app's package as query parameters.
        assertEquals("$page?sku=premium_monthly&package=com.example.lorrivia", opened().dataString)
    }
}
