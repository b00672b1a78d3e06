package settings

import androidx.preference.Preference.OnPreferenceClickListener as p_2
import app.logging.logger
import android.content.Intent
import androidx.preference.Preference
import com.chibatching.glyphpredictor.R
import com.chibatching.glyphpredictor.view.billing.BillingActivity
import com.chibatching.glyphpredictor.view.settings.SettingsFragment
import androidx.activity.result.ActivityResultCallback as b_2
import androidx.navigation.fragment.NavHostFragment as i_2

class PreferenceClickHandler(
    private val fragment: SettingsFragment,
    private val type: Int,
) : p_2, b_2<Boolean> {

    override fun onPreferenceClick(preference: Preference): Boolean {
        when (type) {
            0 -> {
                // Type 0 opens the theme screen; an IllegalArgumentException from the navigation
                // call is dropped, so the tap does nothing.
                try {
                    i_2.findNavController(fragment)
                        .navigate(R.id.action_to_theme, null)
                } catch (e: IllegalArgumentException) {
                    // ignored
                }
            }
            else -> {
                fragment.startActivity(Intent(fragment.requireActivity(), BillingActivity::class.java))
            }
        }
        return true
    }

    override fun onActivityResult(result: Boolean) {
        // The permission result is written straight to monitoring, so a denial leaves it off.
        fragment.logger().d("Result of request user stats permission: $result")
        fragment.monitoring.setChecked(result)
    }
}
