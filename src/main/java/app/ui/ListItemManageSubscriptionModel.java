/*
 * Epoxy data-binding model for the manage-subscription list item, drawn with
 * list_item_manage_subscription, whose only state is a wrapped click listener. Two such models are
 * equal when the base model parts are equal and both listeners are set or both are null. Binding
 * writes the listener to variable 2, and throws if the layout lacks it.
 */
package app.ui;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;

import com.chibatching.lorrivia.R;

public final class ListItemManageSubscriptionModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ListItemManageSubscriptionModel)) return false;
        if (!super.equals(o)) return false;
        ListItemManageSubscriptionModel that = (ListItemManageSubscriptionModel)o;
        // A model whose listener was replaced by another non-null listener still compares equal.
        if ((clickListener == null) != (that.clickListener == null)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        // The listener adds 1 or 0 to the scaled base hash, which matches equals.
        result = result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public final void handlePostBind(DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(EpoxyController controller)
    { super.addTo(controller); this.addWithDebugValidation(controller); }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dbinding) {
        // This is the only variable, so it is the only failure that can throw here.
        if (!dbinding.setVariable(2, clickListener)) {
            throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dbinding, EpoxyModel<?> previousModel) {
        // Any other previous model, null included, gets the full bind.
        if (!(previousModel instanceof ListItemManageSubscriptionModel)) {
            setDataBindingVariables(dbinding);
        } else {
            ListItemManageSubscriptionModel that = (ListItemManageSubscriptionModel)previousModel;
            // Rebinds only when exactly one of the two listeners is null.
            if ((clickListener == null) != (that.clickListener == null)) {
                dbinding.setVariable(2, clickListener);
            }
        }

    }

    @Override
    public final String toString() {
        return "ListItemManageSubscriptionBindingModel_{clickListener=" + clickListener + "}" + super.toString();
    }

    public WrappedEpoxyModelClickListener clickListener;

    public ListItemManageSubscriptionModel clickListener(OnModelClickListener<? super ListItemManageSubscriptionModel, ?> clickListener) {
        onMutation();
        // The given listener is wrapped before storage, and bindings receive that wrapper.
        this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        // The layout must declare binding variable 2.
        return R.layout.list_item_manage_subscription;
    }

    @Override
    public final void unbind(DataBindingHolder holder)
    { super.unbind(holder); }
}
