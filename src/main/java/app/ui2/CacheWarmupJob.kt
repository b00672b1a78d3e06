package app.ui2

import V1.e_2
import settings.PreferenceConfigurator

suspend fun cacheWarmupJob() {
	// Exceptions from either step never leave this function.
	try {
		e_2.c(
			PreferenceConfigurator(
				9
			)
		)
		e_2.b()
	} catch (e: Exception) {
		// If setup fails, the call below is skipped.
		return
	}

	try {
		e_2.a()
	} catch (e: Exception) {
		// Errors are ignored
	}
}
