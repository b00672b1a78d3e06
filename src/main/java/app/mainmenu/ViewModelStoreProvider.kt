/*
 * Reads the lazy owner on demand and returns either its ViewModelStore or its default
 * CreationExtras, the two inputs a ViewModel lookup takes.
 */
package app.mainmenu

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelStoreProvider(
        val lazyOwner: Lazy<*>,
        val caseIndex: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            // Indices 0 and 2 return the store and need a ViewModelStoreOwner; any other owner
            // makes the hard cast throw ClassCastException.
            0 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
            // Falls back to CreationExtras.Empty when the owner is not a HasDefaultViewModelProviderFactory.
            1 -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            2 -> (lazyOwner.value as ViewModelStoreOwner).viewModelStore
            else -> (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
}
