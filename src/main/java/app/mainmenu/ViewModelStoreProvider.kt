package app.mainmenu

import androidx.lifecycle.i_2
import androidx.lifecycle.k0_2

class ViewModelStoreProvider(
        val lazyOwner: Lazy<*>,
        val caseIndex: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> (lazyOwner.value as k0_2).h()
            // Falls back to r0.a_2.b when the owner is not an i_2 or e() is null.
            1 -> (lazyOwner.value as? i_2)?.e() ?: r0.a_2.b
            2 -> (lazyOwner.value as k0_2).h()
            else -> (lazyOwner.value as? i_2)?.e() ?: r0.a_2.b
        }
    }
}
