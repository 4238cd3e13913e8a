/*
 * Draws a filled slanted band behind a RecyclerView whose layout manager is
 * GridLayoutManagerExactVerticalOffset, or draws the assigned drawable instead when one is set.
 * Each onDraw asks the layout manager for the view to slant under, works out the band's top and
 * slant center, and rebuilds a shared Path through syncPath before filling it. When the slant's
 * target height changes, calculateHeightOnSlantHeightChange eases from the old height to the new
 * one over a density-scaled duration, keeping its progress in instance fields and requesting
 * another frame until it finishes.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import androidx.annotation.ColorInt
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.lerp
import kotlin.math.abs

class SlantItemDecoration : RecyclerView.ItemDecoration() {

    companion object {
        @JvmField
        val INTERPOLATOR = FastOutSlowInInterpolator()
        /**
         * Divided by the screen's densityDpi to give milliseconds per pixel of height change.
         */
        const val MILLISECONDS_PER_INCH = 500f

        const val MIN_DURATION = 100f

        const val MAX_DURATION = 300f
    }
    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = Color.BLACK
    }

    private val path = Path()

    /**
     * -1 marks that no baseline height has been recorded yet.
     */
    private var lastHeightFromZeroTop = -1
    private var lastHeightOfSlant = 0
    private var lastAdditionalHeight = 0
    private var startAnimationTime = 0L
    private var finishedAnimation = true
    /**
     * Int.MIN_VALUE marks the pixel size as not yet computed; computing it needs a Context, which
     * first arrives in onDraw.
     */
    private var halfSlantHeight = Int.MIN_VALUE

    var drawable: Drawable? = null

    fun setColor(@ColorInt color: Int) {
        paint.color = color
    }

    fun getViewAndSlantHeightForAnimation(
        layoutManager: GridLayoutManagerExactVerticalOffset
    ): Pair<View, Int>? {
        return layoutManager
            .getViewToSlantUnder()
            ?.let { view ->
                val numberOfUpperItems = 1
                // Passes 1 upper item explicitly, while onDraw calls the overload without an
                // argument.
                val heightOfSlant = layoutManager.getHeightOfChildrenAboveSlant(numberOfUpperItems)

                // Adds half the view's height: a slant height of 200 and a view height of 100 give
                // 250.
                val heightFromVerticalOffset = heightOfSlant + view.height / 2

                view to heightFromVerticalOffset
            }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        if (halfSlantHeight == Int.MIN_VALUE) {
            halfSlantHeight = HALF_SLANT_HEIGHT.dpToPx(parent.context)
        }

        // draw returns Unit, so the run block executes only when drawable is null.
        this.drawable?.draw(canvas)
            ?: run {
                val layoutManager = parent.layoutManager
                if (layoutManager is GridLayoutManagerExactVerticalOffset) {
                    layoutManager
                        .getViewToSlantUnder()
                        ?.let { view ->
                            val topOfView = view.top + view.translationY
                            val heightOfSlant = layoutManager.getHeightOfChildrenAboveSlant()

                            val heightOnSlantHeightChange = calculateHeightOnSlantHeightChange(
                                layoutManager,
                                view,
                                heightOfSlant
                            )

                            if (heightOnSlantHeightChange == null) {
                                syncPath(parent, topOfView - heightOfSlant, topOfView + view.height / 2)
                            } else {
                                syncPath(parent, heightOnSlantHeightChange.first, heightOnSlantHeightChange.second)
                                // Mid-animation frames request another draw so the next
                                // interpolated height gets painted.
                                parent.postInvalidate()
                            }

                            canvas.drawPath(path, paint)
                        }
                }
            }
    }

    // Returns the interpolated top and center of the slant while it animates towards a new height,
    // or null when no animation frame is needed.
    private fun calculateHeightOnSlantHeightChange(
        layoutManager: RecyclerView.LayoutManager,
        viewToSlantUnder: View,
        newAdditionalHeight: Int
    ): Pair<Float, Float>? {
        return layoutManager
            .findViewByPosition(0)
            ?.let { top ->
                val heightOfSlant = viewToSlantUnder.height / 2
                val newHeightFromTop = newAdditionalHeight + top.height + heightOfSlant

                // The first measurement only records the baseline; no animation runs for it.
                if (lastHeightFromZeroTop == -1) {
                    lastHeightFromZeroTop = newHeightFromTop
                    lastAdditionalHeight = newAdditionalHeight
                    lastHeightOfSlant = heightOfSlant
                    return null
                }

                // The clock starts only when no animation is running, so a target that changes
                // mid-animation keeps the original start time and lerps from the old baseline to
                // the new target.
                if (lastHeightFromZeroTop != newHeightFromTop && finishedAnimation) {
                    startAnimationTime = SystemClock.uptimeMillis()
                    finishedAnimation = false
                }

                val heightDelta = abs(lastHeightFromZeroTop - newHeightFromTop)
                val millisecondsPerPixel = MILLISECONDS_PER_INCH / viewToSlantUnder.resources.displayMetrics.densityDpi

                // For example, a 96 px change at 480 dpi gives 96 × 500 / 480 = 100 ms, while a
                // 960 px change gives 1000 ms, clamped to 300.
                val durationInMilliseconds = (heightDelta.toFloat() * millisecondsPerPixel).coerceIn(
                    MIN_DURATION,
                    MAX_DURATION
                )

                val interpolatorProgress = INTERPOLATOR.getInterpolation(
                    AnimationUtils.shiftRange(
                        startAnimationTime.toFloat(),
                        (startAnimationTime + durationInMilliseconds).toFloat(),
                        SystemClock.uptimeMillis().toFloat()
                    )
                )

                // Once progress reaches 1 the target becomes the new baseline and null is
                // returned, so onDraw falls back to the laid-out position.
                if (interpolatorProgress >= 1f) {
                    finishedAnimation = true
                    lastHeightFromZeroTop = newHeightFromTop
                    lastAdditionalHeight = newAdditionalHeight
                    lastHeightOfSlant = heightOfSlant
                } else {
                    val newValue = AnimationUtils.lerp(
                        lastHeightFromZeroTop,
                        newHeightFromTop,
                        interpolatorProgress
                    )

                    val topOfFirstView = top.top + viewToSlantUnder.translationY
                    return topOfFirstView to newValue + topOfFirstView + viewToSlantUnder.translationY
                }

                return null
            }
    }

    private fun syncPath(parent: RecyclerView, topOfView: Float, viewCenter: Float) {
        val width = parent.width.toFloat()

        // rewind clears the reusable Path so it is not reallocated every frame.
        path.rewind()
        path.moveTo(0f, topOfView)
        // The left edge ends halfSlantHeight above the center and the right edge halfSlantHeight
        // below it, so the band's lower edge descends from left to right.
        path.lineTo(0f, viewCenter - halfSlantHeight)
        path.lineTo(width, viewCenter + halfSlantHeight)
        path.lineTo(width, topOfView)
        path.close()
    }
}
