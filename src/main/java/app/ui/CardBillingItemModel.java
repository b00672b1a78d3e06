/*
 * Epoxy data-binding model for one billing item card, drawn with the card_billing_item layout. It
 * holds a BillingItem and a wrapped click listener, and each setter calls onMutation before
 * writing. Equality and hashing compare the item by value but the listener only by whether it is
 * set. Binding pushes both into binding variables 1 and 2; on a rebind against an earlier model of
 * this class, only the values whose comparison differs are pushed again.
 */
package app.ui;

import billing.BillingItem;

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

public final class CardBillingItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CardBillingItemModel)) return false;
        if (!super.equals(o)) return false;
        CardBillingItemModel that = (CardBillingItemModel)o;
        if (billingItem != null ? !billingItem.equals(that.billingItem) : that.billingItem != null) return false;
        // Listeners count as equal when both are set or both are null, so replacing one listener
        // with another leaves the models equal.
        if ((clickListener == null) != (that.clickListener == null)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        result = result + (billingItem != null ? billingItem.hashCode() : 0);
        // The listener adds only 1 or 0, which keeps the hash in step with equals.
        result = 31 * result + (clickListener != null ? 1 : 0);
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
        // setVariable returns false when the layout has no such variable; the item is bound first,
        // so if it fails the listener is never set.
        if (!dbinding.setVariable(1, billingItem)) {
            throw new IllegalStateException("The attribute billingItem was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!dbinding.setVariable(2, clickListener)) {
            throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dbinding, EpoxyModel<?> previousModel) {
        // A null previous model or a model of another class gets a full bind.
        if (!(previousModel instanceof CardBillingItemModel)) {
            setDataBindingVariables(dbinding);
        } else {
            CardBillingItemModel that = (CardBillingItemModel)previousModel;
            if (billingItem != null ? !billingItem.equals(that.billingItem) : that.billingItem != null) {
                dbinding.setVariable(1, billingItem);
            }
            // Pushed again only when exactly one of the two listeners is null, the same test
            // equals uses.
            if ((clickListener == null) != (that.clickListener == null)) {
                dbinding.setVariable(2, clickListener);
            }
        }

    }

    @Override
    public final String toString() {
        return "CardBillingItemBindingModel_{billingItem=" + billingItem + ", clickListener=" + clickListener + "}" + super.toString();
    }

    public BillingItem billingItem;
    public WrappedEpoxyModelClickListener clickListener;

    public CardBillingItemModel item(BillingItem item) {
        onMutation();
        this.billingItem = item;
        return this;
    }

    public CardBillingItemModel clickListener(OnModelClickListener<? super CardBillingItemModel, ?> clickListener) {
        onMutation();
        // The given listener is kept inside a WrappedEpoxyModelClickListener, and this wrapper is
        // what the layout receives.
        this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        // Binding variables 1 and 2 must exist in this layout, or setDataBindingVariables throws.
        return R.layout.card_billing_item;
    }

    @Override
    public final void unbind(DataBindingHolder holder)
    { super.unbind(holder); }
}
