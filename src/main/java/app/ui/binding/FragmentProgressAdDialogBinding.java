/*
 * Declares the views and view model of the progress ad dialog layout for
 * FragmentProgressAdDialogBindingImpl to bind. It inflates that layout through DataBindingUtil,
 * which returns the binding registered for it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ads.AdViewModel;

import com.chibatching.lorrivia.R;

import com.google.android.gms.ads.AdView;

public abstract class FragmentProgressAdDialogBinding extends ViewDataBinding {
    
    public static final int VIEW;
    public final AdView adView;
    public final ProgressBar progressBar;
    public final TextView textView;
    /**
     * Read by the implementation on each pass. Null is allowed and gives a visible progress bar
     * with the default message.
     */
    public AdViewModel viewModel;
    
    static {
        VIEW = 0;
    }
    
    public FragmentProgressAdDialogBinding(View view, AdView adView, ProgressBar progressBar, TextView textView) {
        // The 2 matches the two local field ids, 0 for visibility and 1 for the message resource,
        // that FragmentProgressAdDialogBindingImpl.onFieldChange accepts.
        super(null, view, 2);
        this.adView = adView;
        this.progressBar = progressBar;
        this.textView = textView;
    }
    
    /**
     * The implementation stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(final AdViewModel viewModel);

    public static FragmentProgressAdDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated root is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_progress_ad_dialog, root, attachToRoot);
    }
}
