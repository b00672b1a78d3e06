/*
 * A package named p gives p_preferences, the name PreferenceManager uses by default.
 */
package prefs

import android.content.Context

/** The file name of the app's default shared preferences, where the old settings were kept. */
object PrefsFileName {
    fun get(context: Context): String = context.packageName + "_preferences"
}
