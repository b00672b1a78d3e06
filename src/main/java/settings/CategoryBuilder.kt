package settings

import app.ui.preference.ScreenScope as a_2
import android.os.Build
import androidx.preference.ListPreference
import com.chibatching.glyphpredictor.model.preference.UserSettings
import com.chibatching.glyphpredictor.view.settings.SettingsFragment

class CategoryBuilder(
    private val settings: UserSettings,
    private val fragment: SettingsFragment,
    private val type: Int,
) : (a_2) -> Unit {

    /**
     * Builds type 0 with fragment and settings given in the opposite order.
     */
    constructor(fragment: SettingsFragment, settings: UserSettings) : this(settings, fragment, 0)

    override fun invoke(builder: a_2) {
        when (type) {
            0 -> {
                // Kept on the fragment so the permission listener and result callback can switch
                // it.
                fragment.monitoring = builder.c(
                    settings::useMonitoring,
                    fragment.t(2131951918),
                    PreferenceConfigurator(0),
                )

                // The lock-screen option exists only below Android P.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    builder.c(
                        settings::showOnLockScreen,
                        fragment.t(2131951926),
                        PreferenceConfigurator(1),
                    )
                }

                val minimumGlyphNum = settings::minimumGlyphNumInternal
                // Built by hand so its value can be set after builder.a configures it, and added
                // to builder.c only after that.
                val preference = ListPreference(builder.b, null)
                builder.a(
                    preference,
                    minimumGlyphNum,
                    fragment.t(2131951925),
                    PreferenceConfigurator(2),
                )
                preference.E(minimumGlyphNum.get())
                builder.c.B(preference)
            }
            1 -> {
                builder.c(
                    settings::isButtonFixed,
                    fragment.t(2131951921),
                    PreferenceConfigurator(5),
                )
                builder.c(
                    settings::useLargeButton,
                    fragment.t(2131951927),
                    PreferenceConfigurator(6),
                )
            }
            else -> {
                builder.c(
                    settings::dismissHandwriting,
                    fragment.t(2131951919),
                    PreferenceConfigurator(3),
                )
                builder.c(
                    settings::useVibration,
                    fragment.t(2131951920),
                    PreferenceConfigurator(4),
                )
            }
        }
    }
}
