package com.galrotro.android.ui.adapter.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A view holder that binds one item of type T.
 */
public abstract class ViewHolderData<T> extends RecyclerView.ViewHolder {

    public ViewHolderData(View itemView) {
        super(itemView);
    }

    /**
     * Every call goes to onBindData, so subclasses put their binding there.
     */
    public void bindData(T data) {
        onBindData(data);
    }

    protected abstract void onBindData(T data);
}
