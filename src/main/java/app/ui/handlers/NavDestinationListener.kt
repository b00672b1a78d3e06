/*
 * Reacts to navigation destination changes in one of two ways chosen by kind. Kind 0 switches the
 * main activity's chrome: on the main menu or the other listed destination it hides the toolbar
 * and shows the floating button and bottom bar. Elsewhere it switches to toolbar-only and titles
 * the web view screen from its arguments. Any other kind restarts the main menu checks each time
 * the main menu becomes the destination.
 */
package app.ui.handlers

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.mainmenu.MainMenuViewModel
import app.mainmenu.launchChecks
import app.navigation.DestinationArgs
import com.chibatching.lorrivia.R
import com.chibatching.glyphpredictor.view.activity.MainActivity
import com.chibatching.glyphpredictor.view.main.MainMenuFragment
import kotlinx.coroutines.launch

public class NavDestinationListener(
  private val target: Any,
  private val kind: Int,
) : NavController.OnDestinationChangedListener {
  public override fun onDestinationChanged(
    controller: NavController,
    destination: NavDestination,
    arguments: Bundle?,
  ) {
    when (kind) {
      0 -> {
        val activity = target as MainActivity
        val id = destination.id
        if (id != R.id.mainMenuFragment && id != 2131296824) {
          activity.showToolbarOnly()
          // With no arguments, the web view screen keeps whatever title the toolbar already had.
          if (id == R.id.webViewFragment && arguments != null) {
            activity.binding.toolbar.setTitle(DestinationArgs.fromBundle(arguments).title)
          }
        } else {
          activity.binding.toolbar.visibility = View.GONE
          activity.binding.fab.visibility = View.VISIBLE
          activity.binding.bottomBar.visibility = View.VISIBLE
        }
      }
      else -> {
        val fragment = target as MainMenuFragment
        if (destination.id == R.id.mainMenuFragment) {
          val viewModel: MainMenuViewModel = fragment.viewModel
          // The checks run in the view model's scope, so they are cancelled when the view model is
          // cleared.
          viewModel.viewModelScope.launch { viewModel.launchChecks() }
        }
      }
    }
  }
}
