/*
 * Binds the billing screen's frame visibility to a view model's LiveData<BillingState>. The frame
 * is set GONE when the state value is COMPLETED, and VISIBLE otherwise. setViewModel,
 * setVariable(8, ...) and onFieldChange set bits in mDirtyFlags under the instance lock.
 * executeBindings takes and clears those bits in one step, then reads the view model and writes
 * the frame. The constructor ends with the everything bit set, so the first pass applies the
 * initial visibility.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;

import app.billing.BillingState;
import app.billing.BillingViewModel;

import com.chibatching.lorrivia.R;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class ActivityBillingBindingImpl extends ActivityBillingBinding
{
    /**
     * Maps the toolbar and recycler view ids to binding slots 2 and 3, which mapBindings fills by
     * id.
     */
    public static final SparseIntArray VIEW_IDS;
    public final FrameLayout frameLayout;
    public long mDirtyFlags;
    
    static {
        (VIEW_IDS = new SparseIntArray()).put(R.id.toolbar, 2);
        ActivityBillingBindingImpl.VIEW_IDS.put(R.id.recycler_view, 3);
    }
    
    public ActivityBillingBindingImpl(final View view) {
        // Four slots, 0 to 3, match the casts in the private constructor: the coordinator root,
        // the frame, the toolbar and the recycler view.
        this(view, mapBindings(null, view, 4, null, ActivityBillingBindingImpl.VIEW_IDS));
    }
    
    private ActivityBillingBindingImpl(final View view, final Object[] bindings) {
        super(view, (CoordinatorLayout)bindings[0], (EpoxyRecyclerView)bindings[3], (Toolbar)bindings[2]);
        // All bits are set while setRootTag runs, so hasPendingBindings reports pending work; then only bit 4 is left,
        // which stands for everything.
        this.mDirtyFlags = -1L;
        this.coordinatorLayout.setTag(null);
        (this.frameLayout = (FrameLayout)bindings[1]).setTag(null);
        this.setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // Schedules executeBindings with bit 4, so every expression is evaluated once.
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock keeps any bit set by another thread after this
            // point for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final BillingViewModel viewModel = this.viewModel;
        // Bits: 1 = state value, 2 = view model, 4 = everything
        final long changed = dirtyFlags & 0x7L;
        int visibility = View.VISIBLE;
        if (changed != 0L) {
            LiveData<BillingState> state;
            if (viewModel != null) {
                // The state is re-read on every pass, so a new view model moves the LiveData
                // registration to its own state.
                state = viewModel.getState();
            }
            else {
                state = null;
            }
            // Slot 0 here is the localFieldId that onFieldChange receives when this LiveData's
            // value changes.
            this.updateLiveDataRegistration(0, state);
            final BillingState value = state != null ? state.getValue() : null;
            // A null view model or a null state value makes completed false, so the frame stays
            // VISIBLE.
            final boolean completed = value == BillingState.COMPLETED;
            if (changed != 0L) {
                dirtyFlags |= completed ? 0x10L : 0x8L;
            }
            // The frame is hidden once the state is completed
            if (completed) {
                visibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            // Example: a COMPLETED value with dirtyFlags 0x1 gives changed 0x1 and GONE; any other
            // value leaves VISIBLE.
            this.frameLayout.setVisibility(visibility);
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
        // Only local field 0, the id passed with state to updateLiveDataRegistration in
        // executeBindings, together with field id 0, marks bit 1; anything else is ignored.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public final void setViewModel(final BillingViewModel viewModel) {
        // The field is assigned before bit 2 is set, so a pass that sees the bit also reads the
        // new model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // Property id 8 is the same id that setVariable accepts.
        this.notifyPropertyChanged(8);
        this.requestRebind();
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        if (8 != variableId) {
            return false;
        }
        this.setViewModel((BillingViewModel)value);
        return true;
    }
}
