/*
 * Holds the views of the billing screen layout, the coordinator layout, recycler view and toolbar,
 * which the implementation hands in after mapping them. It also holds the view model field that
 * setViewModel fills.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.billing.BillingViewModel;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * The 1 passed up matches the single local field id, 0, that ActivityBillingBindingImpl.onFieldChange accepts for
 * the state LiveData.
 */
public abstract class ActivityBillingBinding extends ViewDataBinding {

    public final CoordinatorLayout coordinatorLayout;
    public final EpoxyRecyclerView recyclerView;
    public final Toolbar toolbar;
    public BillingViewModel viewModel;
    
    public ActivityBillingBinding(View view, CoordinatorLayout coordinatorLayout, EpoxyRecyclerView recyclerView, Toolbar toolbar) {
        super(null, view, 1);
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    
    /**
     * ActivityBillingBindingImpl stores the view model, sets dirty bit 2, notifies variable 8 and
     * requests a rebind.
     */
    public abstract void setViewModel(final BillingViewModel viewModel);
}
