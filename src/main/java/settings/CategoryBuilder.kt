/*
 * Adds one category's preferences to a ScreenScope, chosen by type. Type 0 is the general group: a
 * monitoring checkbox, a lock-screen checkbox, and a hand-built minimum glyph number list. Type 1
 * adds the button checkboxes, and any other value adds the handwriting checkboxes. Each preference
 * is bound to a UserSettings property reference and gets a PreferenceConfigurator whose number
 * picks its icon and summary setup. The monitoring checkbox is stored in fragment.monitoring,
 * which PreferenceClickHandler and UsageStatsToggleListener later read and check or uncheck.
 */
package settings

import app.ui.preference.ScreenScope
import android.os.Build
import androidx.preference.ListPreference
import com.chibatching.glyphpredictor.R
import com.chibatching.lorrivia.model.preference.UserSettings
import com.chibatching.glyphpredictor.view.settings.SettingsFragment

class CategoryBuilder(
    private val settings: UserSettings,
    private val fragment: SettingsFragment,
    private val type: Int,
) : (ScreenScope) -> Unit {

    /**
     * Takes its arguments in the opposite order to the primary constructor and fixes type to 0,
     * the general category.
     */
    constructor(fragment: SettingsFragment, settings: UserSettings) : this(settings, fragment, 0)

    override fun invoke(builder: ScreenScope) {
        when (type) {
            0 -> {
                // The checkbox returned by builder.checkBox is kept on the fragment so that
                // permission handling elsewhere can set its checked state.
                fragment.monitoring = builder.checkBox(
                    settings::useMonitoring,
                    fragment.getString(R.string.setting_title_monitoring),
                    PreferenceConfigurator(0),
                )

                // This option is only offered below Android 9 (API 28); on newer systems the
                // category has one less entry.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    builder.checkBox(
                        settings::showOnLockScreen,
                        fragment.getString(R.string.setting_title_show_on_lock_screen),
                        PreferenceConfigurator(1),
                    )
                }

                // The property reference is used twice: bind ties the preference to it, and get()
                // below reads the current stored value.
                val minimumGlyphNum = settings::minimumGlyphNumInternal
                // Built by hand so its value can be set after builder.bind configures it, and added
                // to builder.group only after that.
                val preference = ListPreference(builder.context, null)
                builder.bind(
                    preference,
                    minimumGlyphNum,
                    fragment.getString(R.string.setting_title_minimum_glyph_num),
                    PreferenceConfigurator(2),
                )
                preference.setValue(minimumGlyphNum.get())
                builder.group.addPreference(preference)
            }
            1 -> {
                builder.checkBox(
                    settings::isButtonFixed,
                    fragment.getString(R.string.setting_title_button_fixed),
                    PreferenceConfigurator(5),
                )
                builder.checkBox(
                    settings::useLargeButton,
                    fragment.getString(R.string.setting_title_large_button),
                    PreferenceConfigurator(6),
                )
            }
            else -> {
                builder.checkBox(
                    settings::dismissHandwriting,
                    fragment.getString(R.string.setting_title_dismiss_handwriting),
                    PreferenceConfigurator(3),
                )
                builder.checkBox(
                    settings::useVibration,
                    fragment.getString(R.string.setting_title_vibration),
                    PreferenceConfigurator(4),
                )
            }
        }
    }
}
