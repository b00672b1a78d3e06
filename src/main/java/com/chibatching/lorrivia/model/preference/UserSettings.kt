/*
 * Holds the user-chosen options as Kotpref-backed properties, each stored under a key taken from a
 * string resource, in the preference file named after the package name plus _preferences.
 */
package com.chibatching.lorrivia.model.preference

import com.chibatching.lorrivia.R
import com.chibatching.kotpref.KotprefModel

object UserSettings : KotprefModel() {
    override val kotprefName: String = context.packageName + "_preferences"

    var isButtonFixed: Boolean by booleanPref(default = false, key = R.string.pref_key_button_fixed)
    var showOnLockScreen: Boolean by booleanPref(default = true, key = R.string.pref_key_show_on_lock_screen)
    /**
     * Stored as a string and parsed by minimumGlyphNum with toInt(), so a non-numeric stored value
     * makes that getter throw NumberFormatException.
     */
    internal var minimumGlyphNumInternal: String by stringPref(default = "2", key = R.string.pref_key_minimum_glyph_num)
    val minimumGlyphNum: Int
        get() = minimumGlyphNumInternal.toInt()
    var dismissHandwriting: Boolean by booleanPref(default = false, key = R.string.pref_key_dismiss_handwriting)
    var useVibration: Boolean by booleanPref(default = true, key = R.string.pref_key_use_vibration)
    var useLargeButton: Boolean by booleanPref(default = false, key = R.string.pref_key_use_large_button)
    var useMonitoring: Boolean by booleanPref(default = false, key = R.string.pref_key_use_monitoring)
}
