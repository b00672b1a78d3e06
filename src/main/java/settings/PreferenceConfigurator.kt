/*
 * Performs one of several unrelated jobs, picked by type, on an untyped value, and returns an
 * untyped result. Types 0 to 6 cast the value to a preference, set its icon, summary or choices,
 * and return Unit. Types 7 and 8 map an UpdateNotifyTiming to a string resource id or a View
 * visibility. Type 9 sets the remote-config fetch interval. Type 10 and the default parse one
 * comma-separated text line into a GlyphEntry or a GlyphSequenceEntry, returning null for a blank
 * line. Passing a value of the wrong class for the type fails the cast with ClassCastException.
 */
package settings

import android.view.View
import androidx.preference.CheckBoxPreference
import androidx.preference.ListPreference
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.chibatching.glyphpredictor.R
import entry.GlyphEntry
import entry.GlyphSequenceEntry
import glyph.GlyphCodes
import update.UpdateNotifyTiming

class PreferenceConfigurator(
    private val type: Int,
) : (Any?) -> Any? {

    override operator fun invoke(value: Any?): Any? {
        return when (type) {
            0 -> {
                with(value as CheckBoxPreference) {
                    setIcon(R.drawable.ic_setting_monitoring)
                    setSummary(context.getString(R.string.setting_summary_monitoring))
                }
            }
            1 -> {
                with(value as CheckBoxPreference) {
                    setIcon(R.drawable.ic_setting_show_on_lock_screen)
                }
            }
            2 -> {
                with(value as ListPreference) {
                    setIcon(R.drawable.ic_setting_minimum_glyph_num)
                    // One array serves as both display entries and entry values, so the stored
                    // value is the same text the user sees, "2" through "5".
                    val minimumGlyphNumChoices = arrayOf(
                        "2",
                        "3",
                        "4",
                        "5",
                    )
                    setEntries(minimumGlyphNumChoices)
                    entryValues = minimumGlyphNumChoices
                }
            }
            3 -> {
                with(value as CheckBoxPreference) {
                    setSummary(context.getString(R.string.setting_summary_dismiss_handwriting))
                    setIcon(R.drawable.ic_setting_dismiss_handwriting)
                }
            }
            4 -> {
                with(value as CheckBoxPreference) {
                    setSummary(context.getString(R.string.setting_summary_vibration))
                    setIcon(R.drawable.ic_setting_vibration)
                }
            }
            5 -> {
                with(value as CheckBoxPreference) {
                    setIcon(R.drawable.ic_setting_button_fixed)
                }
            }
            6 -> {
                with(value as CheckBoxPreference) {
                    setIcon(R.drawable.ic_setting_large_button)
                }
            }
            7 -> {
                // COMPLETED and NO_UPDATE_EXISTS share one string; INITIALIZED and CHECKING_UPDATE
                // fall to the default.
                when (value as UpdateNotifyTiming) {
                    // The result is a resource id, not text; the caller has to resolve it.
                    UpdateNotifyTiming.UPDATING -> R.string.update_message_updating
                    UpdateNotifyTiming.CANCELED -> R.string.update_message_canceled
                    UpdateNotifyTiming.COMPLETED -> R.string.update_message_up_to_date
                    UpdateNotifyTiming.ERROR -> R.string.update_message_error
                    UpdateNotifyTiming.NO_UPDATE_EXISTS -> R.string.update_message_up_to_date
                    else -> R.string.ad_message_default
                }
            }
            8 -> {
                // The result is a View visibility constant.
                when (value as UpdateNotifyTiming) {
                    // The three steps while the update runs give VISIBLE; its ends give GONE.
                    UpdateNotifyTiming.INITIALIZED, UpdateNotifyTiming.CHECKING_UPDATE, UpdateNotifyTiming.UPDATING -> View.VISIBLE
                    else -> View.GONE
                }
            }
            9 -> {
                (value as FirebaseRemoteConfigSettings).minimumFetchIntervalInSeconds = 3600L
                // An assignment is not an expression in Kotlin, so Unit is returned explicitly.
                Unit
            }
            10 -> {
                // The bare cast smart-casts value to String for the lines below.
                value as String
                // A blank or empty line yields null. Otherwise the line needs at least two
                // comma-separated fields, and fields after the second are ignored.
                value.takeIf { it.isNotBlank() }
                    ?.split(",")
                    ?.let { fields ->
                        val name = fields[0].trim()
                        val glyphLine = fields[1].trim()
                        // Every pair of neighbouring characters adds its bits to the pattern
                        var pattern = 0L
                        // A line of length n gives n − 1 pairs, so "abc" ORs bitOf('a','b') and
                        // bitOf('b','c'). A one-character or empty line runs no pass and leaves
                        // pattern at 0.
                        for (i in 0 until glyphLine.length - 1) {
                            pattern = pattern or GlyphCodes.bitOf(glyphLine[i], glyphLine[i + 1])
                        }
                        GlyphEntry(name, pattern)
                    }
            }
            else -> {
                value as String
                // Here the line needs at least five fields. Only the first five become glyphs, but
                // every non-blank field is counted. For example, "a,b,,," splits into five fields,
                // two of them non-blank, giving a count of 2.
                value.takeIf { it.isNotBlank() }
                    ?.split(",")
                    ?.let { fields ->
                        val glyph1 = fields[0].trim()
                        val glyph2 = fields[1].trim()
                        val glyph3 = fields[2].trim()
                        val glyph4 = fields[3].trim()
                        val glyph5 = fields[4].trim()
                        GlyphSequenceEntry(
                            fields.count { it.isNotBlank() },
                            glyph1,
                            glyph2,
                            glyph3,
                            glyph4,
                            glyph5,
                        )
                    }
            }
        }
    }
}
