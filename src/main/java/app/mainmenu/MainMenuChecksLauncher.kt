package app.mainmenu

import android.app.Application
import android.os.PowerManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.isActive
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withTimeout
import l7.L_2

internal suspend fun MainMenuChecksLauncher(viewModel: MainMenuViewModel) {
    supervisorScope {
        val billingCheckDef = async(L_2.a) {
            runCatching {
                viewModel.logger.a("check billing state")
                // A timeout throws inside runCatching and falls back to the default true, the same
                // result as having no purchase.
                withTimeout(500) {
                    viewModel.purchaseRepository.prepare()
                    return@withTimeout !viewModel.purchaseRepository.hasPurchase()
                }
            }.onFailure {
                viewModel.logger.c(it,"failed to check billing state")
            }.getOrDefault(true)
        }
        // Any failure, including a missing PowerManager, reports false.
        val dozeWhiteListCheckDef = async(L_2.a) {
            runCatching {
                viewModel.logger.a("check doze white list")
                // true when the app is not yet exempt from battery optimizations
                ContextCompat.getSystemService(viewModel.getApplication<Application>(), PowerManager::class.java)
                    ?.let { !it.isIgnoringBatteryOptimizations(viewModel.getApplication<Application>().packageName) } ?: false
            }.getOrDefault(false)
        }
        // Not wrapped in runCatching, so a failure here is rethrown by awaitAll.
        val glyphDataCheckDef = async(L_2.a) {
            GlyphDataCheckCoroutine(viewModel)
        }
        // If the scope is already cancelled, return without awaiting or touching the view model.
        if (!isActive) return@supervisorScope
        val (billingStatus, dozeWhitelistStatus, glyphDataStatus) = awaitAll(
                billingCheckDef,
                dozeWhiteListCheckDef,
                glyphDataCheckDef
        )
        // Set first because the billing and doze handlers read this value with !!.
        viewModel.delayedBillingStatus.value = glyphDataStatus
        J7.b_2.a.apply { f("MainMenuViewModel") }.a("all check completed")
        viewModel.billingStatus.value = billingStatus
        viewModel.dozeWhitelistStatus.value = dozeWhitelistStatus
    }
}
