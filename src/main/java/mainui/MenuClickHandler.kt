/*
 * Routes each toolbar item to one handler.
 */
package mainui

import android.app.Activity
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI

/** The bottom bar's items: an item whose id is a destination opens it, others go to the activity. */
class MenuClickHandler(
    private val navController: NavController,
    private val activity: Activity,
) : Toolbar.OnMenuItemClickListener {
    /**
     * || stops at the first true. The activity sees the item only when it is not a destination of
     * the graph, and the result is false only if neither handled it.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean =
        NavigationUI.onNavDestinationSelected(item, navController) || activity.onOptionsItemSelected(item)
}
