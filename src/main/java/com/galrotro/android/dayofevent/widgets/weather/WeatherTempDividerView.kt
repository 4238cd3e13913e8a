/*
 * Draws one line from the top-right corner to the bottom-left corner in the theme's secondary text
 * colour, about one density-independent pixel wide.
 */
package com.galrotro.android.dayofevent.widgets.weather

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The slanted stroke between the primary and the secondary temperature.
 */
class WeatherTempDividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = resources.displayMetrics.density
        color = currentTextColor(context)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawLine(width.toFloat(), 0f, 0f, height.toFloat(), paint)
    }

    private fun currentTextColor(context: Context): Int {
        // Read once, at construction, so later theme changes don't reach it; a fixed fallback
        // colour is used when the attribute is missing, and the TypedArray is recycled afterwards.
        val attrs = context.obtainStyledAttributes(intArrayOf(android.R.attr.textColorSecondary))
        return attrs.getColor(0, 0xFF757575.toInt()).also { attrs.recycle() }
    }
}
