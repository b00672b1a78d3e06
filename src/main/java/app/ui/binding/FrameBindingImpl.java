package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Binds no variables; the frame in slot 0 is the only view, and bit 1 stands for everything.
 */
public final class FrameBindingImpl extends d0.g_2
{
    public final FrameLayout frameLayout;
    public long mDirtyFlags;
    
    public FrameBindingImpl(final View view) {
        this(view, (FrameLayout)d0.g_2.s0(view, 1, null)[0]);
    }
    
    private FrameBindingImpl(final View view, final FrameLayout frameLayout) {
        super(null, view, 0);
        this.frameLayout = frameLayout;
        this.mDirtyFlags = -1L;
        this.frameLayout.setTag(null);
        this.x0(view);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.v0();
    }
    
    @Override
    public final void o0() {
        // A pass only clears the flags so q0 turns false; the frame itself is never changed here.
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
        return true;
    }
}
