/*
 * Holds the ad layout, whose root is itself a FrameLayout. With no variables the binding only
 * keeps that view and clears its single pending flag on the first pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binds no variables; the frame in slot 0 is the only view, and bit 1 stands for everything.
 */
public final class ViewAdBindingImpl extends ViewDataBinding
{
    public final FrameLayout frameLayout;
    public long mDirtyFlags;
    
    public ViewAdBindingImpl(final View view) {
        // There is one slot, the root, so the cast fails unless the layout's root is a
        // FrameLayout.
        this(view, (FrameLayout)mapBindings(null, view, 1, null, null)[0]);
    }
    
    private ViewAdBindingImpl(final View view, final FrameLayout frameLayout) {
        super(null, view, 0);
        this.frameLayout = frameLayout;
        this.mDirtyFlags = -1L;
        this.frameLayout.setTag(null);
        this.setRootTag(view);
        synchronized (this) {
            // Bit 1 stays pending until the first requested pass runs.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        // A pass only clears the flags so hasPendingBindings turns false; the frame itself is never changed here.
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
        // Schedules a pass without touching mDirtyFlags.
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields exist, so nothing is reported.
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Accepts every id and ignores the value.
        return true;
    }
}
