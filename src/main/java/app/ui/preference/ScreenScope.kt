package app.ui.preference

import android.content.Context
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceGroup
import com.chibatching.kotpref.KotprefModel
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty0

/**
 * Builds a preference screen in code: the scope of one group (the screen or a category), whose
 * entries are made with [context] and stored under the keys [model] keeps their properties under.
 */
class ScreenScope(
    val context: Context,
    val group: PreferenceGroup,
    private val model: KotprefModel,
    val dependencyHolder: DependencyHolder = DependencyHolder(),
) {
    /** The dependencies declared while the screen is built: each entry and the entry it depends on. */
    class DependencyHolder {
        val dependencies = mutableMapOf<Preference, Preference>()
    }

    /** Adds a category titled [title] and builds its entries in the category's scope. */
    fun category(title: String, build: (ScreenScope) -> Unit) {
        val category = PreferenceCategory(context)
        category.title = title
        // Added first, so that the entries added to it are attached to the screen's manager.
        group.addPreference(category)
        build(ScreenScope(context, category, model, dependencyHolder))
    }

    /** Gives [preference] the key of [property], [title] and what [configure] sets. */
    fun <P : Preference> bind(preference: P, property: KProperty0<*>, title: String, configure: (P) -> Any?) {
        preference.key = model.preferenceKey(property)
        preference.title = title
        configure(preference)
    }

    /** Adds a check box showing and setting [property]; returns it. */
    fun checkBox(
        property: KMutableProperty0<Boolean>,
        title: String,
        configure: (CheckBoxPreference) -> Any?,
    ): CheckBoxPreference {
        val preference = CheckBoxPreference(context)
        bind(preference, property, title, configure)
        preference.isChecked = property.get()
        group.addPreference(preference)
        return preference
    }
}
