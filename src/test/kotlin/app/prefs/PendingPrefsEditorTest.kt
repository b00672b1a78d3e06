/*
 * Checks that sets staged on the editor returned by PrefsWrapper.edit() are written to the shared
 * preferences whenever that editor's apply or commit runs. This includes an apply reached through
 * a chained put call. Each staged set is written only once, and its cache is cleared afterwards.
 */
package app.prefs

import android.content.Context
import app.sets.PrefSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PendingPrefsEditorTest {
    /**
     * One private preferences file named "sets" is both the store that PrefsWrapper wraps and the
     * store the assertions read directly.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("sets", Context.MODE_PRIVATE)

    @Test
    fun stagedSetsAreWrittenOnApplyAndCommitOnce() {
        val editor = PrefsWrapper(prefs).edit() as PendingPrefsEditor
        val set = PrefSet(mutableSetOf("a"))
        set.add("b")
        editor.stagePrefSet("tags", set)
        editor.apply()
        assertEquals(setOf("a", "b"), prefs.getStringSet("tags", null))
        assertEquals(setOf("a", "b"), set.values)
        assertNull(set.cache)

        editor.stagePrefSet("more", PrefSet(mutableSetOf("c")))
        // Staging the same key twice keeps only the later set, so "more" ends up holding just "d".
        editor.stagePrefSet("more", PrefSet(mutableSetOf("d")))
        // The "tags" key is removed outside the editor, and it stays absent after the next commit,
        // which shows that a set already written is not staged again.
        prefs.edit().remove("tags").commit()
        editor.commit()
        assertEquals(setOf("d"), prefs.getStringSet("more", null))
        assertNull(prefs.getStringSet("tags", null))

        // An apply chained after a put writes the staged sets too.
        editor.stagePrefSet("chained", PrefSet(mutableSetOf("e")))
        editor.putInt("count", 1).apply()
        assertEquals(setOf("e"), prefs.getStringSet("chained", null))
    }
}
