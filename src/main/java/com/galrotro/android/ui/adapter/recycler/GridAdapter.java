package com.galrotro.android.ui.adapter.recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose rows may span several columns of a grid of {@code max} columns.
 */
public abstract class GridAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Returns how many of the max columns the item at position occupies.
     */
    public abstract int getSpanCountForPosition(int position, int max);
}
