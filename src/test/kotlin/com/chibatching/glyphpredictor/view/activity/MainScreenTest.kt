package com.chibatching.glyphpredictor.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.ui.handlers.NavDestinationListener
import com.chibatching.glyphpredictor.R
import com.chibatching.glyphpredictor.view.main.MainMenuFragment
import com.chibatching.glyphpredictor.view.positionadjust.PositionAdjustService
import com.chibatching.glyphpredictor.view.predictor.PredictorService
import com.chibatching.lorrivia.PredictorApplication
import com.google.android.gms.ads.AdView
import com.revenuecat.purchases.Purchases
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app get() = RuntimeEnvironment.getApplication() as PredictorApplication

    /** Starts the launcher activity as Android does and waits for the menu's checks. */
    private fun start(): MainActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get() as MainActivity
        val menu = activity.menu()
        repeat(500) {
            if (menu.viewModel.dozeWhitelistStatus.value != null) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return activity
    }

    private fun MainActivity.menu() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment as MainMenuFragment

    private fun MainActivity.cards(): List<View> = (0 until menu().binding.recyclerView.childCount).map { menu().binding.recyclerView.getChildAt(it) }

    private fun View.texts(): List<String> = when (this) {
        is AdView -> listOf("(ad)")
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun MainActivity.card(title: String) = cards().single { it.texts() == listOf(title) }

    @Test
    fun theStartShowsTheItemsTheChecksAllowAndTheAdOnlyUnpaid() {
        assertEquals(
            listOf("Settings", "Help", "(ad)", "Version", "Optimize battery usage"),
            start().cards().flatMap { it.texts() },
        )
        app.component.provider1.get()
        Purchases.sharedInstance.recordTestPurchase("premium_lifetime")
        assertEquals(listOf("Settings", "Help", "Version", "Optimize battery usage"), start().cards().flatMap { it.texts() })
    }

    @Test
    fun toolbarFabAndBottomBarFollowTheDestination() {
        val activity = start()
        val binding = activity.binding
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE), listOf(binding.toolbar.visibility, binding.fab.visibility, binding.bottomBar.visibility))
        activity.card("Settings").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(binding.toolbar.visibility, binding.fab.visibility, binding.bottomBar.visibility))
        assertEquals("Settings", binding.toolbar.title)

        val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        NavDestinationListener(activity, 0).onDestinationChanged(
            navController, navController.graph.findNode(R.id.webViewFragment)!!, bundleOf("url" to "https://example.org/", "title" to "Terms"),
        )
        assertEquals("Terms", binding.toolbar.title)
    }

    @Test
    fun theFabStartsThePredictorWithTheOverlayRightAndAsksForItWithout() {
        val activity = start()
        ShadowSettings.setCanDrawOverlays(false)
        activity.binding.fab.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.action)
        assertEquals(null, shadowOf(app).nextStartedService)

        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(PredictorService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        activity.binding.fab.performClick()
        val started = shadowOf(app).nextStartedService
        assertEquals(PredictorService::class.java.name, started.component!!.className)
        assertEquals("start_predictor", started.action)
    }

    @Test
    fun theMenuStartsPositionAdjustAndAsksForTheBatteryExemption() {
        val activity = start()
        ShadowSettings.setCanDrawOverlays(true)
        activity.card("Help").performClick()
        assertEquals(PositionAdjustService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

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
                val activity = start()
                val ad = activity.cards().flatMap { (it as ViewGroup).run { (0 until childCount).map(::getChildAt) } }.single { it is AdView }
                Math.round(ad.height / activity.resources.displayMetrics.density)
            }
        assertEquals(listOf(54, 68, 75, 81, 50), heights)
    }
}
