/*
 * Holds the three main-screen views that a concrete binding passes to its constructor; it declares
 * no binding variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityMainBinding extends ViewDataBinding {

    public final BottomAppBar bottomBar;
    public final FloatingActionButton fab;
    public final Toolbar toolbar;
    
    public ActivityMainBinding(View view, BottomAppBar bottomAppBar, FloatingActionButton actionButton, Toolbar toolbar) {
        // Passes 0 to the super constructor; ActivityMainBindingImpl.onFieldChange handles no local field ids
        // and always returns false.
        super(null, view, 0);
        // The parameter names differ from the fields: bottomAppBar goes to bottomBar and
        // actionButton to fab.
        this.bottomBar = bottomAppBar;
        this.fab = actionButton;
        this.toolbar = toolbar;
    }
}
