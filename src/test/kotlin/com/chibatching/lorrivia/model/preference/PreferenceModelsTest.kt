/*
 * Checks where UserSettings and UserState keep their values. Settings live in the default shared
 * preferences file named after the package, and state lives in a file named UserState; both files
 * are read through the getters here. One test writes legacy keys into the default file and runs
 * migrateLegacyPrefs twice. This shows that migration copies and removes the keys only while
 * isDataMigrated is false. The last test reads what an app start leaves behind when no legacy file
 * exists.
 */
package com.chibatching.lorrivia.model.preference

import android.content.Context
import android.content.SharedPreferences
import com.chibatching.lorrivia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferenceModelsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val defaultPrefs: SharedPreferences
        get() = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    private val statePrefs: SharedPreferences
        get() = context.getSharedPreferences("UserState", Context.MODE_PRIVATE)

    @Test
    fun settingsAndStateAreKeptUnderTheirKeys() {
        UserSettings.useVibration = false
        assertFalse(defaultPrefs.getBoolean(context.getString(R.string.pref_key_use_vibration), true))
        // commit writes synchronously, so the next read sees it. The value is stored as the string
        // "4" and read back as the Int 4.
        defaultPrefs.edit().putString(context.getString(R.string.pref_key_minimum_glyph_num), "4").commit()
        assertEquals(4, UserSettings.minimumGlyphNum)
        // An unset key falls back to its default of true.
        assertTrue(UserSettings.showOnLockScreen)

        UserState.setButtonPosition(12, 34)
        assertEquals(12, statePrefs.getInt("buttonX", 0))
        assertEquals(34, statePrefs.getInt("buttonY", 0))
        statePrefs.edit().putInt("windowWidth", 640).commit()
        assertEquals(640, UserState.windowWidth)
        // An unset window height reads as -1.
        assertEquals(-1, UserState.windowHeight)
    }

    @Test
    fun legacyPrefsAreMigratedOnce() {
        val keyX = context.getString(R.string.pref_key_button_x)
        // Clearing the flag is what lets the migration run.
        UserState.isDataMigrated = false
        defaultPrefs.edit().putInt(keyX, 70).putInt(context.getString(R.string.pref_key_window_width), 300).commit()

        migrateLegacyPrefs(context)
        assertEquals(70, UserState.buttonX)
        assertEquals(300, UserState.windowWidth)
        assertTrue(UserState.buttonLayerIsOpen)
        // Migrated keys are removed from the legacy file.
        assertFalse(defaultPrefs.contains(keyX))
        assertTrue(UserState.isDataMigrated)

        defaultPrefs.edit().putInt(keyX, 99).commit()
        // With the flag now set, the second run ignores the new legacy value of 99 and leaves the
        // key in place.
        migrateLegacyPrefs(context)
        assertEquals(70, UserState.buttonX)
        assertTrue(defaultPrefs.contains(keyX))
    }

    @Test
    fun withoutLegacyFileTheAppStartOnlySetsTheFlag() {
        assertTrue(UserState.isDataMigrated)
        assertFalse(UserState.buttonLayerIsOpen)
        // An untouched buttonY defaults to the button_position_y_min dimension.
        assertEquals(context.resources.getDimensionPixelSize(R.dimen.button_position_y_min), UserState.buttonY)
    }
}
