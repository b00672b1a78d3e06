package settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.CheckBoxPreference
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceGroup
import app.ui.preference.ScreenScope
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty0

// The shrunk member names that the settings code uses on androidx.preference, fragment and
// navigation classes and on the screen builder, on their real members.

/** The preference's context. */
val Preference.a: Context
    get() = context

fun Preference.v(iconResId: Int) = setIcon(iconResId)

fun Preference.w(summary: CharSequence?) = setSummary(summary)

fun ListPreference.D(entries: Array<out CharSequence>) = setEntries(entries)

var ListPreference.j0: Array<out CharSequence>
    get() = entryValues
    set(value) = setEntryValues(value)

fun ListPreference.E(value: String?) = setValue(value)

fun CheckBoxPreference.B(checked: Boolean) = setChecked(checked)

fun PreferenceGroup.B(preference: Preference) = addPreference(preference)

/** The preference's text. */
val EditTextPreference.i0: String?
    get() = text

fun Fragment.W(): FragmentActivity = requireActivity()

fun Fragment.s(): Context = requireContext()

fun Fragment.t(resId: Int): String = getString(resId)

fun Fragment.c0(intent: Intent) = startActivity(intent)

fun NavHostFragment.Companion.F(fragment: Fragment): NavController = findNavController(fragment)

fun NavController.m(resId: Int, args: Bundle?) = navigate(resId, args)

/** The context the scope's entries are made with. */
val ScreenScope.b: Context
    get() = context

/** The group the scope's entries are added to. */
val ScreenScope.c: PreferenceGroup
    get() = group

fun ScreenScope.b(title: String, build: (ScreenScope) -> Unit) = category(title, build)

fun ScreenScope.c(property: KMutableProperty0<Boolean>, title: String, configure: (CheckBoxPreference) -> Any?) =
    checkBox(property, title, configure)

fun <P : Preference> ScreenScope.a(preference: P, property: KProperty0<*>, title: String, configure: (P) -> Any?) =
    bind(preference, property, title, configure)
