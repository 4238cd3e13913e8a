/*
 * A custom View that draws two concentric arcs from the 12 o'clock position (270 degrees): an
 * outer arc and an inner one inset a further 12 dp. Every constructor calls init, which builds the
 * two paints and rectangles once; onDraw reuses them on each draw. Setters change the paints or
 * angles and call invalidate, which makes the view redraw.
 */
package com.belravel.common.android.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class NBAShootingStatsArcView : View {
    
    /**
     * Sweep angles in degrees; assigning these directly does not call invalidate, unlike
     * setPercentage.
     */
    var innerArcAngle = 0f
    var outerArcAngle = 0f
    
    private var stroke_width = 0
    private lateinit var innerArcPaint: Paint
    private lateinit var outerArcPaint: Paint
    
    /**
     * Neither value has an alpha byte, so both paints are fully transparent until the color
     * setters run.
     */
    private var outer_color = 0xFFFFFF
    private var inner_color = 0
    
    private lateinit var innerRectF: RectF
    private lateinit var outerRectF: RectF
    
    /**
     * Passed to drawArc as useCenter; false strokes only the curve, with no wedge to the center.
     */
    private var fill_circle = false
    
    constructor(context: Context) : super(context) {
        init()
    }
    
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }
    
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }
    
    private fun init() {
        stroke_width = UiUtils.pixelsFromDips(3, context)
        
        run {
            outerArcPaint = Paint()
            outerArcPaint.color = outer_color
            outerArcPaint.isAntiAlias = true
            outerArcPaint.style = Paint.Style.STROKE
            outerArcPaint.strokeWidth = stroke_width.toFloat()
        }
        
        run {
            innerArcPaint = Paint()
            innerArcPaint.color = inner_color
            innerArcPaint.isAntiAlias = true
            innerArcPaint.style = Paint.Style.STROKE
            innerArcPaint.strokeWidth = stroke_width.toFloat()
        }
        
        innerRectF = RectF()
        outerRectF = RectF()
    }
    
    /**
     * Takes pixels, not dp, and sets both paints without invalidate, so the change shows on the
     * next draw; it also moves the arc insets in onDraw.
     */
    fun setStrokeWidth(stroke: Int) {
        stroke_width = stroke
        outerArcPaint.strokeWidth = stroke_width.toFloat()
        innerArcPaint.strokeWidth = stroke_width.toFloat()
    }
    
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        
        val xpad = 0
        val ypad = 0
        val paddedLeft = xpad
        val paddedTop = ypad
        val paddedRight = width - xpad
        // The bottom edge uses width, so the box is a square of side width; with width 300 and
        // stroke 9, the outer arc spans 9 to 291.
        val paddedBottom = width - ypad
        val left = paddedLeft + stroke_width
        val right = paddedRight - stroke_width
        val top = paddedTop + stroke_width
        val bottom = paddedBottom - stroke_width
        
        // OUTER ARC
        
        outerRectF.set(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
        // The outer rectangle is drawn with outerArcAngle using outerArcPaint.
        canvas.drawArc(outerRectF, 270f, outerArcAngle, fill_circle, outerArcPaint)
        
        // INNER ARC
        
        innerRectF.set(left.toFloat() + UiUtils.dpToPixels(12), top.toFloat() + UiUtils.dpToPixels(12), right.toFloat() - UiUtils.dpToPixels(12),
            bottom.toFloat() - UiUtils.dpToPixels(12))
        
        
        // The inner rectangle, inset by a further 12 dp, is drawn with innerArcAngle using
        // innerArcPaint.
        canvas.drawArc(innerRectF, 270f, innerArcAngle, fill_circle, innerArcPaint)
    }
    
    /**
     * Angles are drawArc sweeps in degrees: a half circle is 180.
     */
    fun setPercentage(innerAngle: Float, outerAngle: Float) {
        
        innerArcAngle = innerAngle
        outerArcAngle = outerAngle
        invalidate()
    }
    
    fun setOuterArcColor(outer: Int) {
        
        fill_circle = false
        this.outer_color = outer
        outerArcPaint.color = outer
        
        
        invalidate()
    }
    
    fun setInnerArcColor(inner: Int) {
        
        fill_circle = false
        this.inner_color = inner
        innerArcPaint.color = inner
        
        invalidate()
    }
}
