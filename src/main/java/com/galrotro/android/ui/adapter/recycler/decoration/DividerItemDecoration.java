/*
 * Draws divider strips over a RecyclerView's items and reserves matching space above or below
 * them. getItemOffsets gives an item a top or bottom gap equal to separatorVertical's intrinsic
 * height, and onDrawOver later paints that drawable across the item's width in the same places, so
 * both methods must agree on which positions get a divider. The Builder fills a single instance
 * with the drawables, the boundsVertical insets, the showTop/showBottom/showInBetween flags and an
 * ExclusionChecker, then returns that instance from build.
 */
package com.galrotro.android.ui.adapter.recycler.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = DividerItemDecoration.class.getSimpleName();

    private Drawable separatorHorizontal;
    private Drawable separatorVertical;
    private boolean showTop;
    private boolean showBottom;
    private boolean showInBetween = true;
    /**
     * The default accepts every item, so every item is considered for dividers until the Builder
     * replaces it.
     */
    private ExclusionChecker exclusionChecker = viewHolder -> true;
    private Rect boundsHorizontal = new Rect();
    /**
     * Pixel insets for the divider rect: left and right narrow it from the item's sides, so
     * (16,0,16,0) on an item spanning 0..360 draws from 16 to 344.
     */
    private Rect boundsVertical = new Rect();

    private DividerItemDecoration() {
    }

    /**
     * Built this way, showTop and showBottom stay false and showInBetween stays true, so only
     * dividers between items appear.
     */
    public DividerItemDecoration(Drawable separatorHorizontal, Drawable separatorVertical) {
        this.separatorHorizontal = separatorHorizontal;
        this.separatorVertical = separatorVertical;
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Without an adapter there is no item count to identify the last position, so nothing is
        // drawn.
        if (parent.getAdapter() == null) {
            return;
        }
        final int adapterSize = parent.getAdapter().getItemCount();

        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);

            int position = parent.getChildAdapterPosition(child);
            // Children with no adapter position, such as views being removed, get no divider.
            if (position < 0) {
                continue;
            }

            RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(child);
            if (!exclusionChecker.shouldShowDividerAfter(viewHolder)) {
                continue;
            }

            RecyclerView.LayoutManager manager = parent.getLayoutManager();

            // Decorated bounds include the gaps from getItemOffsets, and adding the translation
            // keeps dividers attached to items while they animate.
            int left = (int) (manager.getDecoratedLeft(child) + ViewCompat.getTranslationX(child));
            int top = (int) (manager.getDecoratedTop(child) + ViewCompat.getTranslationY(child));
            int right = (int) (manager.getDecoratedRight(child) + ViewCompat.getTranslationX(child));
            int bottom = (int) (manager.getDecoratedBottom(child) + ViewCompat.getTranslationY(child));

            if (separatorVertical != null) {

                if (position == 0 && showTop) {
                    // The strip is the drawable's intrinsic height and ends at the decorated top;
                    // with height 2, zero insets and a top of 50, it covers 48 to 50.
                    separatorVertical.setBounds(left + boundsVertical.left, top - separatorVertical.getIntrinsicHeight() + boundsVertical.top, right - boundsVertical.right, top - boundsVertical.bottom);
                    separatorVertical.draw(canvas);
                }

                // The last item depends on showBottom and every earlier item depends on
                // showInBetween. Position 0 counts as in between here, as it does in
                // getItemOffsets.
                if ((position == adapterSize - 1 && showBottom) || (position < adapterSize - 1 && showInBetween)) {
                    // The strip ends at the decorated bottom, so it fills the gap getItemOffsets
                    // reserved; with height 2 and a bottom of 100, it covers 98 to 100.
                    separatorVertical.setBounds(left + boundsVertical.left, bottom - separatorVertical.getIntrinsicHeight() - boundsVertical.top, right - boundsVertical.right, bottom - boundsVertical.bottom);
                    separatorVertical.draw(canvas);
                }
            }
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
        // A rejected item gets no gap, matching onDrawOver, which also skips it.
        if (!exclusionChecker.shouldShowDividerAfter(viewHolder)) {
            return;
        }

        // A holder with no adapter position yields -1, which fails the first and last checks but
        // still counts as in between unless the adapter is empty.
        int position = viewHolder.getAdapterPosition();
        // The adapter is read without a null check, so one must be attached whenever layout asks
        // for offsets.
        final int adapterSize = parent.getAdapter().getItemCount();
        if (separatorVertical != null) {
            if (position == 0 && showTop)
                outRect.top = separatorVertical.getIntrinsicHeight();
            // In a single-item list, position 0 is both first and last, so its top gap follows
            // showTop and its bottom gap follows showBottom only.
            if (position == adapterSize - 1 && showBottom)
                outRect.bottom = separatorVertical.getIntrinsicHeight();
            // Every item before the last, position 0 included, gets a bottom offset from
            // showInBetween, matching the dividers drawn in onDrawOver.
            if (position != adapterSize - 1 && showInBetween)
                outRect.bottom = separatorVertical.getIntrinsicHeight();
        }
    }

    public static class Builder {

        /**
         * Every setter writes straight into this one instance, and build returns it rather than a
         * copy, so setters called after build still change the decoration already handed out.
         */
        DividerItemDecoration dividerItemDecoration;

        public Builder() {
            dividerItemDecoration = new DividerItemDecoration();
        }

        public Builder(Drawable separatorHorizontal, Drawable separatorVertical) {
            dividerItemDecoration = new DividerItemDecoration();
            dividerItemDecoration.separatorHorizontal = separatorHorizontal;
            dividerItemDecoration.separatorVertical = separatorVertical;
        }

        public Builder setSeparatorHorizontal(Drawable separatorHorizontal) {
            this.dividerItemDecoration.separatorHorizontal = separatorHorizontal;
            return this;
        }

        public Builder setSeparatorVertical(Drawable separatorVertical) {
            this.dividerItemDecoration.separatorVertical = separatorVertical;
            return this;
        }

        public Builder setBoundsHorizontal(Rect bounds) {
            // Keeps the caller's Rect itself, so later changes to that Rect show up in the
            // decoration.
            dividerItemDecoration.boundsHorizontal = bounds;
            return this;
        }

        public Builder setBoundsHorizontal(int left, int top, int right, int bottom) {
            dividerItemDecoration.boundsHorizontal.set(left, top, right, bottom);
            return this;
        }

        public Builder setBoundsVertical(Rect bounds) {
            dividerItemDecoration.boundsVertical = bounds;
            return this;
        }

        public Builder setBoundsVertical(int left, int top, int right, int bottom) {
            // Writes into the current Rect, which after setBoundsVertical(Rect) is the caller's
            // own object.
            dividerItemDecoration.boundsVertical.set(left, top, right, bottom);
            return this;
        }

        /**
         * Convenience method to set params for top, bottom and middle item
         */
        public Builder setShow(boolean top, boolean bottom, boolean middle) {
            dividerItemDecoration.showTop = top;
            dividerItemDecoration.showBottom = bottom;
            dividerItemDecoration.showInBetween = middle;
            return this;
        }

        public Builder setShowTop(boolean showTop) {
            dividerItemDecoration.showTop = showTop;
            return this;
        }

        public Builder setShowBottom(boolean showBottom) {
            dividerItemDecoration.showBottom = showBottom;
            return this;
        }

        public Builder setShowInBetween(boolean showInBetween) {
            dividerItemDecoration.showInBetween = showInBetween;
            return this;
        }

        public Builder setExclusionChecker(@NonNull ExclusionChecker exclusionChecker) {
            dividerItemDecoration.exclusionChecker = exclusionChecker;
            return this;
        }

        public DividerItemDecoration build() {
            // At least one of the two drawables must be set, otherwise build throws.
            if (dividerItemDecoration.separatorHorizontal == null && dividerItemDecoration.separatorVertical == null) {
                throw new IllegalArgumentException("Either separatorHorizontal or separatorHorizontal must not be null");
            }
            return dividerItemDecoration;
        }

    }

    /**
     * Returning false for an item removes all of its dividers and gaps, top and bottom alike, not
     * just the one after it.
     */
    @FunctionalInterface
    public interface ExclusionChecker {

        /**
         * Called for any item to check whether the item should show the divider
         *
         * @param viewHolder The view holder of an item
         * @return true to show the divider, false to hide it
         */
        boolean shouldShowDividerAfter(RecyclerView.ViewHolder viewHolder);

    }
}
