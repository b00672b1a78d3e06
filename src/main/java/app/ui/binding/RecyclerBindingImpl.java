package app.ui.binding;

import android.view.View;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * Binds no variables: the single view in slot 0 is kept, and after construction mDirtyFlags holds
 * at most bit 1, meaning everything.
 */
public final class RecyclerBindingImpl extends d0.g_2
{
    public static final int VIEW;
    public final EpoxyRecyclerView recyclerView;
    public long mDirtyFlags;
    
    static {
        VIEW = 0;
    }
    
    public RecyclerBindingImpl(final View view) {
        this(view, (EpoxyRecyclerView)d0.g_2.s0(view, 1, null)[0]);
    }
    
    private RecyclerBindingImpl(final View view, final EpoxyRecyclerView recyclerView) {
        super(null, view, 0);
        this.recyclerView = recyclerView;
        this.mDirtyFlags = -1L;
        this.recyclerView.setTag(null);
        this.x0(view);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.v0();
    }
    
    /**
     * With nothing to bind, a pass only clears the flags so q0 turns false.
     */
    @Override
    public final void o0() {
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
