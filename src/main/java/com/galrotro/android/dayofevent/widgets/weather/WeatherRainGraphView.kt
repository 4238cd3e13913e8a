/*
 * Plots points sorted by x across the full width, scales each y into the height between minY and
 * maxY, and closes the line down to the bottom edge so the area under it is filled. setGraph
 * stores the graph, sets the paint colour and asks for a redraw; onDraw rebuilds the reused path
 * on every pass.
 */
package com.galrotro.android.dayofevent.widgets.weather

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget.Weather.Data.Graph

/**
 * Draws the chance-of-rain graph: the points, scaled between the graph's minY and maxY, are joined
 * into one filled area in the graph's fill colour.
 */
class WeatherRainGraphView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var graph: Graph? = null
    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    fun setGraph(graph: Graph?) {
        this.graph = graph
        // A missing or unparsable fill colour falls back to grey; runCatching absorbs the
        // exception parseColor throws.
        paint.color = graph?.colors?.fill?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: Color.GRAY
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val graph = graph ?: return
        val points = graph.data?.sortedBy { it.x }.orEmpty()
        if (points.isEmpty() || width == 0 || height == 0) return
        val minX = points.first().x
        // One point, or equal x values, gives a zero span; 1 avoids dividing by zero. With x from
        // 10 to 20, a point at 15 lands at half the width.
        val spanX = (points.last().x - minX).takeIf { it > 0f } ?: 1f
        val spanY = (graph.maxY - graph.minY).takeIf { it > 0f } ?: 1f
        path.reset()
        path.moveTo(0f, height.toFloat())
        points.forEach {
            val x = (it.x - minX) / spanX * width
            // Values are clamped into range: with minY 0, maxY 100 and height 200, y 25 maps to
            // 150.
            val y = height - (it.y.coerceIn(graph.minY, graph.maxY) - graph.minY) / spanY * height
            path.lineTo(x, y)
        }
        path.lineTo(width.toFloat(), height.toFloat())
        path.close()
        canvas.drawPath(path, paint)
    }
}
