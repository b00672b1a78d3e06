/*
 * Fills a menu card from a string resource id, a drawable resource id and a click listener. Each
 * setter stores its value, sets one dirty bit and requests a rebind. executeBindings then copies
 * and clears the flags under the lock and reloads only the parts whose bit, or the everything bit
 * 8, is set: the label text, the icon drawable or the card's listener. Resource ids are resolved
 * through the root view's context at bind time.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Bits: 1 = text resource, 2 = click listener, 4 = icon resource, 8 = everything. Masks 0x9, 0xA
 * and 0xC each pair one input with bit 8.
 */
public final class CardMainItemBindingImpl extends ViewDataBinding
{
    public View.OnClickListener clickListener;
    public final MaterialCardView cardView;
    public final ImageView imageView;
    public final TextView labelView;
    public long mDirtyFlags;
    /**
     * Read only when bit 1 or 8 is pending; setVariable id 6 assigns it directly.
     */
    public int textRes;
    /**
     * Resolved with ContextCompat.getDrawable on each icon pass.
     */
    public int iconRes;
    
    public CardMainItemBindingImpl(final View view) {
        // Three slots: the card view at 0 (the root), the image at 1 and the label at 2.
        this(view, mapBindings(null, view, 3, null, null));
    }
    
    private CardMainItemBindingImpl(final View view, final Object[] mapBindings) {
        super(null, view, 0);
        this.imageView = (ImageView)mapBindings[1];
        this.labelView = (TextView)mapBindings[2];
        this.mDirtyFlags = -1L;
        this.imageView.setTag(null);
        (this.cardView = (MaterialCardView)mapBindings[0]).setTag(null);
        this.labelView.setTag(null);
        this.setRootTag(view);
        synchronized (this) {
            // Only bit 8 is pending after construction, so the first pass binds text, icon and
            // listener together.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }
    
    public final void setClickHandler(final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }
    
    public final void setIconRes(final int iconRes) {
        this.iconRes = iconRes;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        // Property id 3 matches the setVariable id that routes here.
        this.notifyPropertyChanged(3);
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and clearing in one locked step keeps a change made during the pass for the
            // next one.
            this.mDirtyFlags = 0L;
        }
        final int textRes = this.textRes;
        final View.OnClickListener clickListener = this.clickListener;
        final int iconRes = this.iconRes;
        final long textChanged = dirtyFlags & 0x9L;
        Drawable drawable = null;
        String string;
        // textRes must hold a valid string id whenever bit 1 or 8 is pending; as an int field it
        // starts at 0.
        if (textChanged != 0L) {
            string = this.getRoot().getContext().getString(textRes);
        }
        else {
            string = null;
        }
        final long listenerChanged = dirtyFlags & 0xAL;
        final long iconChanged = dirtyFlags & 0xCL;
        // Worked: after construction dirtyFlags is 8, so 0x9, 0xA and 0xC are all nonzero and
        // text, icon and listener all bind; a later setIconRes alone leaves 4, so only the icon is
        // reloaded.
        if (iconChanged != 0L) {
            drawable = ContextCompat.getDrawable(this.getRoot().getContext(), iconRes);
        }
        if (iconChanged != 0L) {
            this.imageView.setImageDrawable(drawable);
        }
        if (listenerChanged != 0L) {
            // A null listener is passed through as it is.
            this.cardView.setOnClickListener(clickListener);
        }
        if (textChanged != 0L) {
            TextViewBindingAdapter.setText(this.labelView, string);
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
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Variables: 6 = text resource, 2 = click listener, 3 = icon resource. A null Integer
        // fails on unboxing with NullPointerException.
        if (6 == variableId) {
            // Stored without a setter method, but it marks bit 1 and requests a rebind just as the
            // setters do.
            this.textRes = (Integer)value;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(6);
            this.requestRebind();
        }
        else if (2 == variableId) {
            this.setClickHandler((View.OnClickListener)value);
        }
        else {
            if (3 != variableId) {
                return false;
            }
            this.setIconRes((Integer)value);
        }
        return true;
    }
}
