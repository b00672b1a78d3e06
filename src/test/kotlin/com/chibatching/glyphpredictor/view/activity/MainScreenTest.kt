/*
 * Starts the app's main screen under Robolectric on a screen 1000 dp high and checks what it shows
 * and starts. It covers which cards appear before and after a recorded lifetime purchase, and how
 * the toolbar, floating button and bottom bar follow navigation. It also checks how the button and
 * cards start services or ask for overlay and battery permissions, and how tall the ad banner is
 * on several screen sizes.
 */
package com.chibatching.glyphpredictor.view.activity

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import com.chibatching.glyphpredictor.view.positionadjust.PositionAdjustService
import com.chibatching.glyphpredictor.view.predictor.PredictorService
import com.chibatching.lorrivia.PredictorApplication
import com.revenuecat.purchases.Purchases
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import start.card
import start.cards
import start.startApp
import start.texts
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class MainScreenTest {
    private val app get() = RuntimeEnvironment.getApplication() as PredictorApplication

    private fun start() = startApp().get()

    @Test
    fun theStartShowsTheItemsTheChecksAllowAndTheAdOnlyUnpaid() {
        // Before any purchase, the card list includes an "(ad)" card between Help and Version.
        assertEquals(
            listOf("Buy premium", "Restore premium", "Settings", "Help", "(ad)", "Version", "Optimize battery usage"),
            start().cards().flatMap { it.texts() },
        )
        // The purchase repository is requested from the graph before the shared purchases instance
        // is used to record the lifetime purchase.
        app.component.purchaseRepositoryProvider.get()
        Purchases.sharedInstance.recordTestPurchase("premium_lifetime")
        // A new start after the purchase drops only the ad card, and every other card keeps its
        // place.
        assertEquals(listOf("Buy premium", "Restore premium", "Settings", "Help", "Version", "Optimize battery usage"), start().cards().flatMap { it.texts() })
    }

    @Test
    fun toolbarFabAndBottomBarFollowTheDestination() {
        val activity = start()
        val binding = activity.binding
        // On the start destination the toolbar is hidden and the floating button and bottom bar
        // show; after navigating to Settings this flips, and the toolbar shows the Settings title.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE), listOf(binding.toolbar.visibility, binding.fab.visibility, binding.bottomBar.visibility))
        activity.card("Settings").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(binding.toolbar.visibility, binding.fab.visibility, binding.bottomBar.visibility))
        assertEquals("Settings", binding.toolbar.title)
    }

    @Test
    fun theFabStartsThePredictorWithTheOverlayRightAndAsksForItWithout() {
        val activity = start()
        // Without overlay permission, the floating button starts no service and instead asks for
        // the permission with a request that expects a result.
        ShadowSettings.setCanDrawOverlays(false)
        activity.binding.fab.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.action)
        assertEquals(null, shadowOf(app).nextStartedService)

        ShadowSettings.setCanDrawOverlays(true)
        // After the permission is granted and RESULT_OK comes back, the looper is advanced 600 ms
        // before the started predictor service is looked for.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(PredictorService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        // With the permission already granted, a tap starts the predictor service directly with
        // the start_predictor action.
        activity.binding.fab.performClick()
        val started = shadowOf(app).nextStartedService
        assertEquals(PredictorService::class.java.name, started.component!!.className)
        assertEquals("start_predictor", started.action)
    }

    @Test
    fun theMenuStartsPositionAdjustAndAsksForTheBatteryExemption() {
        val activity = start()
        ShadowSettings.setCanDrawOverlays(true)
        // With overlay permission, the Help card starts PositionAdjustService.
        activity.card("Help").performClick()
        assertEquals(PositionAdjustService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        // The battery card asks to ignore battery optimisation for this app, naming the package in
        // a package: data URI.
        activity.card("Optimize battery usage").performClick()
        val request = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, request.action)
        assertEquals("package:${app.packageName}", request.dataString)
    }

    @Test
    fun theBannerHeightFollowsTheWidthRules() {
        // width dp -> banner height dp, one case for each rule the card width meets
        val heights = listOf("w360dp-h800dp" to 54, "w480dp-h800dp" to 68, "w600dp-h800dp" to 75, "w650dp-h800dp" to 81, "w400dp-h300dp" to 50)
            .map { (qualifiers, _) ->
                RuntimeEnvironment.setQualifiers(qualifiers)
                // Each pass sets new qualifiers and starts a new activity, so the banner is
                // measured for that width and height.
                val activity = start()
                // The ad card's first child is the banner; its pixel height divided by the density
                // and rounded gives dp, for example 54 on the 360 dp wide screen.
                val ad = (activity.card("(ad)") as ViewGroup).getChildAt(0)
                Math.round(ad.height / activity.resources.displayMetrics.density)
            }
        // The last case is 400 dp wide but only 300 dp high, and it gets 50 dp, lower than the
        // narrower 360 dp case.
        assertEquals(listOf(54, 68, 75, 81, 50), heights)
    }
}
