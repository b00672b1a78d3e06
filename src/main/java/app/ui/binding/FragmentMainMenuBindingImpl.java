/*
 * Holds the main menu layout, whose root is itself the EpoxyRecyclerView. The binding only keeps
 * that view and tracks whether its first, empty pass has run.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * Binds no variables: the single view in slot 0 is kept, and after construction mDirtyFlags holds
 * at most bit 1, meaning everything.
 */
public final class FragmentMainMenuBindingImpl extends ViewDataBinding
{
    public static final int VIEW;
    public final EpoxyRecyclerView recyclerView;
    public long mDirtyFlags;
    
    static {
        VIEW = 0;
    }
    
    public FragmentMainMenuBindingImpl(final View view) {
        // There is one slot, the root, so the cast fails unless the layout's root is an
        // EpoxyRecyclerView.
        this(view, (EpoxyRecyclerView)mapBindings(null, view, 1, null, null)[0]);
    }
    
    private FragmentMainMenuBindingImpl(final View view, final EpoxyRecyclerView recyclerView) {
        super(null, view, 0);
        this.recyclerView = recyclerView;
        this.mDirtyFlags = -1L;
        this.recyclerView.setTag(null);
        this.setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    /**
     * With nothing to bind, a pass only clears the flags so hasPendingBindings turns false.
     */
    @Override
    public final void executeBindings() {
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
        // Only schedules a pass; mDirtyFlags is not changed.
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Every id is accepted and its value ignored.
        return true;
    }
}
