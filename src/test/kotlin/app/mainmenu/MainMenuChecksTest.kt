/*
 * Runs the main menu's checks on a view model built from the application's own graph and reads the
 * status flags they leave. Each test can first record a test purchase. Unpaid, billing and doze
 * read true while glyph data and the combined flag read false. With the lifetime product recorded,
 * only the billing flag turns false.
 */
package app.mainmenu

import com.chibatching.lorrivia.PredictorApplication
import app.ui.ActivityRetainedComponent
import app.ui.ViewModelComponent
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainMenuChecksTest {
    private fun checkedViewModel(purchase: String? = null): MainMenuViewModel {
        val graph = (RuntimeEnvironment.getApplication() as PredictorApplication).component
        val viewModel = ViewModelComponent(graph, ActivityRetainedComponent(graph)).mainMenuViewModelProvider.get() as MainMenuViewModel
        // The purchase is recorded before the checks run so that they see it.
        purchase?.let { Purchases.sharedInstance.recordTestPurchase(it) }
        // An observer keeps the combined flag active; without one, a value derived from other
        // flags may never be computed.
        viewModel.combinedStatus.observeForever {}
        runBlocking { runMainMenuChecks(viewModel) }
        return viewModel
    }

    @Test
    fun unpaidWithoutGlyphDataTheChecksSetEachStatus() {
        val viewModel = checkedViewModel()
        assertEquals(true, viewModel.billingStatus.value)
        assertEquals(true, viewModel.dozeWhitelistStatus.value)
        assertEquals(false, viewModel.glyphDataStatus.value)
        assertEquals(false, viewModel.combinedStatus.value)
    }

    @Test
    fun aPurchaseTurnsTheBillingCheckOff() {
        val viewModel = checkedViewModel("premium_lifetime")
        assertEquals(false, viewModel.billingStatus.value)
        assertEquals(true, viewModel.dozeWhitelistStatus.value)
        assertEquals(false, viewModel.combinedStatus.value)
    }
}
