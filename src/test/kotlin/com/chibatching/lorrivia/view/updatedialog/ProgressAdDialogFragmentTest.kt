/*
 * Follows the glyph data update from app start to the main menu. The first test starts the app
 * with no glyph data and records every message the update dialog's view model posts. The other
 * tests write a remote config file and a folder of CSV files per version into a temporary folder,
 * and point system properties at them. They then start the app and read the stored version and DAO
 * contents back with data. tearDown clears both properties so that no test sees another's files.
 * assertMenuWorks checks that navigation to Settings and back still works afterwards.
 */
package com.chibatching.lorrivia.view.updatedialog

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.update.UpdateViewModel
import com.chibatching.glyphpredictor.R
import com.chibatching.glyphpredictor.view.activity.MainActivity
import com.chibatching.lorrivia.PredictorApplication
import com.chibatching.lorrivia.data.database.GlyphDatabase
import com.chibatching.lorrivia.data.entity.preference.GlyphDataInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.card
import start.idle
import start.launcherActivity
import start.menu
import start.navHost
import start.startApp
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProgressAdDialogFragmentTest {
    @Test
    fun withoutGlyphDataTheStartShowsTheUpdateUntilItCompletesAndThenCloses() {
        // The controller is taken before the app starts, so the callbacks below are registered
        // before the dialog appears.
        val launched = launcherActivity()
        val shown = mutableListOf<String>()
        var dialog: DialogFragment? = null
        // Each step the update dialog shows: the step, its message and whether the progress bar shows.
        launched.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                if (f !is DialogFragment) return
                dialog = f
                val message = f.requireDialog().findViewById<TextView>(R.id.message)!!
                val progress = f.requireDialog().findViewById<View>(R.id.progressBar)!!
                // Pending bindings are flushed so the message text matches the view model before
                // it is read.
                val binding = DataBindingUtil.findBinding<ViewDataBinding>(message)!!.apply { executePendingBindings() }
                val viewModel = ViewModelProvider(f)[UpdateViewModel::class.java]
                // observeForever records the current value and then every change, each with the
                // update state at that moment.
                viewModel.messageRes.observeForever {
                    binding.executePendingBindings()
                    shown += "${viewModel.updateState.value}: ${message.text} ${progress.visibility == View.VISIBLE}"
                }
            }
        }, true)
        val activity = startApp(launched).get()

        // The dialog cannot be dismissed while the update runs.
        assertFalse(dialog!!.isCancelable)
        // The progress bar shows while downloading.
        assertTrue("UPDATING: Downloading the glyph data… true" in shown)
        // The last recorded step is completion, with the progress bar hidden.
        assertEquals("COMPLETED: The glyph data is up to date. false", shown.last())
        // Closed, it leaves the main menu, whose checks ran then and found the glyph data.
        assertFalse(dialog!!.isAdded)
        assertEquals(R.id.mainMenuFragment, activity.navHost.navController.currentDestination!!.id)
        assertEquals(true, activity.menu().viewModel.glyphDataStatus.value)
    }

    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun tearDown() {
        System.clearProperty("remote.config.file")
        System.clearProperty("glyph.storage.dir")
    }

    /** The remote config and storage stand-ins serve [version] with these files (null: missing). */
    private fun serve(version: Int, lines: String, sequences: String?) {
        // The config file carries only glyphDataVersion, in properties format.
        val config = File(folder.root, "remote_config.properties").apply { writeText("glyphDataVersion=$version\n") }
        System.setProperty("remote.config.file", config.path)
        System.setProperty("glyph.storage.dir", folder.root.path)
        // Each version has its own folder, with glyph_line.csv for lines and glyph.csv for
        // sequences. A null sequences argument leaves glyph.csv missing.
        File(folder.root, "$version").mkdirs()
        File(folder.root, "$version/glyph_line.csv").writeText(lines)
        sequences?.let { File(folder.root, "$version/glyph.csv").writeText(it) }
    }

    /** The stored version, the number of glyphs and the sequences of two glyphs. */
    private fun data() = runBlocking {
        val dao = ((RuntimeEnvironment.getApplication() as PredictorApplication).component.glyphDatabaseProvider.get() as GlyphDatabase).getGlyphDao()
        // findSequences(2) returns the sequences of two glyphs, formatted as "glyph1,glyph2".
        Triple(GlyphDataInfo.glyphDataVersion, dao.countGlyphs(), dao.findSequences(2).map { "${it.glyph1},${it.glyph2}" })
    }

    /** The menu shows with the fab, its Settings card opens the settings and Back comes back. */
    private fun assertMenuWorks(activity: MainActivity) {
        val navController = activity.navHost.navController
        assertEquals(R.id.mainMenuFragment, navController.currentDestination!!.id)
        assertEquals(View.VISIBLE, activity.binding.fab.visibility)
        activity.card("Settings").performClick()
        idle()
        assertEquals(R.id.settingsFragment, navController.currentDestination!!.id)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.mainMenuFragment, navController.currentDestination!!.id)
    }

    @Test
    fun aLaterStartLoadsANewerVersionInPlaceOfTheDataAndLeavesTheSameVersion() {
        serve(41, "HUMAN,acegik\nCHAOS,bdhjk\n", "HUMAN,CHAOS,,,\n")
        startApp().get().finish()
        // Version 41 stores two glyphs and one sequence.
        assertEquals(Triple(41, 2, listOf("HUMAN,CHAOS")), data())

        serve(43, "HUMAN,acegik\nTRUTH,afkei\nADVANCE,fgh\n", "HUMAN,TRUTH,,,\nADVANCE,TRUTH,,,\n")
        startApp().get().finish()
        // A newer version replaces the data rather than adding to it: three glyphs, and the
        // HUMAN,CHAOS sequence is gone.
        assertEquals(Triple(43, 3, listOf("HUMAN,TRUTH", "ADVANCE,TRUTH")), data())

        val activity = startApp().get()
        // The same version at a later start leaves the data as it was.
        assertEquals(Triple(43, 3, listOf("HUMAN,TRUTH", "ADVANCE,TRUTH")), data())
        assertMenuWorks(activity)
    }

    @Test
    fun aFailedUpdateLeavesAUsableMenuAndALaterStartCompletesIt() {
        serve(44, "HUMAN,acegik\n", null)
        val activity = startApp().get()
        // Without glyph.csv the update fails, and the stored version stays 0.
        assertEquals(0, GlyphDataInfo.glyphDataVersion)
        assertMenuWorks(activity)
        activity.finish()

        // Supplying the missing file lets the next start complete version 44: one glyph and one
        // sequence.
        File(folder.root, "44/glyph.csv").writeText("HUMAN,CHAOS,,,\n")
        startApp()
        assertEquals(Triple(44, 1, listOf("HUMAN,CHAOS")), data())
    }
}
