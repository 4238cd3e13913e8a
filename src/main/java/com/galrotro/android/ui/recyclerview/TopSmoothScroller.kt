/*
 * Smooth scroller that aims at position 0, snaps the target to the top, and caps each scroll's
 * time at 350 ms.
 */
package com.galrotro.android.ui.recyclerview

import android.content.Context

import androidx.recyclerview.widget.LinearSmoothScroller

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.min

class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    companion object {
        private const val MAX_DURATION = 350;
    }

    init {
        targetPosition = 0
    }

    private val speed: Float = calculateSpeedPerPixel(context.resources.displayMetrics)

    override fun calculateTimeForScrolling(dx: Int): Int {
        // For example, at 0.5 ms per pixel a 1000 px scroll would take 500 ms, so it is capped to
        // 350.
        return min(ceil(abs(dx) * speed).toInt(), MAX_DURATION)
    }

    override fun getVerticalSnapPreference() = SNAP_TO_START
}
