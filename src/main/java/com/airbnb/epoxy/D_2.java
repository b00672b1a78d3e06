package com.airbnb.epoxy;

/**
 * com.airbnb.epoxy.GeneratedModel under the short names the app's models use: b runs before a
 * bind, a after it.
 */
public interface D_2 extends GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    void a(int position, Object holder);

    void b(int position, Object holder);

    @Override
    default void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        b(position, holder);
    }

    @Override
    default void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        a(position, holder);
    }
}
