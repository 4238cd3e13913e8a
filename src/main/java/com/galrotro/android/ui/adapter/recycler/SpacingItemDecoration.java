/*
 * Adds spacing around RecyclerView items for staggered grid, grid and linear layout managers,
 * picked by instanceof checks in that order. In both grid branches, a side facing a neighbour gets
 * half the spacing and a side on the outer edge gets the full spacing, so the gap between two
 * items equals the gap at the edge. Linear layouts get the same offsets on every item, halves
 * along the scroll axis and full spacing across it. Gone views and listed view types get no
 * offsets.
 */
package com.galrotro.android.ui.adapter.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

  private static final String TAG = SpacingItemDecoration.class.getSimpleName();

  /**
   * These are screen-axis values; the grid branches swap them into layout-relative ones when the
   * orientation is horizontal.
   */
  private int spacingHorizontal;
  private int spacingVertical;

  /**
   * The view holder is looked up only when this list is non-empty.
   */
  private List<Integer> excludedViewTypes = new ArrayList<>();

  public SpacingItemDecoration(int allSpacing) {
    this.spacingHorizontal = allSpacing;
    this.spacingVertical = allSpacing;
  }

  public SpacingItemDecoration(int spacingHorizontal, int spacingVertical) {
    this.spacingHorizontal = spacingHorizontal;
    this.spacingVertical = spacingVertical;
  }

  /**
   * With no view types given, this behaves like the two-argument constructor.
   */
  public SpacingItemDecoration(int spacingHorizontal, int spacingVertical, Integer... excludeViewTypes) {
    this.spacingHorizontal = spacingHorizontal;
    this.spacingVertical = spacingVertical;
    Collections.addAll(this.excludedViewTypes, excludeViewTypes);
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

    // Don't do anything for hidden views
    if (view.getVisibility() == View.GONE) {
      return;
    }

    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
    if (!excludedViewTypes.isEmpty()) {
      RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
      if (viewHolder != null && excludedViewTypes.contains(viewHolder.getItemViewType())) {
        return;
      }
    }

    // GridLayoutManager extends LinearLayoutManager, so it must be tested before the linear branch
    // or grids would be treated as lists.
    if (layoutManager instanceof StaggeredGridLayoutManager) {
      StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;

      int columnCount = staggeredGridLayoutManager.getSpanCount();

      // Views without staggered layout params keep the offsets passed in.
      if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

        int columnPosition = layoutParams.getSpanIndex();

        // Outer edges divide the spacing by 1 and inner sides by 2. Example: spacing 16 gives 16 on
        // outer columns and 8 on inner sides. The sides are worked out as for a vertical layout; a
        // horizontal one, whose spans stack vertically, swaps the spacings here and the sides below.
        boolean vertical = staggeredGridLayoutManager.getOrientation() == RecyclerView.VERTICAL;
        int horizontalGutterModifier = 1;
        int verticalGutterModifier = 2;
        int spacingHorizontal = vertical ? this.spacingHorizontal : this.spacingVertical;
        int spacingVertical = vertical ? this.spacingVertical : this.spacingHorizontal;

        // With a single column both sides are outer edges, so each gets the full spacing.
        if (columnCount == 1) {
          outRect.left = spacingHorizontal / horizontalGutterModifier;
          outRect.right = spacingHorizontal / horizontalGutterModifier;
        } else if (columnPosition == 0) {
          outRect.left = spacingHorizontal / horizontalGutterModifier;
          outRect.right = spacingHorizontal / verticalGutterModifier;
        } else if (columnPosition == columnCount - 1) {
          outRect.left = spacingHorizontal / verticalGutterModifier;
          outRect.right = spacingHorizontal / horizontalGutterModifier;
        } else {
          outRect.left = spacingHorizontal / verticalGutterModifier;
          outRect.right = spacingHorizontal / verticalGutterModifier;
        }

        int adapterPosition = parent.getChildAdapterPosition(view);

        // Rows are counted from the adapter position as columnCount items per row. Example for the
        // last-row threshold: 7 items in 3 columns gives 7 % 3 = 1 and a threshold of 6, while 6
        // items gives a threshold of 6 - 3 = 3.
        if (adapterPosition < columnCount) {
          // first row
          outRect.top = spacingVertical / horizontalGutterModifier;
          outRect.bottom = spacingVertical / verticalGutterModifier;
        } else if (adapterPosition >= (layoutManager.getItemCount() % columnCount == 0 ? (layoutManager.getItemCount() - columnCount) : layoutManager.getItemCount() / columnCount * columnCount)) {
          // last row
          outRect.top = spacingVertical / verticalGutterModifier;
          outRect.bottom = spacingVertical / horizontalGutterModifier;
        } else {
          outRect.top = spacingVertical / verticalGutterModifier;
          outRect.bottom = spacingVertical / verticalGutterModifier;
        }
        if (!vertical) {
          // Transposes the rectangle: the computed top becomes left, left becomes top, and bottom
          // and right swap the same way.
          outRect.set(outRect.top, outRect.left, outRect.bottom, outRect.right);
        }
      }
    } else if (layoutManager instanceof GridLayoutManager) {
      GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;

      int columnCount = gridLayoutManager.getSpanCount();

      GridLayoutManager.SpanSizeLookup lookup = gridLayoutManager.getSpanSizeLookup();

      int adapterPosition = parent.getChildAdapterPosition(view);

      // A negative position (NO_POSITION) has no span to look up, so the view keeps the offsets
      // passed in.
      if (!(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) || adapterPosition < 0) {
        return;
      }

      // As in the staggered branch: worked out as for a vertical layout, swapped for a horizontal one.
      boolean vertical = gridLayoutManager.getOrientation() == RecyclerView.VERTICAL;
      int horizontalGutterModifier = 1;
      int verticalGutterModifier = 2;
      int spacingHorizontal = vertical ? this.spacingHorizontal : this.spacingVertical;
      int spacingVertical = vertical ? this.spacingVertical : this.spacingHorizontal;

      if (columnCount == 1) {
        outRect.left = spacingHorizontal / horizontalGutterModifier;
        outRect.right = spacingHorizontal / horizontalGutterModifier;
      } else if (lookup.getSpanIndex(adapterPosition, columnCount) == 0) {
        outRect.left = spacingHorizontal / horizontalGutterModifier;
        outRect.right = spacingHorizontal / (lookup.getSpanSize(adapterPosition) >= columnCount ? horizontalGutterModifier : verticalGutterModifier);
      } else if (lookup.getSpanIndex(adapterPosition, columnCount) + lookup.getSpanSize(adapterPosition) == columnCount) {
        outRect.left = spacingHorizontal / verticalGutterModifier;
        outRect.right = spacingHorizontal / horizontalGutterModifier;
      } else {
        outRect.left = spacingHorizontal / verticalGutterModifier;
        outRect.right = spacingHorizontal / verticalGutterModifier;
      }

      // Row 0 is checked first, so a single-row grid gets a full top and a half bottom rather than
      // both full.
      int rowIndex = lookup.getSpanGroupIndex(adapterPosition, columnCount);
      if (rowIndex == 0) {
        outRect.top = spacingVertical / horizontalGutterModifier;
        outRect.bottom = spacingVertical / verticalGutterModifier;
      } else if (rowIndex == lookup.getSpanGroupIndex(parent.getAdapter().getItemCount() - 1, columnCount)) {
        outRect.top = spacingVertical / verticalGutterModifier;
        outRect.bottom = spacingVertical / horizontalGutterModifier;
      } else {
        outRect.top = spacingVertical / verticalGutterModifier;
        outRect.bottom = spacingVertical / verticalGutterModifier;
      }
      if (!vertical) {
        outRect.set(outRect.top, outRect.left, outRect.bottom, outRect.right);
      }

    } else if (layoutManager instanceof LinearLayoutManager) {
      LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

      // A vertical list gets modifiers 1 and 2 (3 - 1), so spacing 16 gives 16 left and right and
      // 8 above and below; adjacent items end up 16 apart. A horizontal list reverses this.
      int horizontalGutterModifier = linearLayoutManager.getOrientation() == RecyclerView.VERTICAL ? 1 : 2;
      int verticalGutterModifier = 3 - horizontalGutterModifier;

      outRect.top = spacingVertical / verticalGutterModifier;
      outRect.bottom = spacingVertical / verticalGutterModifier;
      outRect.right = spacingHorizontal / horizontalGutterModifier;
      outRect.left = spacingHorizontal / horizontalGutterModifier;
    }
  }
}
