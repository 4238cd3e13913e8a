/*
 * Draws a foreground drawable over a ConstraintLayout's children, placed by a gravity inside
 * either the full view or the area inside its padding. The drawable is stored in its own field and
 * returned by the getForeground override, so the platform foreground is not used. Layout, size and
 * drawable changes only set a dirty flag, and draw recomputes the drawable's bounds once on the
 * next frame before painting it. State changes, hotspot moves and jumps to the current state are
 * forwarded to the drawable so pressed and ripple effects work.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.ui.R
import com.galrotro.android.ui.utilities.getDrawableCompat

/**
 * constraint layout with added foreground support.
 */
open class ForegroundConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private var mForeground: Drawable? = null
    /**
     * Set by any change that can move the foreground and cleared in draw after the bounds are
     * recomputed.
     */
    private var mForegroundBoundsChanged = false
    /**
     * Reused by draw to avoid allocating rectangles on each frame: the first is the container, the
     * second the gravity-placed result.
     */
    private val mSelfBounds = Rect()
    private val mOverlayBounds = Rect()
    private var mForegroundGravity = Gravity.FILL
    /**
     * True places the foreground over the whole view, padding included; false keeps it inside the
     * padding.
     */
    private var mForegroundInPadding = true

    init {

        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.ForegroundLinearLayout, defStyle, 0
        )

        // The value is stored as read, without the START and TOP defaults that
        // setForegroundGravity adds.
        mForegroundGravity = attributes.getInt(
            R.styleable.ForegroundLinearLayout_android_foregroundGravity,
            mForegroundGravity
        )

        val foreground =
            attributes.getDrawableCompat(R.styleable.ForegroundLinearLayout_android_foreground, context)

        if (foreground != null) {
            setForegroundCompat(foreground)
        }

        mForegroundInPadding = attributes.getBoolean(R.styleable.ForegroundLinearLayout_foregroundInsidePadding, true)

        attributes.recycle()
    }

    override fun getForegroundGravity(): Int {
        return mForegroundGravity
    }

    /**
     * A gravity missing a horizontal part gains START, and one missing a vertical part gains TOP:
     * CENTER_HORIZONTAL becomes CENTER_HORIZONTAL or TOP, while FILL already has both parts and
     * stays FILL.
     */
    override fun setForegroundGravity(foregroundGravity: Int) {
        var foregroundGravity = foregroundGravity
        if (mForegroundGravity != foregroundGravity) {
            if (foregroundGravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK == 0) {
                foregroundGravity = foregroundGravity or Gravity.START
            }

            if (foregroundGravity and Gravity.VERTICAL_GRAVITY_MASK == 0) {
                foregroundGravity = foregroundGravity or Gravity.TOP
            }

            mForegroundGravity = foregroundGravity

            val foreground = foreground
            if (mForegroundGravity == Gravity.FILL && foreground != null) {
                val padding = Rect()
                foreground.getPadding(padding)
            }
            requestLayout()
        }
    }

    /**
     * Accepting the foreground here lets its invalidations and animation frames redraw this view.
     */
    override fun verifyDrawable(who: Drawable): Boolean {
        return super.verifyDrawable(who) || who === foreground
    }

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        val foreground = foreground
        foreground?.jumpToCurrentState()
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        val foreground = foreground
        if (foreground != null && foreground.isStateful) {
            foreground.state = drawableState
        }
    }

    /**
     * The explicit JVM name keeps this setter from clashing with the setForegroundCompat function,
     * which has the same JVM signature.
     */
    var foregroundCompat: Drawable?
        get() = mForeground
        @JvmName("setForegroundCompatProperty")
        set(value) = setForegroundCompat(value)

    /**
     * Assigning the drawable already held does nothing. Otherwise the old one is detached from
     * this view's callback and scheduled frames before the new one is attached.
     */
    fun setForegroundCompat(drawable: Drawable?) {
        val foreground = foreground
        if (foreground !== drawable) {
            if (foreground != null) {
                foreground.callback = null
                unscheduleDrawable(foreground)
            }

            mForeground = drawable
            mForegroundBoundsChanged = true

            if (drawable != null) {
                // Drawing is switched on while a foreground exists, since a layout without a
                // background could otherwise skip draw and never paint it.
                setWillNotDraw(false)
                drawable.callback = this
                if (drawable.isStateful) {
                    drawable.state = drawableState
                }
                if (mForegroundGravity == Gravity.FILL) {
                    val padding = Rect()
                    drawable.getPadding(padding)
                }
            } else {
                setWillNotDraw(true)
            }

            requestLayout()
            invalidate()
        }
    }

    override fun getForeground(): Drawable? {
        return mForeground
    }

    /**
     * OR keeps a change flagged by an earlier call from being cleared by a later layout that
     * reports no change.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        mForegroundBoundsChanged = mForegroundBoundsChanged or changed
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mForegroundBoundsChanged = true
    }

    /**
     * The foreground is painted after super.draw, so it sits on top of the children.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        val foreground = foreground
        if (foreground != null) {
            val foregroundDrawable = foreground
            if (mForegroundBoundsChanged) {
                mForegroundBoundsChanged = false
                val selfBounds = mSelfBounds
                val overlayBounds = mOverlayBounds

                val w = right - left
                val h = bottom - top

                // For a 200 by 100 view with 10 pixels of padding on every side, the container is
                // 0,0,200,100 when inside padding, otherwise 10,10,190,90.
                if (mForegroundInPadding) {
                    selfBounds[0, 0, w] = h
                } else {
                    selfBounds[paddingLeft, paddingTop, w - paddingRight] = h - paddingBottom
                }

                // FILL stretches the drawable over the container; other gravities place a box of
                // the drawable's intrinsic size inside it.
                Gravity.apply(
                    mForegroundGravity,
                    foregroundDrawable.intrinsicWidth,
                    foregroundDrawable.intrinsicHeight,
                    selfBounds,
                    overlayBounds
                )
                foregroundDrawable.bounds = overlayBounds
            }

            foregroundDrawable.draw(canvas)
        }
    }

    /**
     * Hotspots exist only from Lollipop on, where they set the origin of ripple foregrounds.
     */
    override fun drawableHotspotChanged(x: Float, y: Float) {
        super.drawableHotspotChanged(x, y)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            foreground?.setHotspot(x, y)
        }
    }
}
