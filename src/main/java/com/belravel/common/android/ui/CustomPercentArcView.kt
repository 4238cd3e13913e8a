/*
 * Draws a ring split into two stroked arcs inside a square whose side is the view's width, inset
 * by the stroke width. The fraction set by setPercentage divides a 340° sweep between them. The
 * "full" arc starts at 275° and runs clockwise, and the "empty" arc starts at 265° and runs
 * counterclockwise. This leaves a 10° gap at the top and a 10° gap where the two arcs meet. Colour
 * and percentage setters call invalidate so the change is redrawn.
 */
package com.belravel.common.android.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class CustomPercentArcView : View {

    private var stroke_width = 0
    private lateinit var fullPaint: Paint
    private lateinit var emptyPaint: Paint

    /**
     * Expected as a fraction. For 0.5, each arc sweeps 170°: full from 275° to 85°, empty from
     * 265° back to 95°.
     */
    private var percentage = 0f

    private var full_color = 0xFFFFFF
    private var empty_color = 0

    private lateinit var rect: RectF

    /**
     * Passed to drawArc as useCenter. When false, only the arc stroke is drawn, with no lines to
     * the centre.
     */
    private var fill_circle = false

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    private fun init() {

        // The default stroke is 3 dips converted to pixels, and both paints share it.
        stroke_width = UiUtils.pixelsFromDips(3, context)

        fullPaint = Paint()
        fullPaint.color = full_color
        fullPaint.isAntiAlias = true
        fullPaint.style = Paint.Style.STROKE
        fullPaint.strokeWidth = stroke_width.toFloat()

        emptyPaint = Paint()
        emptyPaint.color = empty_color
        emptyPaint.isAntiAlias = true
        emptyPaint.style = Paint.Style.STROKE
        emptyPaint.strokeWidth = stroke_width.toFloat()

        rect = RectF()
    }


    /**
     * Takes a raw pixel value with no dip conversion. It does not invalidate, so the new width
     * only shows on the next redraw.
     */
    fun setStrokeWidth(stroke: Int) {
        stroke_width = stroke
        fullPaint.strokeWidth = stroke_width.toFloat()
        emptyPaint.strokeWidth = stroke_width.toFloat()
    }



    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = 0
        val top = 0
        val width = this.width
        // Height is taken from width, so the arc stays circular whatever the view's real height
        // is.
        val height = width

        rect.set(
            (left + stroke_width).toFloat(),
            (top + stroke_width).toFloat(),
            (left + width - stroke_width).toFloat(),
            (top + height - stroke_width).toFloat()
        )
        // A negative sweep draws counterclockwise, so the empty arc grows leftward from the top as
        // percentage falls.
        canvas.drawArc(rect, 265f, -1 * (340f - 340f * percentage), fill_circle, emptyPaint)
        canvas.drawArc(rect, 275f, 340f * percentage, fill_circle, fullPaint)
    }

    fun setPercentage(percentage: Float) {
        this.percentage = percentage
        invalidate()
    }



    fun setRightArcColor(full: Int) {
        fill_circle = false
        this.full_color = full
        fullPaint.color = full
        invalidate()
    }

    fun setLeftArcColor(empty: Int) {
        fill_circle = false
        this.empty_color = empty
        emptyPaint.color = empty
        invalidate()
    }
}
