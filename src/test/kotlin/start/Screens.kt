/*
 * startApp waits by polling: each round runs the main looper's queued work and sleeps, until
 * navigation shows the menu and its glyph data status is set. navHost and menu reach the fragments
 * that cards, card and texts read, so those need an activity that is already set up. texts turns a
 * view tree into its strings, which is how card finds a title.
 */
package start

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.chibatching.glyphpredictor.R
import com.chibatching.glyphpredictor.view.activity.MainActivity
import com.chibatching.glyphpredictor.view.main.MainMenuFragment
import com.google.android.gms.ads.AdView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

// The screen tests' way into the app: its start as Android does it, and the main menu's cards.

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The launcher activity, made as Android makes it and not yet created. */
fun launcherActivity(): ActivityController<MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    // The launch intent comes from the manifest, so the activity class is read from its component;
    // the !! fails the test at once when the package has no launcher activity.
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<MainActivity>, intent)
}

/**
 * Starts the launcher activity and waits for the main menu: the start's update dialog loads the
 * glyph data when the remote version is newer and closes, and then the menu's checks run.
 */
fun startApp(launched: ActivityController<MainActivity> = launcherActivity()) = launched.setup().also { controller ->
    val activity = controller.get()
    // At most 500 rounds with a 10 ms sleep each, so about five seconds plus looper work; if the
    // menu never appears, the loop simply ends and the controller is returned unchecked.
    repeat(500) {
        if (activity.navHost.navController.currentDestination?.id == R.id.mainMenuFragment && activity.menu().viewModel.glyphDataStatus.value != null) {
            // The cards the glyph data brings come in above those shown: the menu is scrolled to its top.
            activity.menu().binding.recyclerView.scrollToPosition(0)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            return@also
        }
        idle()
        Thread.sleep(10)
    }
}

val MainActivity.navHost get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

fun MainActivity.menu() = navHost.childFragmentManager.primaryNavigationFragment as MainMenuFragment

fun MainActivity.cards(): List<View> = menu().binding.recyclerView.let { list -> (0 until list.childCount).map(list::getChildAt) }

/** The card with this title, scrolled to as a user would. */
fun MainActivity.card(title: String): View = (0 until menu().binding.recyclerView.adapter!!.itemCount).firstNotNullOf {
    menu().binding.recyclerView.scrollToPosition(it)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    // A card matches only when its texts are exactly the title and nothing else; when no position
    // yields one, firstNotNullOf throws NoSuchElementException.
    cards().singleOrNull { card -> card.texts() == listOf(title) }
}

/**
 * The walk is depth-first in child order; AdView is checked ahead of ViewGroup because it is a
 * FrameLayout and would otherwise be walked for its children.
 */
fun View.texts(): List<String> = when (this) {
    is AdView -> listOf("(ad)")
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}
