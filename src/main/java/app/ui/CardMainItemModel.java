/*
 * Epoxy data-binding model for a main menu card, drawn with card_main_item, holding an icon
 * resource id, a title resource id and a plain View.OnClickListener. The ids take part in equality
 * by value, the listener only by whether it is set. A full bind sets variables 3, 6 and 2 in that
 * order and throws at the first one the layout lacks. A rebind against an earlier model of this
 * class sets only the ids that changed, and sets the listener only when exactly one side is null.
 */
package app.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import com.chibatching.lorrivia.R;

public final class CardMainItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CardMainItemModel)) return false;
        if (!super.equals(o)) return false;
        CardMainItemModel that = (CardMainItemModel)o;
        // Resource ids are compared as plain ints, so a different icon or title makes the models
        // unequal.
        if (iconResId != that.iconResId) return false;
        if (titleResId != that.titleResId) return false;
        if ((clickListener == null) != (that.clickListener == null)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // For super hash h, icon 5, title 7 and a set listener, the result is
        // ((h*28629151+5)*31+7)*31+1, wrapping on int overflow.
        int result = super.hashCode() * 28629151;
        result = result + iconResId;
        result = 31 * result + titleResId;
        // The listener adds only 1 or 0, matching equals.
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
    {
        super.addTo(controller);
        // The model is added first, then checked by the debug validation.
        this.addWithDebugValidation(controller);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dbinding) {
        // If the icon variable is missing, the title and listener are never set on this binding.
        if (!dbinding.setVariable(3, iconResId)) {
            throw new IllegalStateException("The attribute iconResId was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!dbinding.setVariable(6, titleResId)) {
            throw new IllegalStateException("The attribute titleResId was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!dbinding.setVariable(2, clickListener)) {
            throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding dbinding, EpoxyModel<?> previousModel) {
        // A null previous model or one of another class gets the full bind above.
        if (!(previousModel instanceof CardMainItemModel)) {
            setDataBindingVariables(dbinding);
        } else {
            CardMainItemModel that = (CardMainItemModel)previousModel;
            // Only ids that differ from the previous model are pushed, which skips needless
            // binding updates.
            if (iconResId != that.iconResId) {
                dbinding.setVariable(3, iconResId);
            }
            if (titleResId != that.titleResId) {
                dbinding.setVariable(6, titleResId);
            }
            // A listener swapped for another non-null one does not pass this check.
            if ((clickListener == null) != (that.clickListener == null)) {
                dbinding.setVariable(2, clickListener);
            }
        }
    }

    @Override
    public final String toString() {
        return "CardMainItemBindingModel_{iconResId=" + iconResId + ", titleResId=" + titleResId + ", clickListener=" + clickListener + "}" + super.toString();
    }

    /**
     * Each setter calls onMutation() before the write and returns this, so calls can be chained.
     */
    public final CardMainItemModel setClickListener(android.view.View.OnClickListener clickListener)
    {
        onMutation();
        // Unlike the other two models, the listener is stored as given, with no wrapper.
        this.clickListener = clickListener;
        return this;
    }

    public final CardMainItemModel setIconResId(int iconResId)
    {
        onMutation();
        this.iconResId = iconResId;
        return this;
    }

    /**
     * The id goes to id(); unlike the other setters, onMutation() is not called here.
     */
    public final CardMainItemModel setId(long id)
    { super.id(id); return this; }

    public final CardMainItemModel setTitleResId(int titleResId)
    {
        onMutation();
        this.titleResId = titleResId;
        return this;
    }

    /** The builder forms of the setters, as the menu calls them. */
    public final CardMainItemModel titleResId(int titleResId)
    { return setTitleResId(titleResId); }

    public final CardMainItemModel iconResId(int iconResId)
    { return setIconResId(iconResId); }

    public final CardMainItemModel clickListener(View.OnClickListener clickListener)
    { return setClickListener(clickListener); }

    /**
     * These fields are public, so writing them directly skips the onMutation call the setters
     * make.
     */
    public int iconResId;
    public int titleResId;
    public View.OnClickListener clickListener;

    @Override
    public final int getDefaultLayout() {
        // This layout must declare variables 3, 6 and 2.
        return R.layout.card_main_item;
    }

    @Override
    public final void unbind(DataBindingHolder holder)
    { super.unbind(holder); }
}
