/*
 * Serves both as a preference click listener and as a Boolean activity-result callback for the
 * settings fragment. Type 0 opens the theme screen through the navigation controller, and any
 * other type opens BillingActivity. The result callback mirrors a usage-stats permission result
 * into the fragment's monitoring checkbox.
 */
package settings

import androidx.preference.Preference.OnPreferenceClickListener
import app.logging.logger
import android.content.Intent
import androidx.preference.Preference
import com.chibatching.glyphpredictor.R
import com.chibatching.glyphpredictor.view.billing.BillingActivity
import com.chibatching.glyphpredictor.view.settings.SettingsFragment
import androidx.activity.result.ActivityResultCallback
import androidx.navigation.fragment.NavHostFragment

class PreferenceClickHandler(
    private val fragment: SettingsFragment,
    private val type: Int,
) : OnPreferenceClickListener, ActivityResultCallback<Boolean> {

    override fun onPreferenceClick(preference: Preference): Boolean {
        when (type) {
            0 -> {
                try {
                    // navigate throws IllegalArgumentException when the action cannot be resolved
                    // from the current destination, and the catch drops that click.
                    NavHostFragment.findNavController(fragment)
                        .navigate(R.id.action_to_theme, null)
                } catch (e: IllegalArgumentException) {
                    // ignored
                }
            }
            else -> {
                fragment.startActivity(Intent(fragment.requireActivity(), BillingActivity::class.java))
            }
        }
        // Returning true marks the click as handled for every type.
        return true
    }

    override fun onActivityResult(result: Boolean) {
        fragment.logger().d("Result of request user stats permission: $result")
        fragment.monitoring.setChecked(result)
    }
}
