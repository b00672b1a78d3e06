package settings

import android.content.Context
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference

// The shrunk member names that the settings code uses on androidx.preference classes, on their
// real members.

/** The preference's context. */
val Preference.a: Context
    get() = context

fun Preference.v(iconResId: Int) = setIcon(iconResId)

fun Preference.w(title: CharSequence?) = setTitle(title)

fun ListPreference.D(entries: Array<out CharSequence>) = setEntries(entries)

var ListPreference.j0: Array<out CharSequence>
    get() = entryValues
    set(value) = setEntryValues(value)

/** The preference's text. */
val EditTextPreference.i0: String?
    get() = text
