/*
 * Opens the about screen from the main screen's Version card and checks its contents. The screen
 * has three sections with fixed texts and a translators section of known length. Tapping a linked
 * row starts a view intent for the address held in the matching string resource, while an unlinked
 * row does nothing.
 */
package com.chibatching.glyphpredictor.view.about

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import com.chibatching.glyphpredictor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.card
import start.idle
import start.navHost
import start.startApp
import start.texts

@RunWith(RobolectricTestRunner::class)
class LorriViaAboutFragmentTest {
    /** The row that holds the given text: a text view in the row's text column. */
    private fun row(view: View, text: String): View? = when (view) {
        is TextView -> if (view.text == text) view.parent.parent as View else null
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { row(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun listsItsThreeSectionsAndATapOnALinkedItemOpensItsAddress() {
        val activity = startApp().get()
        activity.card("Version").performClick()
        // Letting the looper run finishes the navigation before the fragment is looked up.
        idle()
        val fragment = activity.navHost.childFragmentManager.primaryNavigationFragment as LorriViaAboutFragment

        // The fragment's root is a scroll view whose single child holds one view group per
        // section.
        val sections = (fragment.requireView() as ScrollView).getChildAt(0) as ViewGroup
        assertEquals(3, sections.childCount)
        assertEquals(listOf("Lorrivia", "Version", "10.0.0", "Terms of service", "Buy me a coffee"), sections.getChildAt(0).texts())
        assertEquals(listOf("Author", "sampledev", "Support development"), sections.getChildAt(1).texts())
        // Only the ends and the size of the translator texts are pinned: the heading, the first
        // language and its credit, the last language and its credit, and 23 texts in all.
        val translators = sections.getChildAt(2).texts()
        assertEquals(listOf("Translator", "English", "by sampledev"), translators.take(3))
        assertEquals(listOf("Romanian", "by RaduSample"), translators.takeLast(2))
        assertEquals(23, translators.size)

        val links = mapOf(
            "Terms of service" to R.string.material_about_url_github, "Buy me a coffee" to R.string.buymeacoffe_url,
            "sampledev" to R.string.material_about_url_github_sb, "Support development" to R.string.material_about_url_github,
        )
        // nextStartedActivity also removes the intent it returns, so each tap's intent is read
        // fresh and cannot be confused with the previous one.
        links.forEach { (title, address) ->
            row(sections, title)!!.performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(activity.getString(address), intent.dataString)
        }
        // An unlinked row is not clickable, so performClick returns false and no activity is
        // queued.
        assertFalse(row(sections, "Japanese")!!.performClick())
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
