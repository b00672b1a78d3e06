package app.mainmenu

import androidx.fragment.app.Fragment as x_2

class FragmentArgumentsProvider(
        val caseIndex: Int,
        val fragment: x_2
) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> fragment
            1 -> fragment
            else -> {
                // A null f throws IllegalStateException instead of returning null.
                fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
        }
    }
}
