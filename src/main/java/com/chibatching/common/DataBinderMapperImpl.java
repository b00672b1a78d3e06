package com.chibatching.common;

import android.util.SparseIntArray;
import android.view.View;

import d0.b_2;
import d0.g_2;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends b_2 {
    /**
     * This table is empty, so get returns 0 for every id and both b and c return null before any
     * tag is checked.
     */
    public static final SparseIntArray emptyIds = new SparseIntArray(0);

    @Override
    public final List a() {
        // Capacity 1 matches the single mapper added.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final g_2 b(View view, int layoutId) {
        if (emptyIds.get(layoutId) <= 0) {
            return null;
        }
        if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final g_2 c(View[] views, int layoutId) {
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
}
