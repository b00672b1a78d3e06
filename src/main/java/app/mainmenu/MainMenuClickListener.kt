/*
 * Handles clicks on main-menu cards, with caseIndex choosing the action. Three cases hand the host
 * activity to MenuLaunchers, and the two that need MainActivity pass an overlay request it holds.
 * The remaining case asks the system to exempt the app from battery optimizations.
 */
package app.mainmenu

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat

import com.chibatching.lorrivia.model.preference.UserState
import com.chibatching.glyphpredictor.view.activity.MainActivity
import com.chibatching.glyphpredictor.view.main.MainMenuFragment

import launch.MenuLaunchers

class MainMenuClickListener(
        val fragment: MainMenuFragment,
        val caseIndex: Int
) : View.OnClickListener {
    /**
     * Cases 0 and 2 need a MainActivity host and do nothing otherwise. Case 1 passes fragment.requireActivity()
     * unchecked.
     */
    override fun onClick(v: View?) {
        when (caseIndex) {
            0 -> {
                val activity = fragment.requireActivity() as? MainActivity
                if (activity != null) {
                    MenuLaunchers.launchPredictor(activity, activity.requestOverlayForPredictor)
                }
            }
            1 -> {
                MenuLaunchers.launchDirectly(fragment.requireActivity())
            }
            2 -> {
                val activity = fragment.requireActivity() as? MainActivity
                if (activity != null) {
                    MenuLaunchers.launchAdjust(activity, activity.requestOverlayForAdjust)
                }
            }
            else -> {
                // A detached fragment has no context, so the click is dropped.
                val context = fragment.context ?: return
                // Once UserState records that the exemption was requested, further clicks do
                // nothing.
                if (UserState.dozeWhiteListRequested) {
                    return
                }

                val powerManager = ContextCompat.getSystemService(context, PowerManager::class.java)
                if (powerManager != null) {
                    // The prompt is shown only while the package is still subject to battery
                    // optimizations.
                    if (!powerManager.isIgnoringBatteryOptimizations(context.packageName)) {
                        try {
                            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                            intent.data = Uri.parse("package:${context.packageName}")
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // When no activity handles the direct request, the general settings
                            // screen opens instead.
                            context.startActivity(Intent(Settings.ACTION_SETTINGS))
                        }
                    }
                }
            }
        }
    }
}
