package settings

import A0.p_2
import Y5.J_2
import android.content.Intent
import androidx.preference.Preference
import com.chibatching.glyphpredictor.R
import com.chibatching.glyphpredictor.view.billing.BillingActivity
import com.chibatching.glyphpredictor.view.settings.SettingsFragment
import d.b_2
import w0.i_2

class PreferenceClickHandler(
    private val fragment: SettingsFragment,
    private val type: Int,
) : p_2, b_2<Boolean> {

    override fun e(preference: Preference) {
        when (type) {
            0 -> {
                // Type 0 opens the theme screen; an IllegalArgumentException from the navigation
                // call is dropped, so the tap does nothing.
                try {
                    i_2.F(fragment)
                        .m(R.id.action_to_theme, null)
                } catch (e: IllegalArgumentException) {
                    // ignored
                }
            }
            else -> {
                fragment.c0(Intent(fragment.W(), BillingActivity::class.java))
            }
        }
    }

    override fun b(result: Boolean) {
        // The permission result is written straight to monitoring, so a denial leaves it off.
        J_2.e0(fragment).a("Result of request user stats permission: $result")
        fragment.monitoring.B(result)
    }
}
