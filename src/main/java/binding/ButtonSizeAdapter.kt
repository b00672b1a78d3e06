package binding

import android.view.View
import com.chibatching.lorrivia.R

/** The button layer's binding adapter (app/ui/binding/ViewControlButtonsBindingImpl): the large-button setting. */
object ButtonSizeAdapter {
    /** Sizes a control button to the large or the normal button size. */
    @JvmStatic
    fun setLargeButton(view: View, large: Boolean) {
        val size = view.resources.getDimensionPixelSize(
            if (large) R.dimen.control_button_size_large else R.dimen.control_button_size
        )
        view.layoutParams = view.layoutParams.apply {
            width = size
            height = size
        }
    }
}
