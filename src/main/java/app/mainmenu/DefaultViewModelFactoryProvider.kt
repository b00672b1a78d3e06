package app.mainmenu

import androidx.lifecycle.HasDefaultViewModelProviderFactory as i_2

import androidx.fragment.app.Fragment as x_2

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
                ((lazyOwner.value as? i_2)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory)
            }
            else -> {
                ((lazyOwner.value as? i_2)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory)
            }
        }
    }
}
