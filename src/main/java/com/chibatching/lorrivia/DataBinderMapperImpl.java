/*
 * Resolves layout resource ids to this module's binding classes. The static block maps each of
 * eleven R.layout ids to an index from 1 to 11. getDataBinder uses that index to pick a case,
 * which compares the root view's tag with the expected "layout/<name>_0" string before it builds
 * the binding. An unregistered id gives null from both getDataBinder overloads;
 * collectDependencies names three other mappers, and getLayoutId and convertBrIdToString return
 * only 0 and null.
 */
package com.chibatching.lorrivia;

import app.ui.binding.FragmentProgressAdDialogBindingImpl;
import app.ui.binding.ActivityMainBindingImpl;
import app.ui.binding.ViewAdBindingImpl;
import binding.ViewHwAdjustButtonsBindingImpl;
import app.ui.binding.CardMainItemBindingImpl;
import app.ui.binding.ViewControlButtonsBindingImpl;
import app.ui.binding.ListItemManageSubscriptionBindingImpl;
import app.ui.binding.ActivityBillingBindingImpl;
import app.ui.binding.CardBillingItemBindingImpl;
import app.ui.binding.FragmentMainMenuBindingImpl;
import app.ui.binding.FragmentWebViewBindingImpl;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are the switch indices. get returns 0 for a missing key, so
     * 0 stands for unregistered and every stored value is positive.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(11);

    @Override
    public final List collectDependencies() {
        // Capacity 3 fits the three mappers added. The last is the common module's mapper, whose
        // own table is empty, so it returns no bindings itself.
        ArrayList mappers = new ArrayList(3);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
        mappers.add(new com.chibatching.common.DataBinderMapperImpl());
        return mappers;
    }

    static {
        // Each value must match a case in the switch in getDataBinder, so adding a layout needs an entry here
        // and a case there.
        layoutIds.put(R.layout.activity_billing, 1);
        layoutIds.put(R.layout.activity_main, 2);
        layoutIds.put(R.layout.card_billing_item, 3);
        layoutIds.put(R.layout.card_main_item, 4);
        layoutIds.put(R.layout.fragment_main_menu, 5);
        layoutIds.put(R.layout.fragment_progress_ad_dialog, 6);
        layoutIds.put(R.layout.fragment_web_view, 7);
        layoutIds.put(R.layout.list_item_manage_subscription, 8);
        layoutIds.put(R.layout.view_ad, 9);
        layoutIds.put(R.layout.view_control_buttons, 10);
        layoutIds.put(R.layout.view_hw_adjust_buttons, 11);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, a layout not put in the static block yields 0 here and returns null without
        // its tag being read.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A registered layout whose root view lacks a tag throws instead of returning null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts only the tag ending in _0; any other tag for a known layout throws
        // IllegalArgumentException naming the layout and the tag received.
        switch (localizedLayoutId) {
            case 1:
                if ("layout/activity_billing_0".equals(tag)) {
                    return new ActivityBillingBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_billing is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            case 3:
                if ("layout/card_billing_item_0".equals(tag)) {
                    return new CardBillingItemBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for card_billing_item is invalid. Received: " + tag);
            case 4:
                if ("layout/card_main_item_0".equals(tag)) {
                    return new CardMainItemBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for card_main_item is invalid. Received: " + tag);
            case 5:
                if ("layout/fragment_main_menu_0".equals(tag)) {
                    return new FragmentMainMenuBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_main_menu is invalid. Received: " + tag);
            case 6:
                if ("layout/fragment_progress_ad_dialog_0".equals(tag)) {
                    return new FragmentProgressAdDialogBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_progress_ad_dialog is invalid. Received: " + tag);
            case 7:
                if ("layout/fragment_web_view_0".equals(tag)) {
                    return new FragmentWebViewBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
            case 8:
                if ("layout/list_item_manage_subscription_0".equals(tag)) {
                    return new ListItemManageSubscriptionBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for list_item_manage_subscription is invalid. Received: " + tag);
            case 9:
                if ("layout/view_ad_0".equals(tag)) {
                    return new ViewAdBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for view_ad is invalid. Received: " + tag);
            case 10:
                if ("layout/view_control_buttons_0".equals(tag)) {
                    // Binding is set up inline: map the child views once, clear their tags and request a rebind.
                    Object[] bindings = ViewControlButtonsBindingImpl.mapBindings(view, 5, ViewControlButtonsBindingImpl.VIEW_IDS);
                    // mapBindings finds 5 views at indices 0 to 4. The constructor takes them in
                    // the order 1, 0, 4, 3, 2, cast to ImageView, RelativeLayout, TextView,
                    // ImageView, ImageView, so a change to the layout's views must change the
                    // count, the order and the casts together.
                    ViewControlButtonsBindingImpl viewControlButtonsBindingImpl = new ViewControlButtonsBindingImpl(view, (ImageView) bindings[1], (RelativeLayout) bindings[0], (TextView) bindings[4], (ImageView) bindings[3], (ImageView) bindings[2]);
                    // All bits are set with -1L before the child tags are cleared; the value is
                    // replaced by 4L below.
                    viewControlButtonsBindingImpl.mDirtyFlags = -1L;
                    viewControlButtonsBindingImpl.nextBtn.setTag(null);
                    viewControlButtonsBindingImpl.container.setTag(null);
                    viewControlButtonsBindingImpl.openButton.setTag(null);
                    viewControlButtonsBindingImpl.wBodyView.setTag(null);
                    // The binding is stored on the root view under the R.id.dataBinding key, which
                    // leaves the layout tag read above in place.
                    view.setTag(R.id.dataBinding, viewControlButtonsBindingImpl);
                    // The flags are written under the binding's own monitor, and only after that
                    // is invalidateAll called.
                    synchronized (viewControlButtonsBindingImpl) {
                        viewControlButtonsBindingImpl.mDirtyFlags = 4L;
                    }
                    viewControlButtonsBindingImpl.invalidateAll();
                    return viewControlButtonsBindingImpl;
                }
                throw new IllegalArgumentException("The tag for view_control_buttons is invalid. Received: " + tag);
            case 11:
                if ("layout/view_hw_adjust_buttons_0".equals(tag)) {
                    return new ViewHwAdjustButtonsBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for view_hw_adjust_buttons is invalid. Received: " + tag);
            // Reached only for a table value with no case; values 1 to 11 all have one.
            default:
                return null;
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before views[0] is read. Otherwise the checks match the
        // single-view overload, but a registered layout with a tagged first view still gets null,
        // since no case builds a binding from several views.
        if (views.length == 0) {
            return null;
        }
        if (layoutIds.get(layoutId) <= 0) {
            return null;
        }
        if (views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // Any tag, null included, maps to 0, so no layout id is ever found by tag.
        return 0;
    }

    @Override
    public final String convertBrIdToString(int id) {
        // No BR id has a name here; null is returned for every id.
        return null;
    }
}
