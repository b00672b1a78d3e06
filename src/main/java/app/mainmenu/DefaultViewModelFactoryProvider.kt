/*
 * Supplies a default ViewModel factory as a no-argument function, reading the lazy owner only when
 * invoked and using its factory ahead of the fragment's.
 */
package app.mainmenu

import androidx.lifecycle.HasDefaultViewModelProviderFactory

import androidx.fragment.app.Fragment

class DefaultViewModelFactoryProvider(
        val fragment: Fragment,
        val lazyOwner: Lazy<*>,
        val caseIndex: Int
) : () -> Any? {
    /**
     * Both cases match: the owner's factory when it is a HasDefaultViewModelProviderFactory, else the
     * fragment's.
     */
    override fun invoke(): Any? {
        // caseIndex changes nothing observable here; reading lazyOwner.value forces the Lazy on
        // the first call.
        return when (caseIndex) {
            0 -> {
                ((lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory)
            }
            else -> {
                ((lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory)
            }
        }
    }
}
