package app.ui2

import com.chibatching.glyphpredictor.PredictorApplication
import kotlinx.coroutines.withContext
import l7.L_2
import l7.u0_2

suspend fun appStartupJob(context: PredictorApplication) {
	// Startup tasks run in this combined context rather than the caller's.
	withContext(
		u0_2.b + L_2.b
	) {
		runStartupTasks(context)
	}
}
