package settings

import app.ui.preference.ScreenScope
import com.chibatching.glyphpredictor.model.preference.UserSettings
import com.chibatching.glyphpredictor.view.settings.SettingsFragment
import app.ui.handlers.ActionFunction

class ScreenBuilder(
    private val fragment: SettingsFragment,
) : (ScreenScope, UserSettings) -> Unit {

    override fun invoke(builder: ScreenScope, settings: UserSettings) {
        // The first three categories use CategoryBuilder types 0, 1 and 2; the last uses
        // ActionFunction type 2.
        builder.category(fragment.getString(2131951910), CategoryBuilder(fragment, settings))
        builder.category(fragment.getString(2131951909), CategoryBuilder(settings, fragment, 1))
        builder.category(fragment.getString(2131951911), CategoryBuilder(settings, fragment, 2))
        builder.category(fragment.getString(2131951912), ActionFunction(fragment, 2))
    }
}
