package j3

import android.view.View
import com.chibatching.lorrivia.R

/** The button layer's binding adapter (app/ui/binding/ItemStatusBindingImpl): the large-button setting. */
object a_2 {
    /** Sizes a control button to the large or the normal button size. */
    @JvmStatic
    fun d0(view: View, large: Boolean) {
        val size = view.resources.getDimensionPixelSize(
            if (large) R.dimen.control_button_size_large else R.dimen.control_button_size
        )
        view.layoutParams = view.layoutParams.apply {
            width = size
            height = size
        }
    }
}
