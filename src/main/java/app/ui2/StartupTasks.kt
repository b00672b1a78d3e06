package app.ui2

import com.chibatching.lorrivia.PredictorApplication

/** The jobs the app runs once at start, off the main thread. */
internal suspend fun runStartupTasks(context: PredictorApplication) {
    cacheWarmupJob()
}
