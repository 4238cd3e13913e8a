/*
 * Frame layout whose background is redrawn with rounded corners. Every background setter calls the
 * framework setter and then roundBackground. That method turns a solid color into a
 * GradientDrawable or mutates an existing GradientDrawable, then applies the corner radii; any
 * other drawable type is left as set. The radii and the set of rounded corners are read from XML
 * attributes in initialize.
 */
package com.galrotro.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.galrotro.android.ui.R;

/**
 * Used to round the corners of the background of the frame.
 */
public class RoundedBackgroundFrameLayout extends FrameLayout
{
    /**
     * Bits of the sgCornersRounded attribute; for example 5 (top-left plus bottom-left) rounds
     * only the left corners.
     */
    public static final int FLAG_TOP_LEFT = 0x01;
    public static final int FLAG_TOP_RIGHT = 0x02;
    public static final int FLAG_BOTTOM_LEFT = 0x04;
    public static final int FLAG_BOTTOM_RIGHT = 0x08;

    private float radiusX;
    private float radiusY;

    /**
     * When no sgCornersRounded mask is given, or there are no attributes at all, all four corners
     * stay rounded.
     */
    private boolean roundTopLeft = true;
    private boolean roundTopRight = true;
    private boolean roundBottomLeft = true;
    private boolean roundBottomRight = true;

    public RoundedBackgroundFrameLayout(Context context)
    {
        super(context);
        initialize(null, 0);
    }

    public RoundedBackgroundFrameLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initialize(attrs, 0);
    }

    public RoundedBackgroundFrameLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initialize(attrs, defStyle);
    }

    public RoundedBackgroundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(attrs, defStyleAttr);
    }

    private void initialize(AttributeSet attrs, int defStyleAttr)
    {
        float defaultRadius = getContext().getResources().getDimensionPixelSize(R.dimen.sg_cardview_default_corner_radius);

        if (attrs != null) {
            TypedArray a =
                    getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.RoundedBackgroundFrameLayout, defStyleAttr, 0);

            // sgCornerRadius replaces the dimension-resource default. The X and Y radii fall back
            // to -1 when absent so the check below can spot them.
            defaultRadius = a.getDimension(R.styleable.RoundedBackgroundFrameLayout_sgCornerRadius, defaultRadius);

            radiusX = a.getDimension(R.styleable.RoundedBackgroundFrameLayout_sgCornerRadiusX, -1);
            radiusY = a.getDimension(R.styleable.RoundedBackgroundFrameLayout_sgCornerRadiusY, -1);

            int rounded = a.getInt(R.styleable.RoundedBackgroundFrameLayout_sgCornersRounded, -1);
            a.recycle();

            if (rounded != -1) {
                roundTopLeft = (rounded & FLAG_TOP_LEFT) == FLAG_TOP_LEFT;
                roundTopRight = (rounded & FLAG_TOP_RIGHT) == FLAG_TOP_RIGHT;
                roundBottomLeft = (rounded & FLAG_BOTTOM_LEFT) == FLAG_BOTTOM_LEFT;
                roundBottomRight = (rounded & FLAG_BOTTOM_RIGHT) == FLAG_BOTTOM_RIGHT;
            }
        }

        // Both axis radii must be positive to be used: with X at 8 and Y absent (-1), both become
        // defaultRadius. Without attributes radiusX is still 0, so it also takes the default.
        if (radiusX <= 0 || radiusY <= 0) {
            radiusX = defaultRadius;
            radiusY = defaultRadius;
        }

        // A background given in XML is set by the superclass constructor, and its call into the
        // overridden setters runs before these fields are assigned. Rounding is therefore applied
        // again here with the final radii.
        roundBackground();
    }

    @Override
    public void setBackgroundResource(int resid)
    {
        super.setBackgroundResource(resid);
        roundBackground();
    }

    @Override
    public void setBackgroundDrawable(Drawable background)
    {
        super.setBackgroundDrawable(background);
        roundBackground();
    }

    @Override
    public void setBackgroundColor(int color)
    {
        super.setBackgroundColor(color);
        roundBackground();
    }

    @Override public void setBackground(Drawable background)
    {
        super.setBackground(background);
        roundBackground();
    }

    private void roundBackground()
    {
        Drawable background = getBackground();

        GradientDrawable newBackgroundDrawable = null;
        // A solid color becomes a gradient with the same color at both stops, which looks the same
        // but accepts corner radii.
        if (background instanceof ColorDrawable) {
            int color = ((ColorDrawable) background).getColor();
            newBackgroundDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[] {color, color});
        } else if (background instanceof GradientDrawable) {
            // mutate keeps the radius change from reaching other users of the same drawable state.
            newBackgroundDrawable = (GradientDrawable) background.mutate();
        }

        if (newBackgroundDrawable != null) {
            syncGradientDrawableRadii(newBackgroundDrawable);
            // super.setBackgroundDrawable bypasses this class's override, so setting the rounded
            // drawable does not call roundBackground again.
            super.setBackgroundDrawable(newBackgroundDrawable);
        }
    }

    private void syncGradientDrawableRadii(GradientDrawable drawable)
    {
        // setCornerRadii takes x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left. Corners that are left out keep 0 and stay square.
        float[] radii = new float[8];
        if (roundTopLeft) {
            radii[0] = radiusX;
            radii[1] = radiusY;
        }
        if (roundTopRight) {
            radii[2] = radiusX;
            radii[3] = radiusY;
        }
        if (roundBottomRight) {
            radii[4] = radiusX;
            radii[5] = radiusY;
        }
        if (roundBottomLeft) {
            radii[6] = radiusX;
            radii[7] = radiusY;
        }

        drawable.setCornerRadii(radii);
    }
}
