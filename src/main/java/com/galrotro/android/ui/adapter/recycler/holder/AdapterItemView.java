package com.galrotro.android.ui.adapter.recycler.holder;

/**
 * A list item view that shows one item of type T.
 */
public interface AdapterItemView<T> {
    T getData();

    /**
     * Implementations redraw their view for the new item on each call.
     */
    void setData(T data);
}
