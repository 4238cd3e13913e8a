/*
 * Each get method reuses the holder found in a recycled view's tag, or asks the subclass for a new
 * one, then has the subclass bind it by position. Items sit in one list that getCount, getItem and
 * indexOf read. setData and setEnabled both end in notifyDataSetChanged, so the spinner redraws.
 */
package com.galrotro.android.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A spinner adapter that builds its selected view and its drop-down rows from view holders.
 */
public abstract class MaterialSpinnerAdapter<DataType, NormalViewHolder extends RecyclerView.ViewHolder,
        DropDownViewHolder extends RecyclerView.ViewHolder> extends BaseAdapter {

    protected final List<DataType> data = new ArrayList<>();
    /**
     * Not read here; subclasses can check it while binding, since setEnabled redraws every row.
     */
    protected boolean enabled = true;

    public abstract NormalViewHolder onCreateNormalViewHolder(ViewGroup parent);

    public abstract DropDownViewHolder onCreateDropDownViewHolder(ViewGroup parent);

    public abstract void onBindNormalViewHolder(NormalViewHolder holder, int position);

    public abstract void onBindDropDownViewHolder(DropDownViewHolder holder, int position);

    public int indexOf(DataType item) { return data.indexOf(item); }

    public List<DataType> getData() {
        // Returns the live list; editing it directly skips notifyDataSetChanged.
        return data;
    }

    public void setData(List<DataType> data) {
        // Copying first lets getData() itself be passed in, because clearing before copying would
        // empty the list being added.
        List<DataType> copy = new ArrayList<>(data);
        this.data.clear();
        this.data.addAll(copy);
        notifyDataSetChanged();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public DataType getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when items are inserted or removed.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        NormalViewHolder holder = convertView != null && convertView.getTag() instanceof RecyclerView.ViewHolder
                ? (NormalViewHolder) convertView.getTag()
                : onCreateNormalViewHolder(parent);
        // Tagging the view with its holder lets the next call with this convertView reuse it.
        holder.itemView.setTag(holder);
        onBindNormalViewHolder(holder, position);
        return holder.itemView;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        DropDownViewHolder holder = convertView != null && convertView.getTag() instanceof RecyclerView.ViewHolder
                ? (DropDownViewHolder) convertView.getTag()
                : onCreateDropDownViewHolder(parent);
        holder.itemView.setTag(holder);
        onBindDropDownViewHolder(holder, position);
        return holder.itemView;
    }
}
