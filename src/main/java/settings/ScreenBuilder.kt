/*
 * Builds the settings screen as four categories, added in order: general, button, handwriting and
 * other. The first three are CategoryBuilder with types 0, 1 and 2, where type 0 comes from the
 * two-argument constructor. The last is an ActionFunction with kind 2.
 */
package settings

import app.ui.preference.ScreenScope
import com.chibatching.glyphpredictor.R
import com.chibatching.lorrivia.model.preference.UserSettings
import com.chibatching.glyphpredictor.view.settings.SettingsFragment
import app.ui.handlers.ActionFunction

class ScreenBuilder(
    private val fragment: SettingsFragment,
) : (ScreenScope, UserSettings) -> Unit {

    override fun invoke(builder: ScreenScope, settings: UserSettings) {
        builder.category(fragment.getString(R.string.setting_category_general), CategoryBuilder(fragment, settings))
        builder.category(fragment.getString(R.string.setting_category_button), CategoryBuilder(settings, fragment, 1))
        builder.category(fragment.getString(R.string.setting_category_handwriting), CategoryBuilder(settings, fragment, 2))
        builder.category(fragment.getString(R.string.setting_category_other), ActionFunction(fragment, 2))
    }
}
