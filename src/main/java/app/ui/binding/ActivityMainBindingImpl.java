/*
 * Holds the views of the main activity layout for ActivityMainBinding. mapBindings walks the
 * inflated tree once and fills a five-slot array, with the root at 0 and each id keyed in VIEW_IDS
 * at its slot, and the private constructor casts those slots for the superclass. The layout has no
 * variables, so mDirtyFlags only tracks whether the first pass is still pending, and
 * executeBindings just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.chibatching.lorrivia.R;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityMainBindingImpl extends ActivityMainBinding
{
    /**
     * Keys map to slots 1 to 4; slots 1, 3 and 4 become toolbar, bottom app bar and action button,
     * and slot 2 is not kept.
     */
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags;
    
    static {
        (VIEW_IDS = new SparseIntArray()).put(R.id.toolbar, 1);
        ActivityMainBindingImpl.VIEW_IDS.put(R.id.nav_host_fragment, 2);
        ActivityMainBindingImpl.VIEW_IDS.put(R.id.bottomBar, 3);
        ActivityMainBindingImpl.VIEW_IDS.put(R.id.fab, 4);
    }
    
    public ActivityMainBindingImpl(final View view) {
        // Five slots cover the root plus the four keyed ids; the root cast below fails unless the
        // layout's root is a CoordinatorLayout.
        this(view, mapBindings(null, view, 5, null, ActivityMainBindingImpl.VIEW_IDS));
    }
    
    private ActivityMainBindingImpl(final View view, final Object[] bindings) {
        super(view, (BottomAppBar)bindings[3], (FloatingActionButton)bindings[4], (Toolbar)bindings[1]);
        // Held at -1 while the superclass and the tags are set up, then narrowed to bit 1 once
        // construction is done.
        this.mDirtyFlags = -1L;
        ((CoordinatorLayout)bindings[0]).setTag(null);
        this.setRootTag(view);
        synchronized (this) {
            // There are no variables, so bit 1 alone stands for everything.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        // Nothing is bound here; a pass only clears the pending flags so hasPendingBindings turns false.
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
        // Schedules a pass without changing mDirtyFlags.
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Accepts every id, stores nothing and reports it as handled.
        return true;
    }
}
