package app.ui.buttons

import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup

import common.SortableEntry

import kotlin.comparisons.compareValues

class ButtonSelectionComparator(
    val target: Any?,
    val kind: Int,
) : Comparator<Any?> {
    /**
     * Kind 0 orders MaterialButtons and any other kind orders SortableEntry values. Operands and
     * target are cast to match, so a mismatched kind throws ClassCastException.
     */
    override fun compare(
        o1: Any?,
        o2: Any?,
    ): Int =
        when (kind) {
            0 -> {
                val first = o1 as MaterialButton
                val second = o2 as MaterialButton
                // First sort by checked status (unchecked buttons first)
                // Then by pressed status
                // Finally by their position in the group
                var result = first.isChecked.compareTo(second.isChecked)
                if (result == 0) {
                    // Boolean.compareTo puts false before true, so unpressed buttons precede
                    // pressed ones.
                    result = first.isPressed.compareTo(second.isPressed)
                    if (result == 0) {
                        val group = target as MaterialButtonToggleGroup
                        result = group.indexOfChild(first).compareTo(group.indexOfChild(second))
                    }
                }
                result
            }

            else -> {
                // Orders entries by the text form of the selector's result
                val selector = target as (SortableEntry) -> Any?
                val left = o1 as SortableEntry
                val right = o2 as SortableEntry
                // Compared as strings, so numbers sort by text: 10 comes before 9. A null selector
                // result becomes the text null.
                compareValues(selector.invoke(left).toString(), selector.invoke(right).toString())
            }
        }
}
