/*
 * Lays out every item of either a ListAdapter or a RecyclerView adapter as a direct child of this
 * LinearLayout, with no scrolling or view recycling. Setting an adapter unregisters the observer
 * from the old one, swaps which adapter field is set, registers again and rebuilds; after that,
 * any change notification rebuilds every child. Each rebuild records each child's position for
 * click dispatch and, when ids are stable, keeps views by id so the next rebuild can offer them to
 * a ListAdapter as convertView. An optional empty view is shown when no adapter is set or it
 * reports zero items.
 */
package com.galrotro.android.ui.widgets;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.RecyclerView;

import com.galrotro.android.ui.adapter.recycler.BaseRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Provides a linear layout as an alternative to list views such as {@link android.widget.ListView} or
 * {@link android.widget.GridView}. AdapterLinearLayout is populated by the views created by the provided
 * ListAdapter or RecyclerView adapter.
 */

public class AdapterLinearLayout extends LinearLayout {

  /**
   * At most one of the two adapter fields is non-null; each setAdapter overload clears the other,
   * and every helper checks the ListAdapter first.
   */
  private ListAdapter adapter;
  private RecyclerView.Adapter recyclerAdapter;
  private View emptyView;
  private OnItemClickListener onItemClickListener;

  /**
   * Observer for the ListAdapter path; on invalidation the kept views are dropped before
   * rebuilding, so no view from the invalid data set is passed back as convertView.
   */
  private DataSetObserver observer = new DataSetObserver() {
    @Override
    public void onChanged() {
      rebuildList();
    }

    @Override
    public void onInvalidated() {
      idToViewMap.clear();
      rebuildList();
    }
  };

  /**
   * Every fine-grained notification is treated like a full change: the ranges are ignored and all
   * children are rebuilt.
   */
  private RecyclerView.AdapterDataObserver mRecyclerObserver = new RecyclerView.AdapterDataObserver() {
    @Override
    public void onChanged() {
      super.onChanged();
      rebuildList();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
      super.onItemRangeChanged(positionStart, itemCount);
      rebuildList();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
      super.onItemRangeInserted(positionStart, itemCount);
      rebuildList();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
      super.onItemRangeRemoved(positionStart, itemCount);
      rebuildList();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
      super.onItemRangeMoved(fromPosition, toPosition, itemCount);
      rebuildList();
    }
  };

  private OnClickListener clickListener = new OnClickListener() {
    @Override
    public void onClick(View v) {
      if (onItemClickListener != null) {
        // Views get this listener only in rebuildList, which also records their position, so a
        // child from the latest rebuild always finds its entry.
        final int position = positionLookupMap.get(v);
        onItemClickListener.onItemClick(AdapterLinearLayout.this, v, position, getItemId(position));
      }
    }
  };

  private Map<View, Integer> positionLookupMap = new HashMap<>();
  private LongSparseArray<View> idToViewMap = new LongSparseArray<>();

  public AdapterLinearLayout(Context context) {
    this(context, null);
  }

  public AdapterLinearLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AdapterLinearLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public ListAdapter getAdapter() {
    return adapter;
  }

  public RecyclerView.Adapter getRecyclerAdapter() {
    return recyclerAdapter;
  }

  /**
   * The old observer is unregistered before the fields change, because unregisterDataSetObserver
   * acts on whichever adapter is currently stored.
   */
  public void setAdapter(ListAdapter adapter) {
    unregisterDataSetObserver();

    this.recyclerAdapter = null;
    this.adapter = adapter;

    registerDataSetObserver();

    rebuildList();
  }

  /**
   * Only a BaseRecyclerAdapter is accepted here, though it is stored and used as a plain
   * RecyclerView.Adapter.
   */
  public void setAdapter(BaseRecyclerAdapter adapter) {
    unregisterDataSetObserver();

    this.adapter = null;
    this.recyclerAdapter = adapter;

    registerDataSetObserver();

    rebuildList();
  }

