/*
 * Builds no bindings itself. Every layout id misses the empty table, so both getDataBinder
 * overloads return null, getLayoutId returns 0 and convertBrIdToString returns null. Its only
 * contribution is collectDependencies, which gives the framework the base-adapters mapper in a
 * one-element list.
 */
package com.chibatching.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * This table is empty, so get returns 0 for every id and both getDataBinder methods return null before any
     * tag is checked.
     */
    public static final SparseIntArray emptyIds = new SparseIntArray(0);

    @Override
    public final List collectDependencies() {
        ArrayList mappers = new ArrayList(1);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (emptyIds.get(layoutId) <= 0) {
            return null;
        }
        if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before views[0] is read, which would otherwise throw
        // ArrayIndexOutOfBoundsException.
        if (views.length == 0) {
            return null;
        }
        if (emptyIds.get(layoutId) <= 0) {
            return null;
        }
        if (views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // No tag maps to a layout here, null included.
        return 0;
    }

    @Override
    public final String convertBrIdToString(int id) {
        return null;
    }
}
