/*
 * Applies settings and fetches Firebase Remote Config, then activates it; a failed fetch skips
 * activation, and exceptions are swallowed.
 */
package app.ui

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import settings.PreferenceConfigurator

suspend fun fetchRemoteConfig() {
	try {
		FirebaseRemoteConfig.setConfigSettings(
			PreferenceConfigurator(
				9
			)
		)
		FirebaseRemoteConfig.fetch()
	} catch (e: Exception) {
		return
	}

	try {
		FirebaseRemoteConfig.activate()
	} catch (e: Exception) {
		// Errors are ignored
	}
}
