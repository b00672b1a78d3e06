/*
 * Navigates straight to webViewFragment with url and title arguments. Through Robolectric's
 * WebView shadow, it checks that the URL is loaded, the title reaches the toolbar and the
 * destination label, and popping the back stack destroys the WebView.
 */
package com.chibatching.lorrivia.view.webview

import android.webkit.WebView
import androidx.core.os.bundleOf
import com.chibatching.glyphpredictor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.idle
import start.navHost
import start.startApp

@RunWith(RobolectricTestRunner::class)
class WebViewFragmentTest {
    @Test
    fun itLoadsTheUrlItIsGivenShowsItsTitleAndDestroysTheWebViewOnLeaving() {
        val activity = startApp().get()
        // Nothing in the app navigates here yet: the arguments are handed over as the graph names them.
        val navController = activity.navHost.navController
        navController.navigate(R.id.webViewFragment, bundleOf("url" to "https://example.org/terms", "title" to "Terms"))
        idle()
        // The fragment's root view is the WebView itself, so this cast fails for any other layout.
        val webView = activity.navHost.childFragmentManager.primaryNavigationFragment!!.requireView() as WebView

        assertEquals("https://example.org/terms", shadowOf(webView).lastLoadedUrl)
        assertEquals("Terms", activity.binding.toolbar.title)
        assertEquals("Terms", navController.currentDestination!!.label)
        navController.popBackStack()
        idle()
        // The reference taken before the pop lets the destroy call be checked after the fragment
        // has left.
        assertTrue(shadowOf(webView).wasDestroyCalled())
    }
}
