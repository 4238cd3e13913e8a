/*
 * Draws a filled shape with rounded lower corners and a bottom edge that can slant, over a white
 * rectangle as wide as a RecyclerView. setValues is the entry point: it interpolates edges, corner
 * radii and colour between start and end values using several progress fractions. It then hands
 * the results to setData, which sets the drawable's bounds, rebuilds both paths and invalidates
 * the drawable and the RecyclerView. draw paints the background rectangle first and the shape on
 * top.
 */
package com.galrotro.android.dayofevent.ui.animation.eventtickets

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.graphics.ColorUtils
import com.galrotro.android.ui.utilities.lerp
import com.galrotro.android.ui.utilities.setAlpha
import kotlin.math.ceil
import kotlin.math.max

class EventTicketsSlantPathDrawable : Drawable() {

    private val path = Path()
    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    private val pathBackground = Path()
    private val paintBackground = Paint().apply {
        color = Color.WHITE
    }

    /**
     * Changes only the shape colour; the next setData call overwrites it.
     */
    fun setColor(color: Int) {
        paint.color = color
    }

    private fun setData(
        leftView: Float,
        topView: Float,
        rightView: Float,
        bottomLeft: Float,
        bottomRight: Float,
        radiusLeft: Float,
        radiusRight: Float,
        color: Int,
        backgroundAlpha: Float,
        backgroundTop: Float,
        backgroundBottom: Float,
        backgroundWidth: Float
    ) {
        // The bottom bound is the lower of the two bottom edges, rounded up so the deeper slanted
        // corner falls inside the bounds.
        super.setBounds(leftView.toInt(), topView.toInt(), ceil(rightView).toInt(), ceil(max(bottomRight, bottomLeft)).toInt())
        paint.alpha = 255
        paint.color = color
        // The background paint's alpha comes from backgroundAlpha through the setAlpha extension,
        // while the shape's transparency comes from the colour passed in.
        paintBackground.setAlpha(backgroundAlpha)
        val marginLeft = leftView + radiusLeft
        val marginRight = rightView - radiusRight

        // rewind clears the previous outline while keeping the path's storage for reuse.
        path.rewind()

        // start
        path.moveTo(leftView, topView - radiusLeft)

        // outlining the views
        path.lineTo(leftView, bottomLeft - radiusLeft)
        // Each quadTo uses the corner point as its control point, rounding the corner by
        // radiusLeft or radiusRight. The line between the two margins forms the slanted bottom
        // when bottomLeft and bottomRight differ.
        path.quadTo(leftView, bottomLeft, marginLeft, bottomLeft)
        path.lineTo(marginRight, bottomRight)
        path.quadTo(rightView, bottomRight, rightView, bottomRight - radiusRight)
        path.lineTo(rightView, topView - radiusRight)
        path.quadTo(rightView, topView, marginRight, topView)
        path.lineTo(marginLeft, topView)
        path.quadTo(leftView, topView, leftView, topView - radiusLeft)

        // end
        path.close()

        pathBackground.rewind()
        // The background rectangle always starts at x 0, whatever the shape's left edge is.
        pathBackground.addRect(0f, backgroundTop, backgroundWidth, backgroundBottom, Path.Direction.CW)

        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(pathBackground, paintBackground)
        canvas.drawPath(path, paint)
    }

    /**
     * Alpha and colour filters are ignored, so transparency comes only from the colours and
     * backgroundAlpha given to setData.
     */
    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity(): Int = PixelFormat.OPAQUE

    @Suppress("unused")
    internal fun setValues(
        leftStart: Int,
        leftEnd: Int,
        topStart: Int,
        topEnd: Int,
        rightStart: Int,
        rightEnd: Int,
        bottomOffset: Float,
        radiusLeftStart: Float,
        radiusLeftEnd: Float,
        radiusRightStart: Float,
        radiusRightEnd: Float,
        slantBackgroundColor: Int,
        slantBackgroundAlphaStart: Int,
        slantBackgroundAlphaEnd: Int,
        overlayAlphaStart: Int,
        overlayAlphaEnd: Int,
        slantHeight: Int,
        progress: Float,
        bottomProgress: Float,
        overlayProgress: Float,
        slantBackgroundProgress: Float,
        backgroundAlpha: Float,
        recyclerView: View,
        backgroundTopStart: Float = 0f,
        backgroundTopEnd: Float = 0f,
        backgroundBottomStart: Float = recyclerView.height.toFloat(),
        backgroundBottomEnd: Float = recyclerView.height.toFloat()
    ) {

        // Both the start and end top values are moved up by one pixel before interpolating.
        val top = lerp(progress, topStart - 1f, topEnd - 1f)
        val left = lerp(progress, leftStart.toFloat(), leftEnd.toFloat())
        val right = lerp(progress, rightStart.toFloat(), rightEnd.toFloat())

        val slantSizeFloat = slantHeight.toFloat()

        // we lerp towards a transparent/black scrim color
        val overlayColor = ColorUtils.setAlphaComponent(Color.BLACK, lerp(overlayProgress, overlayAlphaStart, overlayAlphaEnd))

        // and composite it over the slant background color
        val color = ColorUtils.compositeColors(
            overlayColor,
            ColorUtils.setAlphaComponent(
                slantBackgroundColor,
                lerp(
                    slantBackgroundProgress,
                    slantBackgroundAlphaStart,
                    slantBackgroundAlphaEnd
                )
            )
        )

        // The background edges follow the main progress. By default they run from 0 to the
        // RecyclerView's height, so the rectangle covers it fully.
        val backgroundTop = lerp(progress, backgroundTopStart, backgroundTopEnd)
        val backgroundBottom = lerp(progress, backgroundBottomStart, backgroundBottomEnd)

        // The bottom edges grow down from top as bottomProgress rises. With top 50, slantHeight
        // 100, bottomOffset 20 and bottomProgress 0.5, bottomLeft is 50 + 80 × 0.5 = 90 and
        // bottomRight is 50 + 120 × 0.5 = 110, a slant falling to the right. The radii follow
        // bottomProgress too.
        setData(
            leftView = left,
            topView = top,
            rightView = right,
            bottomLeft = top + ((slantSizeFloat - bottomOffset) * bottomProgress),
            bottomRight = top + ((slantSizeFloat + bottomOffset) * bottomProgress),
            radiusLeft = lerp(bottomProgress, radiusLeftStart, radiusLeftEnd),
            radiusRight = lerp(bottomProgress, radiusRightStart, radiusRightEnd),
            color = color,
            backgroundAlpha = backgroundAlpha,
            backgroundTop = backgroundTop,
            backgroundBottom = backgroundBottom,
            backgroundWidth = recyclerView.width.toFloat()
        )
        // Also invalidates the RecyclerView so it redraws with the new values.
        recyclerView.invalidate()
    }
}
