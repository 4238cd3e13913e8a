package com.galrotro.android.ui.adapter.recycler.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Insets the items that {@link #isInset} picks by the horizontal spacing on both sides and the
 * vertical spacing above and below; other items get no offset.
 */
public abstract class InsetSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpacing;
    private final int verticalSpacing;

    public InsetSpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    public abstract boolean isInset(@NonNull View view, @NonNull RecyclerView parent);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        if (isInset(view, parent)) {
            outRect.set(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing);
        } else {
            outRect.setEmpty();
        }
    }
}
