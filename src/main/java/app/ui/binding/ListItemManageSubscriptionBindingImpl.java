/*
 * Binds one list row, a text view that is also the layout's root, to a click listener. setVariable
 * id 2 stores the listener, marks bit 1 and requests a rebind. executeBindings then copies and
 * clears the flags under the lock and sets the listener on the text view when either bit is
 * pending.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Bits: 1 = click listener, 2 = everything; the listener is applied when either is set, hence mask
 * 3.
 */
public final class ListItemManageSubscriptionBindingImpl extends ViewDataBinding
{
    /**
     * May be null; it is passed to the text view as it is.
     */
    public View.OnClickListener clickListener;
    public long mDirtyFlags;
    public final AppCompatTextView textView;
    
    public ListItemManageSubscriptionBindingImpl(final View view) {
        // There is one slot, the root, so the cast fails unless the layout's root is an
        // AppCompatTextView.
        this(view, (AppCompatTextView)mapBindings(null, view, 1, null, null)[0]);
    }
    
    private ListItemManageSubscriptionBindingImpl(final View view, final AppCompatTextView textView) {
        super(null, view, 0);
        this.textView = textView;
        this.mDirtyFlags = -1L;
        this.textView.setTag(null);
        this.setRootTag(view);
        synchronized (this) {
            // Bit 2 alone is pending after construction, so the first pass applies the listener
            // even while it is still null.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and clearing in one locked step means a listener set during the pass is
            // bound on the next one.
            this.mDirtyFlags = 0L;
        }
        final View.OnClickListener clickListener = this.clickListener;
        if ((3L & dirtyFlags) != 0x0L) {
            this.textView.setOnClickListener(clickListener);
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
        boolean handled = true;
        // Only variable 2 is accepted; any other id returns false and changes nothing.
        if (2 == variableId) {
            // A value that isn't an OnClickListener fails the cast; null is stored.
            this.clickListener = (View.OnClickListener)value;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            // Property id 2 matches the variable id.
            this.notifyPropertyChanged(2);
            this.requestRebind();
        }
        else {
            handled = false;
        }
        return handled;
    }
}
