package app.ui

import com.chibatching.lorrivia.PredictorApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** The jobs the app runs once at start, off the main thread. */
internal suspend fun runStartupTasks(context: PredictorApplication) {
    fetchRemoteConfig()
    @Suppress("UNCHECKED_CAST")
    coroutineScope { launch(block = MobileAdsInitializer(context, null) as suspend CoroutineScope.() -> Unit) }
}
