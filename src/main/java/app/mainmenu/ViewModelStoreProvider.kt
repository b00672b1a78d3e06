package app.mainmenu

import androidx.lifecycle.HasDefaultViewModelProviderFactory as i_2
import androidx.lifecycle.ViewModelStoreOwner as k0_2
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelStoreProvider(
        val lazyOwner: Lazy<*>,
        val caseIndex: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> (lazyOwner.value as k0_2).viewModelStore
            // Falls back to r0.a_2.b when the owner is not an i_2 or e() is null.
            1 -> (lazyOwner.value as? i_2)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            2 -> (lazyOwner.value as k0_2).viewModelStore
            else -> (lazyOwner.value as? i_2)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
}
