package app.usage

import android.app.Application
import android.app.usage.UsageStatsManager
import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** The last move of the watched package that the poller saw in its window of usage events. */
enum class ForegroundState { FOREGROUND, BACKGROUND, STATE_NOT_CHANGED }

/** Whether the watched app is in front, as the predictor's monitoring reacts to it. */
enum class IngressState { Foreground, Background, NotAvailable }

/** The usage events the poller reads: those of the last [period] milliseconds. */
class ForegroundMonitor(val context: Context) {
    val period = 10_000L
    val ingressUsageStat by lazy { SupplierFunction(this, 0)() as UsageStatsManager }
}

/** Polls the watched app's foreground state while collected (every 1.5 s). */
class UsageTracker(private val app: Application) {
    fun pollForeground(): Flow<IngressState> = flow { pollForegroundEvents(this, ForegroundMonitor(app)) }.map {
        when (it) {
            ForegroundState.FOREGROUND -> IngressState.Foreground
            ForegroundState.BACKGROUND -> IngressState.Background
            ForegroundState.STATE_NOT_CHANGED -> IngressState.NotAvailable
        }
    }
}
