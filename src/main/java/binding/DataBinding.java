package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * androidx.databinding.ViewDataBinding as the epoxy models name it: the binding their
 * setDataBindingVariables (s and t) receive. The app's bindings reach it through d0.g_2.
 */
public abstract class DataBinding extends ViewDataBinding {

    protected DataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
