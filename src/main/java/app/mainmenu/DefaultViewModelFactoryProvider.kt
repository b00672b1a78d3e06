package app.mainmenu

import androidx.lifecycle.i_2

import n0.x_2

class DefaultViewModelFactoryProvider(
        val fragment: x_2,
        val lazyOwner: Lazy<*>,
        val caseIndex: Int
) : () -> Any? {
    /**
     * Both cases match: the owner's d() when it is an i_2 and non-null, else the fragment's d().
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                ((lazyOwner.value as? i_2)?.d() ?: fragment.d())
            }
            else -> {
                ((lazyOwner.value as? i_2)?.d() ?: fragment.d())
            }
        }
    }
}
