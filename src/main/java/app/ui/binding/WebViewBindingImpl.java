package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.chibatching.lorrivia.R;

/**
 * Binds no variables; the web view in slot 0 is the only view, and bit 1 stands for everything.
 */
public final class WebViewBindingImpl extends d0.g_2
{
    public static final int VIEW;
    public final WebView webView;
    public long mDirtyFlags;
    
    static {
        VIEW = 0;
    }
    
    public WebViewBindingImpl(final View view) {
        this(view, (WebView)d0.g_2.s0(view, 1, null)[0]);
    }
    
    private WebViewBindingImpl(final View view, final WebView webView) {
        super(null, view, 0);
        this.webView = webView;
        this.mDirtyFlags = -1L;
        this.webView.setTag(null);
        this.x0(view);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.v0();
    }
    
    /** The binding of a view inflated from the web view layout. */
    public static WebViewBindingImpl bind(final View view) {
        return (WebViewBindingImpl) ViewDataBinding.bind(null, view, R.layout.fragment_web_view);
    }

    @Override
    public final void o0() {
        // A pass only clears the flags so q0 turns false; nothing on the web view is changed here.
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
