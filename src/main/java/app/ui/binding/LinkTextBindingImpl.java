package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Bits: 1 = click listener, 2 = everything; the listener is applied when either is set, hence mask
 * 3.
 */
public final class LinkTextBindingImpl extends d0.g_2
{
    public View.OnClickListener clickListener;
    public long mDirtyFlags;
    public final AppCompatTextView textView;
    
    public LinkTextBindingImpl(final View view) {
        this(view, (AppCompatTextView)d0.g_2.s0(view, 1, null)[0]);
    }
    
    private LinkTextBindingImpl(final View view, final AppCompatTextView textView) {
        super(null, view, 0);
        this.textView = textView;
        this.mDirtyFlags = -1L;
        this.textView.setTag(null);
        this.x0(view);
        synchronized (this) {
            // Bit 2 alone is pending after construction, so the first pass applies the listener
            // even while it is still null.
            this.mDirtyFlags = 2L;
        }
        this.v0();
    }
    
    @Override
    public final void o0() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final View.OnClickListener clickListener = this.clickListener;
        if ((3L & dirtyFlags) != 0x0L) {
            this.textView.setOnClickListener(clickListener);
        }
    }
    
    @Override
    public final boolean q0() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final boolean t0(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }
    
    @Override
    public final boolean y0(final int variableId, final Object value) {
        boolean handled = true;
        // Only variable 2 is accepted; any other id returns false and changes nothing.
        if (2 == variableId) {
            this.clickListener = (View.OnClickListener)value;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.Q(2);
            this.v0();
        }
        else {
            handled = false;
        }
        return handled;
    }
}
