/*
 * Frame layout that limits its height to maxHeight, taken from the sgMaxHeight attribute or from
 * setMaxHeight. onMeasure shrinks the parent's height spec to the cap and then runs the normal
 * frame measurement.
 */
package com.galrotro.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.galrotro.android.ui.R;

public class SgMaxHeightFrameLayout extends FrameLayout
{
    private static final String TAG = SgMaxHeightFrameLayout.class.getSimpleName();

    /**
     * In pixels. Zero or less means no limit, and the one-argument constructor leaves it at -1.
     */
    private int maxHeight = -1;

    public SgMaxHeightFrameLayout(Context context)
    {
        super(context);
    }

    public SgMaxHeightFrameLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        parseAttrs(context, attrs, 0);
    }

    public SgMaxHeightFrameLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        parseAttrs(context, attrs, defStyle);
    }

    private void parseAttrs(Context context, AttributeSet attrs, int defStyle)
    {
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.SgMaxHeightFrameLayout, 0, defStyle);

        try {
            // Rounded up, so 100.4px becomes 101; an absent attribute gives -1, which means no
            // limit.
            maxHeight = (int) Math.ceil(a.getDimension(R.styleable.SgMaxHeightFrameLayout_sgMaxHeight, -1));
        } finally {
            a.recycle();
        }
    }

    public void setMaxHeight(int maxHeight)
    {
        this.maxHeight = maxHeight;
        // requestLayout makes the new limit take effect on the next measure pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Only a spec larger than the cap is changed. With a cap of 300, AT_MOST 500 becomes
        // AT_MOST 300, while an UNSPECIFIED spec of size 0 passes through unchanged.
        if (maxHeight > 0 && heightSize > maxHeight) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), maxHeight);
            // An EXACTLY spec stays EXACTLY at maxHeight; AT_MOST and UNSPECIFIED become AT_MOST at
            // maxHeight, so a wrap-content frame ends at no more than maxHeight.
            int heightMode = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                    ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST;
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, heightMode));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
