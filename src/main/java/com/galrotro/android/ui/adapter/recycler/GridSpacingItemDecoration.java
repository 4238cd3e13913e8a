/*
 * Computes per-item offsets for a GridLayoutManager so that items are separated by a fixed gap
 * while the grid's outer edges get their own margins. getItemOffsets skips gone views and excluded
 * view types, then hands grid children to doVertical or doHorizontal according to orientation.
 * Each of those starts every side at half the spacing, then overwrites any side that touches the
 * first or last span or the first or last span group with the matching margin, mirroring sides for
 * RTL and reverse layout. An optional ExclusionChecker can then zero chosen sides through one
 * shared ExclusionData. Instances come only from Builder, which writes the private fields
 * directly.
 */
package com.galrotro.android.ui.adapter.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.appcompat.widget.ViewUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

  private static final String TAG = GridSpacingItemDecoration.class.getSimpleName();

  /**
   * Outer margins are applied only to item sides on the grid's outer edge; these are physical
   * sides, picked after the RTL and reverse-layout checks.
   */
  private int marginLeft;
  private int marginTop;
  private int marginRight;
  private int marginBottom;

  /**
   * Neighbouring items each get half of this gap, so an odd value loses a pixel to integer
   * division, e.g. 9 gives 4 + 4.
   */
  private int spacingHorizontal;
  private int spacingVertical;

  private List<Integer> excludedViewTypes = new ArrayList<>();
  private ExclusionChecker exclusionChecker;
  /**
   * One instance is reused for every item, and its flags are only meaningful during a single
   * getItemOffsets call.
   */
  private ExclusionData exclusionData = new ExclusionData();

  private GridSpacingItemDecoration() {

  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

    // Don't do anything for hidden views
    if (view.getVisibility() == View.GONE) {
      return;
    }

    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

    RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
    // Excluded types return before the exclusion checker runs, so the checker never sees them and
    // outRect stays as passed in.
    if (!excludedViewTypes.isEmpty() && viewHolder != null && excludedViewTypes.contains(viewHolder.getItemViewType())) {
      return;
    }

    // Other layout managers or params skip the offset computation but still reach the exclusion
    // checker below.
    if (layoutManager instanceof GridLayoutManager && view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
      GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;

      if (gridLayoutManager.getOrientation() == RecyclerView.VERTICAL) {
        doVertical(outRect, parent, view, gridLayoutManager, (GridLayoutManager.LayoutParams) view.getLayoutParams());
      } else {
        doHorizontal(outRect, parent, view, gridLayoutManager, (GridLayoutManager.LayoutParams) view.getLayoutParams());
      }
    }

    if (exclusionChecker != null) {
      // Cleared first so that flags set for the previous item do not carry over; the checker only
      // sets the sides it wants zeroed.
      exclusionData.setAll(false);
      exclusionChecker.shouldApplyOffsets(exclusionData, viewHolder);

      outRect.top = exclusionData.excludeTop ? 0 : outRect.top;
      outRect.left = exclusionData.excludeLeft ? 0 : outRect.left;
      outRect.right = exclusionData.excludeRight ? 0 : outRect.right;
      outRect.bottom = exclusionData.excludeBottom ? 0 : outRect.bottom;
    }

  }

  /**
   * In a vertical grid, span index runs across columns and span groups are rows. Example: 3 spans,
   * spacing 16, margins 24: a size-1 item at span index 1 in a middle row gets 8 on every side,
   * while at span index 0 in LTR its left becomes 24.
   */
  private void doVertical(Rect outRect, RecyclerView parent, View view, GridLayoutManager gridLayoutManager, GridLayoutManager.LayoutParams gridLayoutParams) {
    GridLayoutManager.SpanSizeLookup lookup = gridLayoutManager.getSpanSizeLookup();

    int adapterPosition = parent.getChildAdapterPosition(view);

    int spanCount = gridLayoutManager.getSpanCount();

    int rowIndex = lookup.getSpanGroupIndex(adapterPosition, spanCount);

    outRect.left = spacingHorizontal / 2;
    outRect.right = spacingHorizontal / 2;

    outRect.top = spacingVertical / 2;
    outRect.bottom = spacingVertical / 2;

    if (gridLayoutParams.getSpanIndex() == 0) {
      // XOR: RTL alone or reverse layout alone puts span 0 on the right, but both together cancel
      // out.
      if (ViewUtils.isLayoutRtl(parent) ^ gridLayoutManager.getReverseLayout()) {
        outRect.right = marginRight;
      } else {
        outRect.left = marginLeft;
      }
    }

    // A full-width item (index 0, size equal to spanCount) matches both this and the first-span
    // check, so it gets margins on both sides.
    if ((gridLayoutParams.getSpanIndex() + gridLayoutParams.getSpanSize() - 1) == (spanCount - 1)) {
      if (ViewUtils.isLayoutRtl(parent) ^ gridLayoutManager.getReverseLayout()) {
        outRect.left = marginLeft;
      } else {
        outRect.right = marginRight;
      }
    }

    if (rowIndex == 0) {
      if (gridLayoutManager.getReverseLayout()) {
        outRect.bottom = marginBottom;
      } else {
        outRect.top = marginTop;
      }
    }

    // The span group of the last adapter item is the last row, so a single-row grid gets both the
    // top and the bottom margin.
    if (rowIndex == lookup.getSpanGroupIndex(parent.getAdapter().getItemCount() - 1, spanCount)) {
      if (gridLayoutManager.getReverseLayout()) {
        outRect.top = marginTop;
      } else {
        outRect.bottom = marginBottom;
      }
    }
  }

  /**
   * The roles swap here: spans stack top to bottom and span groups advance horizontally, so spans
   * pick the top and bottom margins and groups pick left and right.
   */
  private void doHorizontal(Rect outRect, RecyclerView parent, View view, GridLayoutManager gridLayoutManager, GridLayoutManager.LayoutParams gridLayoutParams) {
    GridLayoutManager.SpanSizeLookup lookup = gridLayoutManager.getSpanSizeLookup();

    int adapterPosition = parent.getChildAdapterPosition(view);

    int spanCount = gridLayoutManager.getSpanCount();

    int rowIndex = lookup.getSpanGroupIndex(adapterPosition, spanCount);

    outRect.left = spacingHorizontal / 2;
    outRect.right = spacingHorizontal / 2;

    outRect.top = spacingVertical / 2;
    outRect.bottom = spacingVertical / 2;

    if (gridLayoutParams.getSpanIndex() == 0) {
      if (gridLayoutManager.getReverseLayout()) {
        outRect.bottom = marginBottom;
      } else {
        outRect.top = marginTop;
      }
    }

    if ((gridLayoutParams.getSpanIndex() + gridLayoutParams.getSpanSize() - 1) == (spanCount - 1)) {
      if (gridLayoutManager.getReverseLayout()) {
        outRect.top = marginTop;
      } else {
        outRect.bottom = marginBottom;
      }
    }

    if (rowIndex == 0) {
      if (ViewUtils.isLayoutRtl(parent) ^ gridLayoutManager.getReverseLayout()) {
        outRect.right = marginRight;
      } else {
        outRect.left = marginLeft;
      }
    }

    if (rowIndex == lookup.getSpanGroupIndex(parent.getAdapter().getItemCount() - 1, spanCount)) {
      if (ViewUtils.isLayoutRtl(parent) ^ gridLayoutManager.getReverseLayout()) {
        outRect.left = marginLeft;
      } else {
        outRect.right = marginRight;
      }
    }
  }

  /**
   * Every setter writes into the same decoration, so build returns that same object and later
   * setter calls still change it.
   */
  public static class Builder {

    private GridSpacingItemDecoration decoration;

    public Builder() {
      decoration = new GridSpacingItemDecoration();
    }

    //
    // Public API
    //

    public Builder setOuterMargins(int left, int top, int right, int bottom) {
      decoration.marginLeft = left;
      decoration.marginTop = top;
      decoration.marginRight = right;
      decoration.marginBottom = bottom;
      return this;
    }

    public Builder setSpacingHorizontal(int spacingHorizontal) {
      decoration.spacingHorizontal = spacingHorizontal;
      return this;
    }

    public Builder setSpacingVertical(int spacingVertical) {
      decoration.spacingVertical = spacingVertical;
      return this;
    }

    /**
     * Appends to any types already added rather than replacing them.
     */
    public Builder setExcludedViewTypes(Integer... viewTypes) {
      Collections.addAll(decoration.excludedViewTypes, viewTypes);
      return this;
    }

    public Builder setExclusionChecker(ExclusionChecker exclusionChecker) {
      decoration.exclusionChecker = exclusionChecker;
      return this;
    }

    public GridSpacingItemDecoration build() {
      return decoration;
    }
  }

  public interface ExclusionChecker {
    void shouldApplyOffsets(ExclusionData exclusionData, RecyclerView.ViewHolder viewHolder);
  }

  public static class ExclusionData {
    public boolean excludeTop;
    public boolean excludeLeft;
    public boolean excludeRight;
    public boolean excludeBottom;

    public void setAll(boolean value) {
      excludeTop = value;
      excludeLeft = value;
      excludeRight = value;
      excludeBottom = value;
    }
  }
}
