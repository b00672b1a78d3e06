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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.launcherActivity
import start.menu
import start.navHost
import start.startApp

@RunWith(RobolectricTestRunner::class)
class ProgressAdDialogFragmentTest {
    @Test
    fun withoutGlyphDataTheStartShowsTheUpdateUntilItCompletesAndThenCloses() {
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
                val binding = DataBindingUtil.findBinding<ViewDataBinding>(message)!!.apply { executePendingBindings() }
                val viewModel = ViewModelProvider(f)[UpdateViewModel::class.java]
                viewModel.messageRes.observeForever {
                    binding.executePendingBindings()
                    shown += "${viewModel.updateState.value}: ${message.text} ${progress.visibility == View.VISIBLE}"
                }
            }
        }, true)
        val activity = startApp(launched).get()

        assertFalse(dialog!!.isCancelable)
        assertTrue("UPDATING: Downloading the glyph data… true" in shown)
        assertEquals("COMPLETED: The glyph data is up to date. false", shown.last())
        // Closed, it leaves the main menu, whose checks ran again and found the glyph data.
        assertFalse(dialog!!.isAdded)
        assertEquals(R.id.mainMenuFragment, activity.navHost.navController.currentDestination!!.id)
        assertEquals(true, activity.menu().viewModel.delayedBillingStatus.value)
    }
}
