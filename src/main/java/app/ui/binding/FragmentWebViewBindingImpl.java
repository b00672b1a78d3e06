/*
 * Holds the web view layout, whose root is itself the WebView. With no variables the binding only
 * keeps that view, and the static bind looks up the binding for a view of this layout that is
 * already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.chibatching.lorrivia.R;

/**
 * Binds no variables; the web view in slot 0 is the only view, and bit 1 stands for everything.
 */
public final class FragmentWebViewBindingImpl extends ViewDataBinding
{
    public static final int VIEW;
    public final WebView webView;
    public long mDirtyFlags;
    
    static {
        VIEW = 0;
    }
    
    public FragmentWebViewBindingImpl(final View view) {
        // There is one slot, the root, so the cast fails unless the layout's root is a WebView.
        this(view, (WebView)mapBindings(null, view, 1, null, null)[0]);
    }
    
    private FragmentWebViewBindingImpl(final View view, final WebView webView) {
        super(null, view, 0);
        this.webView = webView;
        this.mDirtyFlags = -1L;
        this.webView.setTag(null);
        this.setRootTag(view);
        synchronized (this) {
            // Set after the tag work so that the first requested pass finds a pending flag.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    /** The binding of a view inflated from the web view layout. */
    public static FragmentWebViewBindingImpl bind(final View view) {
        // The cast fails if the view's layout binds to another class.
        return (FragmentWebViewBindingImpl) ViewDataBinding.bind(null, view, R.layout.fragment_web_view);
    }

    @Override
    public final void executeBindings() {
        // A pass only clears the flags so hasPendingBindings turns false; nothing on the web view is changed here.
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
        // Schedules a pass without setting any flag.
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields exist, so nothing is reported.
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Every id is accepted and its value ignored.
        return true;
    }
}
