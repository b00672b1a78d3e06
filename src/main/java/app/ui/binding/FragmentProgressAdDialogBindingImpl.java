/*
 * Binds a progress-and-ad dialog. The progress bar's visibility follows the view model's
 * visibility LiveData, and the text follows its messageRes LiveData, falling back to a default
 * string. executeBindings registers the two LiveData in slots 0 and 1, and their changes return
 * through onFieldChange as bits 1 and 2. setViewModel sets bit 4 and the constructor sets bit 8.
 * executeBindings takes and clears the bits under the lock, then updates only the views whose bits
 * are present.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.ads.AdViewModel;

import com.chibatching.lorrivia.R;

import com.google.android.gms.ads.AdView;

public final class FragmentProgressAdDialogBindingImpl extends FragmentProgressAdDialogBinding
{
    /**
     * Maps the ad view id to slot 3; slots 0 to 2 are the root layout, the progress bar and the
     * text view.
     */
    public static final SparseIntArray VIEW_IDS;
    public long mDirtyFlags;
    
    static {
        (VIEW_IDS = new SparseIntArray()).put(R.id.adView, 3);
    }
    
    public FragmentProgressAdDialogBindingImpl(final View view) {
        this(view, mapBindings(null, view, 4, null, FragmentProgressAdDialogBindingImpl.VIEW_IDS));
    }
    
    private FragmentProgressAdDialogBindingImpl(final View view, final Object[] bindings) {
        super(view, (AdView)bindings[3], (ProgressBar)bindings[1], (TextView)bindings[2]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.textView.setTag(null);
        this.setRootTag(view);
        synchronized (this) {
            // Bit 8 alone drives the first pass through both the visibility and the message paths.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }
    
    @Override
    public final void setViewModel(final AdViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        // Property id 8 is the same id that setVariable accepts.
        this.notifyPropertyChanged(8);
        this.requestRebind();
    }
    
    /**
     * Sets bit 1, the visibility path's bit, only for fieldId 0; any other id returns false.
     */
    public final boolean onChangeViewModelVisibility(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final AdViewModel viewModel = this.viewModel;
        String text = null;
        int progressVisibility;
        boolean hasMessage;
        int messageRes;
        // Bits: 1 = visibility value, 2 = message value, 4 = view model, 8 = everything
        if ((dirtyFlags & 0xFL) != 0L) {
            // Mask 0xD covers bits 1, 4 and 8, so a message change alone skips re-reading
            // visibility.
            if ((dirtyFlags & 0xDL) != 0L) {
                LiveData<Integer> visibility;
                if (viewModel != null) {
                    visibility = viewModel.visibility;
                }
                else {
                    visibility = null;
                }
                this.updateLiveDataRegistration(0, visibility);
                Integer value;
                if (visibility != null) {
                    value = visibility.getValue();
                }
                else {
                    value = null;
                }
                if (value != null) {
                    // The Integer is unboxed and later passed to setVisibility unchanged; a null
                    // value falls back to VISIBLE.
                    progressVisibility = value;
                }
                else {
                    progressVisibility = View.VISIBLE;
                }
            }
            else {
                progressVisibility = View.VISIBLE;
            }
            // Mask 0xE covers bits 2, 4 and 8, so a visibility change alone skips the message.
            final long messageChanged = dirtyFlags & 0xEL;
            if (messageChanged != 0L) {
                LiveData<Integer> message;
                if (viewModel != null) {
                    message = viewModel.messageRes;
                }
                else {
                    message = null;
                }
                this.updateLiveDataRegistration(1, message);
                Integer value;
                if (message != null) {
                    value = message.getValue();
                }
                else {
                    value = null;
                }
                // A null or 0 value gives messageRes 0; that or any negative value gives hasMessage
                // false.
                if (value == null) {
                    messageRes = 0;
                }
                else {
                    messageRes = value;
                }
                hasMessage = messageRes > 0;
                if (messageChanged != 0L) {
                    // Of these two bits only 0x20 is read below; it decides whether messageRes is
                    // looked up as a string.
                    dirtyFlags |= hasMessage ? 0x20L : 0x10L;
                }
            }
            else {
                messageRes = 0;
                hasMessage = false;
            }
        }
        else {
            progressVisibility = View.VISIBLE;
            messageRes = 0;
            hasMessage = false;
        }
        // getString is called only for a positive messageRes, so 0 or a negative value never
        // reaches the resource lookup.
        final String messageText = (dirtyFlags & 0x20L) != 0L ? this.getRoot().getContext().getString(messageRes) : null;
        final long messageChanged = dirtyFlags & 0xEL;
        if (messageChanged != 0L) {
            // Example: a null value gives messageRes 0, hasMessage false and bit 0x10, so the text
            // is the default string. A positive value sets 0x20 and uses the looked-up string.
            text = !hasMessage ? this.textView.getResources().getString(R.string.ad_message_default) : messageText;
        }
        if ((dirtyFlags & 0xDL) != 0L) {
            // Example: dirtyFlags 0x2 gives 0x2 & 0xD = 0, so the bar keeps its current visibility
            // and only the text changes.
            this.progressBar.setVisibility(progressVisibility);
        }
        if (messageChanged != 0L) {
            TextViewBindingAdapter.setText(this.textView, text);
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
        // Requests a pass without adding bits, so only bits already pending are applied.
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field ids match the updateLiveDataRegistration calls in executeBindings: 0 for
        // visibility marks bit 1, 1 for the message marks bit 2.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
        // Slot 0 goes to onChangeViewModelVisibility, which sets bit 1.
        return this.onChangeViewModelVisibility(fieldId);
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        if (8 != variableId) {
            return false;
        }
        // A null view model is accepted: the next pass shows the bar VISIBLE and the default text.
        this.setViewModel((AdViewModel)value);
        return true;
    }
}
