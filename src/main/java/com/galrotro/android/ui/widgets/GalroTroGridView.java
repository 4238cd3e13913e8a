/*
 * A grid view that turns scroll callbacks into up or down events for one optional listener. Every
 * constructor reaches the three-argument one, which calls initialize to install an internal scroll
 * listener. That listener compares the current vertical offset with the one saved in
 * initialScroll, reports the direction, and then saves the new offset.
 */
package com.galrotro.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.GridView;

public class GalroTroGridView extends GridView {
    /**
     * Last vertical offset seen, starting at zero; when the offset has not changed, neither event
     * fires.
     */
    private int initialScroll = 0;

    public GalroTroGridView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    public GalroTroGridView(final Context context) {
        this(context, null);
    }

    public GalroTroGridView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initialize() {
        // setOnScrollListener holds a single listener, so a later outside call to it replaces this
        // one and the direction events stop.
        setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                int currentScroll = computeVerticalScrollOffset();

                if (currentScroll > initialScroll) {
                    if (listener != null) {
                        listener.onScrollDown();
                    }
                } else if (currentScroll < initialScroll) {
                    if (listener != null) {
                        listener.onScrollUp();
                    }
                }

                // Saved on every callback, so each comparison is against the previous callback and
                // not against the first offset.
                initialScroll = currentScroll;
            }
        });
    }

    /**
     * Package-private and may be null; it is checked before each event.
     */
    ScrollListener listener;

    public void setListener(ScrollListener listener) {
        this.listener = listener;
    }

    public interface ScrollListener {
        void onScrollUp();

        void onScrollDown();
    }
}