  public View getEmptyView() {
    return emptyView;
  }

  public void setEmptyView(View emptyView) {
    this.emptyView = emptyView;
    // The empty view is never added as a child; only its visibility is toggled, so it must live
    // elsewhere in the layout.
    if ((adapter == null && recyclerAdapter == null) || getCount() == 0) {
      showEmptyView();
    } else {
      hideEmptyView();
    }
  }

  private void rebuildList() {

    // Position entries and children are cleared first, so neither a missing adapter nor an empty
    // one leaves old rows behind.
    positionLookupMap.clear();

    removeAllViews();

    if (adapter == null && recyclerAdapter == null) {
      showEmptyView();
      return;
    }

    final int count = getCount();
    if (count == 0) {
      showEmptyView();
      return;
    }

    hideEmptyView();

    // Keep the previous views by stable id so they can be reused
    LongSparseArray<View> old = idToViewMap.clone();
    // The copy is taken before clearing, so views from the last pass stay reachable while the new
    // map fills only with ids still present.
    idToViewMap.clear();

    for (int i = 0; i < count; ++i) {

      // Without stable ids the id is -1, so no old view is looked up and nothing is kept; with
      // stable ids, an item whose id was 42 last pass gets that same view back as convertView.
      final Long id = hasStableIds() ? getItemId(i) : -1L;
      final View oldView = id >= 0 ? old.get(id) : null;

      // On the RecyclerView path the old view is ignored and a new holder is created and bound for
      // every item.
      final View view = getView(i, oldView, this);

      // This replaces any click listener the adapter set on the item's root view.
      view.setOnClickListener(clickListener);

      addView(view);

      positionLookupMap.put(view, i);
      if (id >= 0) {
        idToViewMap.put(id, view);
      }
    }
  }

  public int getCount() {
    if (adapter != null) return adapter.getCount();
    if (recyclerAdapter != null) return recyclerAdapter.getItemCount();
    return 0;
  }

  private View getView(int position, View convertView, ViewGroup parent) {
    if (adapter != null) return adapter.getView(position, convertView, parent);
    if (recyclerAdapter != null) {
      final RecyclerView.ViewHolder viewHolder = recyclerAdapter.createViewHolder(parent, recyclerAdapter.getItemViewType(position));
      recyclerAdapter.bindViewHolder(viewHolder, position);
      return viewHolder.itemView;
    }
    // Only reached with no adapter, which rebuildList rules out before calling.
    return null;
  }

  /**
   * Registers with whichever adapter is stored, the ListAdapter first; with neither set it does
   * nothing.
   */
  public void registerDataSetObserver() {
    if (adapter != null) adapter.registerDataSetObserver(observer);
    else if (recyclerAdapter != null) recyclerAdapter.registerAdapterDataObserver(mRecyclerObserver);
  }

  public void unregisterDataSetObserver() {
    if (adapter != null) adapter.unregisterDataSetObserver(observer);
    else if (recyclerAdapter != null) recyclerAdapter.unregisterAdapterDataObserver(mRecyclerObserver);
  }

  /**
   * The -1 fallback matches the value rebuildList treats as having no id.
   */
  private long getItemId(int position) {
    if (adapter != null) return adapter.getItemId(position);
    if (recyclerAdapter != null) return recyclerAdapter.getItemId(position);
    return -1L;
  }

  private boolean hasStableIds() {
    if (adapter != null) return adapter.hasStableIds();
    if (recyclerAdapter != null) return recyclerAdapter.hasStableIds();
    return false;
  }

  private void hideEmptyView() {
    if (emptyView != null) emptyView.setVisibility(View.GONE);
  }

  private void showEmptyView() {
    if (emptyView != null) emptyView.setVisibility(View.VISIBLE);
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public interface OnItemClickListener {
    void onItemClick(AdapterLinearLayout linearLayout, View itemView, int position, long id);
  }
}
