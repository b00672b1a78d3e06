/*
 * Wraps a SharedPreferences and passes every read, contains check and listener registration
 * straight to it. Only edit differs: it wraps the inner editor in a PendingPrefsEditor, so sets
 * staged on that editor are written before it applies or commits.
 */
package app.prefs

import android.content.SharedPreferences

class PrefsWrapper (private val preferences: SharedPreferences
): SharedPreferences {
    override fun contains(key: String?): Boolean {
        return preferences.contains(key)
    }

    override fun edit(): SharedPreferences.Editor {
        // Each call builds a new PendingPrefsEditor with its own empty staging map, so sets staged
        // on one editor are never seen by another.
        return PendingPrefsEditor(preferences.edit())
    }

    override fun getAll(): MutableMap<String, *> {
        return preferences.all
    }

    override fun getBoolean(key: String?, defValue: Boolean): Boolean {
        return preferences.getBoolean(key, defValue)
    }

    override fun getFloat(key: String?, defValue: Float): Float {
        return preferences.getFloat(key, defValue)
    }

    override fun getInt(key: String?, defValue: Int): Int {
        return preferences.getInt(key, defValue)
    }

    override fun getLong(key: String?, defValue: Long): Long {
        return preferences.getLong(key, defValue)
    }

    override fun getString(key: String?, defValue: String?): String? {
        return preferences.getString(key, defValue)
    }

    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? {
        // Sets that are staged but not yet flushed are not visible here, because reads go only to
        // the inner preferences.
        return preferences.getStringSet(key, defValues)
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
