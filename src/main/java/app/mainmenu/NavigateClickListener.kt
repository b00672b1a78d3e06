/*
 * Navigates from the main menu to the settings screen (case 0) or the version screen (any other
 * index) through the clicked view's NavController.
 */
package app.mainmenu

import android.view.View
import androidx.navigation.Navigation

import com.chibatching.glyphpredictor.R

class NavigateClickListener(val caseIndex: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseIndex) {
            0 -> {
                try {
                    // Only this branch catches IllegalArgumentException, so a failed settings
                    // navigation is ignored; the version branch lets it propagate.
                    Navigation.findNavController(v!!).navigate(R.id.action_mainMenuFragment_to_settingsActivity, null)
                } catch (e: IllegalArgumentException) {
                    // Navigation failures are ignored here
                }
            }
            else -> {
                Navigation.findNavController(v!!).navigate(R.id.action_mainMenuFragment_to_versionFragment, null)
            }
        }
    }
}
