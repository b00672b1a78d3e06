/*
 * Binds one billing item card: its title, description and price text, a purchased foreground, and
 * the click listener and clickability. setVariable stores the item with id 1 and routes id 2
 * through setOnClickHandler. Both paths set a dirty bit under the instance lock and request a
 * rebind. executeBindings swaps mDirtyFlags to zero before reading the fields. A purchased item
 * makes the card not clickable, overlays a drawable and shows a fixed string in place of its
 * price.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import billing.BillingItem;

import com.chibatching.lorrivia.R;

import com.google.android.material.card.MaterialCardView;

/**
 * Bits: 1 = item, 2 = click listener, 4 = everything. Higher bits are added only to the local copy
 * in executeBindings.
 */
public final class CardBillingItemBindingImpl extends ViewDataBinding
{
    /**
     * Read only in executeBindings; a null item leaves purchased false, so the card stays
     * clickable and all texts are null.
     */
    public BillingItem item;
    public View.OnClickListener clickListener;
    public final ConstraintLayout cardLayout;
    public final MaterialCardView cardView;
    public long mDirtyFlags;
    public final TextView billingPrice;
    public final TextView mboundView3;
    public final TextView billingTitle;
    
    public CardBillingItemBindingImpl(final View root) {
        // Five slots, 0 to 4, match the casts below, and no id table is passed.
        this(root, mapBindings(null, root, 5, null, null));
    }
    
    private CardBillingItemBindingImpl(final View root, final Object[] mapBindings) {
        super(null, root, 0);
        billingPrice = (TextView)mapBindings[4];
        mboundView3 = (TextView)mapBindings[3];
        billingTitle = (TextView)mapBindings[2];
        mDirtyFlags = -1L;
        cardView = (MaterialCardView)mapBindings[0];
        cardView.setTag(null);
        cardLayout = (ConstraintLayout)mapBindings[1];
        cardLayout.setTag(null);
        billingPrice.setTag(null);
        mboundView3.setTag(null);
        billingTitle.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Leaves only bit 4, so the first pass applies every binding.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
    
    public final void setOnClickHandler(final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // Property id 2 matches the click-listener branch of setVariable.
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final BillingItem item = this.item;
        final View.OnClickListener clickListener = this.clickListener;
        boolean purchased = false;
        boolean clickable;
        Drawable foreground;
        String title;
        String description;
        // Bit 2 alone also reaches here: a new listener recomputes clickable from the current
        // item, while the foreground and texts stay untouched because bits 0x5 are clear.
        if ((dirtyFlags & 0x7L) != 0L) {
            if (item != null) {
                purchased = item.isPurchased();
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                // Not purchased adds 0x28, which sets 0x20 so price comes from the item;
                // purchased adds 0x50 and the price is replaced below.
                dirtyFlags |= purchased ? 0x50L : 0x28L;
            }
            clickable = !purchased;
            final long changed = dirtyFlags & 0x5L;
            // The drawable is loaded only when an item bit is set and the item is purchased.
            foreground = changed != 0L && purchased ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.cardLayout.getContext(), R.drawable.card_purchased_foreground) : null;
            if (changed != 0L && item != null) {
                title = item.getTitle();
                description = item.getDescription();
            }
            else {
                title = null;
                description = null;
            }
        }
        else {
            clickable = false;
            foreground = null;
            title = null;
            description = null;
        }
        // Example: an unpurchased item with bit 1 gives 0x1 | 0x28 = 0x29, bit 0x20 is set, and
        // the price is item.getPrice(). A purchased one gives 0x51, bit 0x20 is clear, and the
        // price is null until it is replaced below.
        String price = (dirtyFlags & 0x20L) != 0L && item != null ? item.getPrice() : null;
        final long itemChanged = dirtyFlags & 0x5L;
        if (itemChanged != 0L) {
            // A purchased item shows a fixed text instead of its price
            if (purchased) {
                price = this.billingPrice.getResources().getString(R.string.billing_purchased);
            }
        }
        else {
            // Without item bits the texts are not written, so this null is never applied.
            price = null;
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            this.cardView.setOnClickListener(clickListener);
            this.cardView.setClickable(clickable);
        }
        if (itemChanged != 0L) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // View.setForeground exists only from API 23, so below that the card shows no
                // overlay.
                this.cardLayout.setForeground(foreground);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billingPrice, price);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, description);
            // The texts are written only when bit 1 or 4 is set, so a listener change alone keeps
            // the current texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billingTitle, title);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so no change callback updates this binding.
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        boolean handled = true;
        if (1 == variableId) {
            // The item has no setter of its own, so its bit, notification and rebind request are
            // done inline here.
            this.item = (BillingItem)value;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(1);
            this.requestRebind();
        }
        else if (2 == variableId) {
            this.setOnClickHandler((View.OnClickListener)value);
        }
        else {
            handled = false;
        }
        return handled;
    }
}
