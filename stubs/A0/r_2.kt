/*
 * Stand-in for a shrunk library interface that app.billing.ProfileInstallerHelper implements (R8 merged
 * several library classes into it). The library part is not identified or not served under this name,
 * so it holds only the member that the helper overrides. Nothing calls it.
 * It looks like androidx.preference's Preference.SummaryProvider.
 */
package A0

import androidx.preference.Preference

interface r_2 {
    fun h(preference: Preference): CharSequence?
}
