/*
 * Sends a Firebase Analytics show_view event whose view_name is settings.
 */
package app.settings

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs that the settings screen was shown, as the predictor logs its own view. */
fun onSettingsOpened(context: Context) {
    FirebaseAnalytics.getInstance(context).logEvent("show_view", Bundle().apply { putString("view_name", "settings") })
}
