package com.airbnb.epoxy;

import androidx.databinding.ViewDataBinding;

import binding.DataBinding;

/**
 * com.airbnb.epoxy.DataBindingEpoxyModel under the short names the app's models use: they
 * override i, s, t and q and call the other members below.
 */
public abstract class l_2 extends DataBindingEpoxyModel {

    /** getDefaultLayout */
    public abstract int i();

    /** setDataBindingVariables */
    public abstract void s(DataBinding binding);

    /** setDataBindingVariables against the model bound before */
    public abstract void t(DataBinding binding, EpoxyModel<?> previousModel);

    /** unbind */
    public abstract void q(Object holder);

    @Override
    protected final int getDefaultLayout() {
        return i();
    }

    @Override
    protected final void setDataBindingVariables(ViewDataBinding binding) {
        s((DataBinding) binding);
    }

    @Override
    protected final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
        t((DataBinding) binding, previousModel);
    }

    @Override
    public final void unbind(DataBindingHolder holder) {
        q(holder);
    }

    /** The library's unbind. */
    public final void u(DataBindingHolder holder) {
        super.unbind(holder);
    }

    /** id */
    public final void k(long id) {
        id(id);
    }

    /** onMutation */
    public final void n() {
        onMutation();
    }

    /** validateStateHasNotChangedSinceAdded */
    public final void r(int position, String message) {
        validateStateHasNotChangedSinceAdded(message, position);
    }

    /** addWithDebugValidation */
    public final void d(EpoxyController controller) {
        addWithDebugValidation(controller);
    }
}
