/*
 * Sets up the main screen on creation. It binds the layout, connects the toolbar to the navigation
 * controller, and wires the bottom bar and fab to handlers. It then stores the window size and
 * handwriting dimensions in UserState before initializing MainViewModel. The overlay launchers are
 * registered as fields during construction and the two setting launchers in onCreate, both before
 * the activity reaches STARTED, as the Activity Result API requires. Extras in the returned
 * Intents decide what MainViewModel redoes.
 */
package com.chibatching.glyphpredictor.view.activity

import activityresult.StartActivityContract
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import bindingdelegate.ViewBindingDelegate
import com.chibatching.glyphpredictor.NavMainDirections
import com.chibatching.glyphpredictor.R
import app.ui.binding.ActivityMainBinding
import com.chibatching.lorrivia.model.preference.UserState
import handwriting.calculateHandwritingDimen
import app.ui.handlers.ActionFunction
import app.ui.handlers.FunctionObserver
import app.ui.handlers.InjectableActivity
import mainui.MainViewModel
import mainui.MenuClickHandler
import app.ui.handlers.NavDestinationListener
import app.ui.handlers.ResultObserver
import app.overlay.OverlayPermissionContract
import app.ui.handlers.ViewClickHandler

/**
 * Hosts the navigation graph, toolbar, bottom bar and fab, and registers launchers for two setting
 * screens whose results clear the canvas.
 */
class MainActivity : InjectableActivity(0) {

    val binding: ActivityMainBinding by ViewBindingDelegate(R.layout.activity_main)

    /**
     * Scoped to the activity, so the same instance survives recreation, and initialize runs on it
     * again on each onCreate.
     */
    private val viewModel by viewModels<MainViewModel>()

    /** Asks for the right to draw over other apps, then opens the predictor overlay. */
    val requestOverlayForPredictor: ActivityResultLauncher<Unit> =
        registerForActivityResult(OverlayPermissionContract(), ResultObserver(this, 0))

    /** Asks for the right to draw over other apps, then opens the position adjust overlay. */
    val requestOverlayForAdjust: ActivityResultLauncher<Unit> =
        registerForActivityResult(OverlayPermissionContract(), ResultObserver(this, 1))

    /**
     * lateinit because it is assigned in onCreate; if onCreate returns early at the nav host
     * check, it stays unassigned and any access throws UninitializedPropertyAccessException.
     */
    private lateinit var quickSettingLauncher: ActivityResultLauncher<Pair<Intent, Int>>

    private lateinit var secondQuickSettingLauncher: ActivityResultLauncher<Pair<Intent, Int>>

    /**
     * Uses GONE so the fab and bottom bar give up their layout space; nothing in this class makes
     * them visible again.
     */
    fun showToolbarOnly() {
        binding.toolbar.visibility = View.VISIBLE
        binding.fab.visibility = View.GONE
        binding.bottomBar.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets data-binding expressions in the layout observe LiveData within this activity's
        // lifecycle; without it those bindings do not refresh.
        binding.lifecycleOwner = this

        // With no nav host fragment, onCreate stops here and skips every listener, UserState
        // update and launcher registration below.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                ?: return

        val navController = navHostFragment.findNavController()

        // Treats only the graph's start destination as top level, so the toolbar shows an up arrow
        // on every other destination.
        val appBarConfiguration = AppBarConfiguration(navController.graph)

        findViewById<Toolbar>(R.id.toolbar).setupWithNavController(
            navController,
            appBarConfiguration
        )
        navController.addOnDestinationChangedListener(NavDestinationListener(this, 0))
        // Each start opens the update dialog: it checks the glyph data version and closes itself.
        if (savedInstanceState == null) ActionFunction(navController, 0)(true)

        binding.bottomBar.inflateMenu(R.menu.menu_bottom_bar)
        binding.bottomBar.setOnMenuItemClickListener(MenuClickHandler(navController, this))

        binding.fab.setOnClickListener(ViewClickHandler(this, 0))

        // Read on every onCreate, so after a rotation UserState receives the new width and height.
        val metrics = resources.displayMetrics
        UserState.setWindowSize(metrics.widthPixels, metrics.heightPixels)
        // Handwriting dimensions are only computed while still unset
        if (UserState.handwritingHeight < 0) {
            UserState.setHandwritingDimen(
                calculateHandwritingDimen(viewModel.getApplication<Application>())
            )
        }
        // Runs after both UserState updates above.
        viewModel.initialize()

        viewModel.openSettingEvent.observe(
            this,
            FunctionObserver(0) {
                // A global action, so it works from whatever destination is current.
                navController.navigate(
                    NavMainDirections.actionGlobalQuickSettingFragment()
                )
            }
        )

        // The callback clears the canvas and reloads the background only when the result Intent
        // carries REQUEST_BG_VALUE; the safe call with == true treats a null Intent, for example
        // from a cancelled screen, as no change.
        quickSettingLauncher = registerForActivityResult(
            StartActivityContract(this)
        ) { data ->
            if (data?.hasExtra(QuickSettingActivity.REQUEST_BG_VALUE) == true) {
                viewModel.requestCanvasClear()
                viewModel.updateBackground()
            }
        }

        // Unlike the launcher above, a REQUEST_H_VALUE result only clears the canvas and leaves
        // the background as it is.
        secondQuickSettingLauncher = registerForActivityResult(
            StartActivityContract(this)
        ) { data ->
            if (data?.hasExtra(SecondQuickSettingActivity.REQUEST_H_VALUE) == true) {
                viewModel.requestCanvasClear()
            }
        }
    }
}
