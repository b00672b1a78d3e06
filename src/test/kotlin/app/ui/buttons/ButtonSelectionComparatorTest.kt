/*
 * Checks both ways ButtonSelectionComparator orders things. Buttons in a toggle group are ordered
 * by checked state, then pressed state, then position. Sortable entries are ordered by the text of
 * the value a selector returns.
 */
package app.ui.buttons

import android.view.ContextThemeWrapper
import com.google.android.material.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import common.SortableEntry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ButtonSelectionComparatorTest {
    @Test
    fun buttonsGoUncheckedFirstThenUnpressedThenByPosition() {
        // MaterialButton needs a Material Components theme, so the application context is wrapped
        // in one.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light)
        val group = MaterialButtonToggleGroup(context)
        val buttons = List(4) { MaterialButton(context).also(group::addView) }
        buttons[0].isChecked = true
        buttons[1].isPressed = true
        // Buttons 2 and 3, neither checked nor pressed, come first in group order; pressed button
        // 1 comes next, and checked button 0 comes last.
        val order = buttons.sortedWith(ButtonSelectionComparator(group, 0))
        assertEquals(listOf(buttons[2], buttons[3], buttons[1], buttons[0]), order)
    }

    @Test
    fun entriesGoByTheTextOfTheirValue() {
        class Entry(val value: Int?) : SortableEntry
        val entries = listOf(Entry(9), Entry(null), Entry(10))
        val selector: (SortableEntry) -> Any? = { (it as Entry).value }
        // Compared as text, "10" sorts before "9", and the null value goes last, giving 10, 9,
        // null instead of numeric order.
        val order = entries.sortedWith(ButtonSelectionComparator(selector, 1))
        assertEquals(listOf(10, 9, null), order.map { it.value })
    }
}
