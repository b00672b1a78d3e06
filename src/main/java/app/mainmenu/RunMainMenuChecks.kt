/*
 * Runs the billing, battery-optimization and glyph-data checks concurrently on the default
 * dispatcher, then publishes their results into the view model's LiveData. The supervisor scope
 * keeps one failing check from cancelling the others, and results are written only after all three
 * finish.
 */
package app.mainmenu

import android.app.Application
import android.os.PowerManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.isActive
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.Dispatchers

internal suspend fun runMainMenuChecks(viewModel: MainMenuViewModel) {
    supervisorScope {
        val billingCheckDef = async(Dispatchers.Default) {
            runCatching {
                viewModel.logger.d("check billing state")
                // A purchase lookup that takes over 500 ms times out and, like any other failure,
                // counts as true, the same as no purchase.
                withTimeout(500) {
                    viewModel.purchaseRepository.prepare()
                    return@withTimeout !viewModel.purchaseRepository.hasPurchase()
                }
            }.onFailure {
                viewModel.logger.e(it,"failed to check billing state")
            }.getOrDefault(true)
        }
        val dozeWhiteListCheckDef = async(Dispatchers.Default) {
            runCatching {
                viewModel.logger.d("check doze white list")
                // true when the app is not yet exempt from battery optimizations
                ContextCompat.getSystemService(viewModel.getApplication<Application>(), PowerManager::class.java)
                    ?.let { !it.isIgnoringBatteryOptimizations(viewModel.getApplication<Application>().packageName) } ?: false
            }.getOrDefault(false)
        }
        // checkGlyphData catches its own failures and reports false.
        val glyphDataCheckDef = async(Dispatchers.Default) {
            viewModel.checkGlyphData()
        }
        // Returns without awaiting or publishing if the caller was already cancelled.
        if (!isActive) return@supervisorScope
        val (billingStatus, dozeWhitelistStatus, glyphDataStatus) = awaitAll(
                billingCheckDef,
                dozeWhiteListCheckDef,
                glyphDataCheckDef
        )
        // Set before billing and doze because their mediator sources read glyphDataStatus with !!;
        // assigning a LiveData value also requires this code to resume on the main thread.
        viewModel.glyphDataStatus.value = glyphDataStatus
        viewModel.logger.d("all check completed")
        viewModel.billingStatus.value = billingStatus
        viewModel.dozeWhitelistStatus.value = dozeWhitelistStatus
    }
}
