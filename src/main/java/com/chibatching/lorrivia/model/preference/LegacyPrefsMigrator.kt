/*
 * Copies a fixed set of values out of an older preference store into UserState at most once, then
 * removes those keys from the old store. The whole run happens under one process-wide lock. It
 * checks UserState.isDataMigrated first and sets that flag only after the copy and removal, or
 * right away when the old preferences file is absent. Each old key is read with a default, so a
 * key that was never written still produces a value.
 */
package com.chibatching.lorrivia.model.preference

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import com.chibatching.lorrivia.R
import java.io.File
import prefs.PrefsFileName

/**
 * Private monitor for migrateLegacyPrefs, so that two threads in the same process cannot both pass
 * the isDataMigrated check and copy twice.
 */
private val lock = Any()

private fun Context.getSharedPrefs(): SharedPreferences = getSharedPreferences(
    PrefsFileName.get(this),
    MODE_PRIVATE,
)

/**
 * Moves values stored under the old preference keys into [UserState] once,
 * then removes the old keys.
 */
fun migrateLegacyPrefs(context: Context) {
    with(context) {
        synchronized(lock) {
            // Checked inside the lock, so a second caller waiting on it sees the flag set by the
            // first caller and returns.
            if (UserState.isDataMigrated) return
            val prefsFile = File(
                filesDir.parent + "/shared_prefs/" + packageName + "_preferences" + ".xml",
            )
            // With no old file there is nothing to move, so the flag is set and UserState keeps
            // its own defaults.
            if (!prefsFile.exists()) {
                UserState.isDataMigrated = true
                return
            }
            // All reads come before the removal below, so the old values are captured first, and
            // if anything throws before the flag is set, the next call starts over.
            UserState.buttonX =
                getSharedPrefs().getInt(getString(R.string.pref_key_button_x), resources.getDimensionPixelSize(R.dimen.button_position_x_min))
            UserState.buttonY =
                getSharedPrefs().getInt(getString(R.string.pref_key_button_y), resources.getDimensionPixelSize(R.dimen.button_position_y_min))
            // A missing key gives true here, while UserState's own default for this field is
            // false.
            UserState.buttonLayerIsOpen =
                getSharedPreferences(PrefsFileName.get(this), MODE_PRIVATE).getBoolean(getString(R.string.pref_key_button_layer_open), true)
            UserState.adsRemoved =
                getSharedPreferences(PrefsFileName.get(this), MODE_PRIVATE).getBoolean(getString(R.string.pref_key_ads_removed), false)
            UserState.windowHeight =
                getSharedPreferences(PrefsFileName.get(this), MODE_PRIVATE).getInt(getString(R.string.pref_key_window_height), -1)
            UserState.windowWidth =
                getSharedPreferences(PrefsFileName.get(this), MODE_PRIVATE).getInt(getString(R.string.pref_key_window_width), -1)
            UserState.handwritingHeight =
                getSharedPreferences(PrefsFileName.get(this), MODE_PRIVATE).getInt(getString(R.string.pref_key_handwriting_height), -1)
            UserState.handwritingWidth =
                getSharedPreferences(PrefsFileName.get(this), MODE_PRIVATE).getInt(getString(R.string.pref_key_handwriting_width), -1)
            UserState.handwritingX =
                getSharedPreferences(PrefsFileName.get(this), MODE_PRIVATE).getInt(getString(R.string.pref_key_handwriting_x), -1)
            UserState.handwritingY =
                getSharedPreferences(PrefsFileName.get(this), MODE_PRIVATE).getInt(getString(R.string.pref_key_handwriting_y), -1)
            // The inner apply is Kotlin's scope function, which groups the removals on one editor,
            // and the trailing apply() writes them to the store asynchronously.
            getSharedPreferences(PrefsFileName.get(this), MODE_PRIVATE)
                .edit().apply {
                    remove(getString(R.string.pref_key_button_x))
                    remove(getString(R.string.pref_key_button_y))
                    remove(getString(R.string.pref_key_button_layer_open))
                    remove(getString(R.string.pref_key_ads_removed))
                    remove(getString(R.string.pref_key_window_height))
                    remove(getString(R.string.pref_key_window_width))
                    remove(getString(R.string.pref_key_handwriting_height))
                    remove(getString(R.string.pref_key_handwriting_width))
                    remove(getString(R.string.pref_key_handwriting_x))
                    remove(getString(R.string.pref_key_handwriting_y))
                }.apply()
            UserState.isDataMigrated = true
        }
    }
}
