/*
 * Binds the two booleans kept in ViewControlButtonsBinding to the three image buttons.
 * buttonLayerOpen sets their visibilities, and useLargeButton sets their sizes through
 * binding.ButtonSizeAdapter. Each setter stores its value, sets its dirty bit, notifies the id
 * setVariable uses for it and requests a rebind. executeBindings then takes and clears the flags
 * under the lock and applies only the groups whose bit, or bit 4, is pending. The constructor
 * marks no bit, so nothing is applied until a setter runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chibatching.lorrivia.R;

/**
 * Bits: 1 = buttonLayerOpen, 2 = useLargeButton, 4 = everything; masks 0x5 and 0x6 pair each
 * input with bit 4.
 */
public final class ViewControlButtonsBindingImpl extends ViewControlButtonsBinding
{
    /**
     * Gives next_text slot 4 in the array that mapBindings fills.
     */
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags;
    
    static {
        (VIEW_IDS = new SparseIntArray()).put(R.id.next_text, 4);
    }

    /** The layout's views, for the lorrivia DataBinderMapperImpl, which builds this binding itself. */
    public static Object[] mapBindings(final View root, final int numBindings, final SparseIntArray viewsWithIds) {
        // Passes no binding component and no included layouts. The result has numBindings slots,
        // taken from the root's tagged views and the ids in viewsWithIds.
        return mapBindings(null, root, numBindings, null, viewsWithIds);
    }
    
    /**
     * Takes views that were already mapped. No dirty bit is set here.
     */
    public ViewControlButtonsBindingImpl(final View view, final ImageView nextBtn, final RelativeLayout container, final TextView nextText, final ImageView openButton, final ImageView wBodyView) {
        super(view, nextBtn, container, nextText, openButton, wBodyView);
    }
    
    @Override
    public final void setButtonLayerOpen(final boolean buttonLayerOpen) {
        this.mButtonLayerOpen = buttonLayerOpen;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Id 4 is the one setVariable routes to this setter.
        this.notifyPropertyChanged(4);
        this.requestRebind();
    }
    
    @Override
    public final void setUseLargeButton(final boolean useLargeButton) {
        this.mUseLargeButton = useLargeButton;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // Id 7 is the one setVariable routes to this setter.
        this.notifyPropertyChanged(7);
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags under the lock means a bit set by a setter during the
        // view updates stays set for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final boolean buttonLayerOpen = super.mButtonLayerOpen;
        final boolean useLargeButton = super.mUseLargeButton;
        // For example, setButtonLayerOpen(true) alone leaves 0x1. Since 0x1 & 0x5 is nonzero the
        // visibilities update, while 0x1 & 0x6 is 0 and the sizes stay as they are.
        final long buttonLayerOpenChanged = dirtyFlags & 0x5L;
        int nextBtnVisibility = View.VISIBLE;
        int openButtonVisibility;
        if (buttonLayerOpenChanged != 0L) {
            if (buttonLayerOpenChanged != 0L) {
                dirtyFlags |= buttonLayerOpen ? 0x50L : 0x28L;
            }
            // openButton is shown exactly when nextBtn and wBodyView are hidden
            final int shownWhenOpen = buttonLayerOpen ? View.VISIBLE : View.GONE;
            if (buttonLayerOpen) {
                nextBtnVisibility = View.GONE;
            }
            // nextBtnVisibility holds the openButton value until this copy: buttonLayerOpen
            // true gives nextBtn and wBodyView 0, openButton 8; false gives nextBtn and wBodyView
            // 8, openButton 0.
            openButtonVisibility = nextBtnVisibility;
            nextBtnVisibility = shownWhenOpen;
        }
        else {
            // This value only keeps the variable assigned. Visibilities are applied below under
            // the same 0x5 mask, so only when the branch above ran.
            openButtonVisibility = View.VISIBLE;
        }
        final long useLargeButtonChanged = dirtyFlags & 0x6L;
        if ((dirtyFlags & 0x5L) != 0L) {
            // nextBtn and wBodyView always share one visibility value.
            this.nextBtn.setVisibility(nextBtnVisibility);
            this.openButton.setVisibility(openButtonVisibility);
            this.wBodyView.setVisibility(nextBtnVisibility);
        }
        // useLargeButton is applied only when bit 2 or 4 is pending, independent of any
        // visibility change.
        if (useLargeButtonChanged != 0L) {
            binding.ButtonSizeAdapter.setLargeButton(this.nextBtn, useLargeButton);
            binding.ButtonSizeAdapter.setLargeButton(this.openButton, useLargeButton);
            binding.ButtonSizeAdapter.setLargeButton(this.wBodyView, useLargeButton);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a setter has marked work that no pass has taken yet.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        // No dirty bit is added, so the pass this schedules applies only groups a setter already
        // marked.
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Both inputs are plain booleans changed only through the setters, so no observed field
        // exists to react to.
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Variables: 4 = buttonLayerOpen, 7 = useLargeButton. A null Boolean fails on unboxing
        // with NullPointerException.
        if (4 == variableId) {
            // Going through the setter sets the bit, sends the notification and requests the
            // rebind.
            this.setButtonLayerOpen((Boolean)value);
        }
        else {
            if (7 != variableId) {
                // Any other id leaves the state unchanged.
                return false;
            }
            this.setUseLargeButton((Boolean)value);
        }
        return true;
    }
}
