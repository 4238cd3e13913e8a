/*
 * Frame layout that clips the drawing of its children to a rounded rectangle inside its padding.
 * Size changes and setPadding recompute the bounds and rebuild the path. dispatchDraw then clips
 * the canvas to that path before the children draw, so the frame's own background, drawn earlier
 * in the draw pass, is not clipped. Radii and rounded corners come from XML attributes read in
 * initialize.
 */
package com.galrotro.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.galrotro.android.ui.R;

/**
 * Used to round the corners of the content in the frame.
 */
public class RoundedFrameLayout extends FrameLayout
{
    /**
     * Bits of the sgCornersRounded attribute; for example 3 (top-left plus top-right) rounds only
     * the top corners.
     */
    public static final int FLAG_TOP_LEFT = 0x01;
    public static final int FLAG_TOP_RIGHT = 0x02;
    public static final int FLAG_BOTTOM_LEFT = 0x04;
    public static final int FLAG_BOTTOM_RIGHT = 0x08;

    private float radiusX;
    private float radiusY;

    private boolean roundTopLeft = true;
    private boolean roundTopRight = true;
    private boolean roundBottomLeft = true;
    private boolean roundBottomRight = true;

    /**
     * Inner rectangle (view size minus padding) and the clip path built from it; each bounds
     * change rebuilds the path.
     */
    private RectF bounds = new RectF();
    private Path path = new Path();

    public RoundedFrameLayout(Context context)
    {
        super(context);
        initialize(null, 0);
    }

    public RoundedFrameLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initialize(attrs, 0);
    }

    public RoundedFrameLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initialize(attrs, defStyle);
    }

    public RoundedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(attrs, defStyleAttr);
    }

    private void initialize(AttributeSet attrs, int defStyleAttr)
    {
        setWillNotDraw(false);

        float defaultRadius = getContext().getResources().getDimensionPixelSize(R.dimen.sg_cardview_default_corner_radius);

        if (attrs != null) {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.RoundedFrameLayout, defStyleAttr, 0);

            defaultRadius = a.getDimension(R.styleable.RoundedFrameLayout_sgCornerRadius, defaultRadius);

            radiusX = a.getDimension(R.styleable.RoundedFrameLayout_sgCornerRadiusX, -1);
            radiusY = a.getDimension(R.styleable.RoundedFrameLayout_sgCornerRadiusY, -1);

            int rounded = a.getInt(R.styleable.RoundedFrameLayout_sgCornersRounded, -1);
            a.recycle();

            if (rounded != -1) {
                roundTopLeft = (rounded & FLAG_TOP_LEFT) == FLAG_TOP_LEFT;
                roundTopRight = (rounded & FLAG_TOP_RIGHT) == FLAG_TOP_RIGHT;
                roundBottomLeft = (rounded & FLAG_BOTTOM_LEFT) == FLAG_BOTTOM_LEFT;
                roundBottomRight = (rounded & FLAG_BOTTOM_RIGHT) == FLAG_BOTTOM_RIGHT;
            }
        }

        // Both axis radii must be positive to be used: sgCornerRadiusX 12 with no Y leaves Y at
        // -1, so both radii take the default.
        if (radiusX <= 0 || radiusY <= 0) {
            radiusX = defaultRadius;
            radiusY = defaultRadius;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBounds();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom)
    {
        super.setPadding(left, top, right, bottom);
        updateBounds();
    }

    private void updateBounds()
    {
        // bounds can be null only if this runs before the field initializers, which means from
        // inside the superclass constructor.
        if (bounds == null) {
            bounds = new RectF();
        }
        // Width and height are 0 before the first layout, so onSizeChanged rebuilds these once the
        // real size is known.
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        updatePath();
    }

    private void updatePath()
    {
        if (path == null) {
            path = new Path();
        }

        float l = bounds.left;
        float t = bounds.top;
        float r = bounds.right;
        float b = bounds.bottom;

        path.reset();
        path.moveTo(0, 0);

        // Trace for bounds 0,0,100,50 and radius 10: start at (10,0), line to (90,0), curve to
        // (100,10), line to (100,40), curve to (90,50), line to (10,50), curve to (0,40), line to
        // (0,10), then curve back to (10,0).
        if (roundTopLeft) {
            path.moveTo(l + radiusX, t);
        } else {
            path.moveTo(l, t);
        }

        if (roundTopRight) {
            path.lineTo(r - radiusX, t);
            // rQuadTo takes offsets from the current point. The control point is the sharp corner,
            // and the end point lies radiusY down the right edge.
            path.rQuadTo(radiusX, 0, radiusX, radiusY);
        } else {
            path.lineTo(r, t);
        }

        if (roundBottomRight) {
            path.lineTo(r, b - radiusY);
            path.rQuadTo(0, radiusY, -radiusX, radiusY);
        } else {
            path.lineTo(r, b);
        }

        if (roundBottomLeft) {
            path.lineTo(l + radiusX, b);
            path.rQuadTo(-radiusX, 0, -radiusX, -radiusY);
        } else {
            path.lineTo(l, b);
        }

        if (roundTopLeft) {
            path.lineTo(l, t + radiusY);
            path.rQuadTo(0, -radiusY, radiusX, -radiusY);
        } else {
            path.lineTo(l, t);
        }

        path.close();
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        // Clipping before super.dispatchDraw makes every child draw inside the path.
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
    }
}
