/*
 * Returns either the fragment itself or its arguments Bundle as a no-argument function, picked by
 * caseIndex.
 */
package app.mainmenu

import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
        val caseIndex: Int,
        val fragment: Fragment
) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            // Indices 0 and 1 both yield the fragment object.
            0 -> fragment
            1 -> fragment
            else -> {
                // Null arguments throw IllegalStateException instead of returning null.
                fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
        }
    }
}
