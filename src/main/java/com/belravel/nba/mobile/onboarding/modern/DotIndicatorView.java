/*
 * Draws a centred row of equal dots, one per page, with the active page's dot drawn using its own
 * drawable. Setting the total re-measures and redraws. Setting the active position or a drawable
 * only redraws.
 */
package com.belravel.nba.mobile.onboarding.modern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * The onboarding dot indicator: one dot a page, the current page's dot drawn with the active
 * drawable.
 */
public class DotIndicatorView extends View {

    /**
     * The defaults are built in the constructor: translucent white ovals for the other pages and a
     * solid white oval for the active one.
     */
    private Drawable normalDotDrawable;
    private Drawable activedDotDrawable;
    private int totalDots;
    private int activedPosition;
    private final int dotSize;
    private final int dotSpace;

    public DotIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Dot size and gap are both 8dp; at density 3 each is 24 px.
        dotSize = (int) (8 * density);
        dotSpace = (int) (8 * density);
        normalDotDrawable = dot(Color.argb(0x66, 0xff, 0xff, 0xff));
        activedDotDrawable = dot(Color.WHITE);
    }

    private static Drawable dot(int color) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(color);
        return dot;
    }

    public Drawable getNormalDotDrawable() {
        return normalDotDrawable;
    }

    public void setNormalDotDrawable(Drawable drawable) {
        normalDotDrawable = drawable;
        invalidate();
    }

    public Drawable getActivedDotDrawable() {
        return activedDotDrawable;
    }

    public void setActivedDotDrawable(Drawable drawable) {
        activedDotDrawable = drawable;
        invalidate();
    }

    public void setTotalDots(int totalDots) {
        this.totalDots = totalDots;
        requestLayout();
        invalidate();
    }

    public void setActivedPosition(int activedPosition) {
        this.activedPosition = activedPosition;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spans n dots and n−1 gaps. At density 3 with 4 dots, that is 4 × 48 − 24 = 168
        // px. Zero dots clamp to 0 instead of going negative by one gap.
        int width = Math.max(0, totalDots * (dotSize + dotSpace) - dotSpace);
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(dotSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = Math.max(0, totalDots * (dotSize + dotSpace) - dotSpace);
        // These offsets centre the row in whatever size the parent gives the view.
        int left = (getWidth() - width) / 2;
        int top = (getHeight() - dotSize) / 2;
        for (int i = 0; i < totalDots; i++) {
            // An active position outside 0 to totalDots−1 makes every dot normal. A null drawable
            // leaves a blank space where its dot would be.
            Drawable dot = i == activedPosition ? activedDotDrawable : normalDotDrawable;
            if (dot == null) continue;
            int x = left + i * (dotSize + dotSpace);
            dot.setBounds(x, top, x + dotSize, top + dotSize);
            dot.draw(canvas);
        }
    }
}
