/*
 * Scales a view along one axis so that its width or height moves from a start size to an end size
 * as the animator advances. It turns that size into a scale factor by dividing by the measured
 * dimension. It measures that dimension in the constructor if layout is done, or otherwise on the
 * next layout pass. Until that dimension is known, each update is a no-op. For the edge-anchored
 * scale types it also shifts the view by half of the size change.
 */
package com.galrotro.android.ui.animation.feature.listeners

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.view.View
import android.view.View.OnLayoutChangeListener
import androidx.core.view.ViewCompat
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.animation.feature.AnimatorFeature.ScaleByValue.ScaleType
import com.galrotro.android.ui.animation.feature.AnimatorFeature.ScaleByValue.ScaleType.*
import com.galrotro.android.ui.animation.feature.FeatureAnimation
import com.galrotro.android.ui.animation.feature.FeatureAnimatorRequirement

/**
 * Listener that adjusts a view's height or width by changing it's scaleX or
 * scaleY property by the provided value
 */
internal class ScaleByValueAnimatorListener(
    private val view: View,
    private val scaleType: ScaleType,
    private val startValue: Float?,
    private val endValue: Float
) : AnimatorUpdateListener, FeatureAnimation {

    /**
     * Measured width or height that scale 1 matches; null until the view has been laid out, and
     * every scale is computed as a size divided by it.
     */
    private var origin: Float? = null

    init {
        // Only an explicit startValue of 0 is rejected; a null start stands in as 1 here so that
        // it passes.
        val correctedStart = startValue ?: 1f
        correctedStart.takeIf { it == 0F }?.let { throw IllegalStateException("startValue cannot be 0.") }

        when {
            // Measured sizes can be read right away only when the view is laid out and no new
            // layout is pending; otherwise they may be stale or zero.
            ViewCompat.isLaidOut(view) && !view.isLayoutRequested -> {
                origin = when (scaleType) {
                    Width, Left, Right -> view.measuredWidth.toFloat()
                    Height, Up, Down -> view.measuredHeight.toFloat()
                }

                // A zero origin would make every scale divide by zero, so it fails at
                // construction.
                if (origin == 0.0f) {
                    val dimension = when (scaleType) {
                        Width, Left, Right -> "width"
                        Height, Up, Down -> "height"
                    }

                    throw IllegalStateException("${view}'s $dimension cannot be 0.")
                }
            }
            else -> {
                // The origin is captured after the next layout; updates that arrive before then
                // leave the view unchanged because origin is still null.
                view.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed first, so the origin is measured only once even if the view lays
                        // out again; a zero size here throws from inside the layout callback.
                        view.removeOnLayoutChangeListener(this)

                        origin = when (scaleType) {
                            Width, Left, Right -> this@ScaleByValueAnimatorListener.view.measuredWidth.toFloat()
                            Height, Up, Down -> this@ScaleByValueAnimatorListener.view.measuredHeight.toFloat()
                        }

                        if (origin == 0.0f) {
                            val dimension = when (scaleType) {
                                Width, Left, Right -> "width"
                                Height, Up, Down -> "height"
                            }

                            throw IllegalStateException("${this@ScaleByValueAnimatorListener.view}'s $dimension cannot be 0.")
                        }
                    }
                })
            }
        }
    }

    override fun declareRequirements(): Set<FeatureAnimatorRequirement> {
        return setOf(
            FeatureAnimatorRequirement.INVALIDATE,
            FeatureAnimatorRequirement.LOCK_SCALE,
            FeatureAnimatorRequirement.RESET_TRANSLATION
        )
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        origin?.let {
            val range = it
            // With no startValue, the animation starts at the measured size, so the first frame
            // has scale 1.
            val start = startValue ?: range
            val newValue = AnimationUtils.lerp(start, endValue, animation.animatedFraction)
            // Example: origin 200, start 200, end 100, fraction 0.5 gives newValue 150 and scale
            // 0.75.
            val scale = newValue / range

            when (scaleType) {
                Width -> view.scaleX = scale
                Height -> view.scaleY = scale
                // Left and Up shift toward the positive axis by half the shrink; with a centred
                // pivot this keeps the right or bottom edge fixed (200 to 150 adds 25). Right and
                // Down use the opposite sign. The shift is added to the current translation, not
                // assigned.
                Left -> {
                    view.scaleX = scale
                    view.translationX += negativeDimensionAdjustment(
                        newValue,
                        start
                    )
                }
                Right -> {
                    view.scaleX = scale
                    view.translationX += positiveDimensionAdjustment(
                        newValue,
                        start
                    )
                }
                Up -> {
                    view.scaleY = scale
                    view.translationY += negativeDimensionAdjustment(
                        newValue,
                        start
                    )
                }
                Down -> {
                    view.scaleY = scale
                    view.translationY += positiveDimensionAdjustment(
                        newValue,
                        start
                    )
                }
            }
        }
    }

    /**
     * Half the size change, because scaling about a centred pivot moves each edge by half the
     * total difference.
     */
    private fun negativeDimensionAdjustment(newValue: Float, startValue: Float): Float {
        return (startValue - newValue) / 2
    }

    private fun positiveDimensionAdjustment(newValue: Float, startValue: Float): Float {
        return (newValue - startValue) / 2
    }
}
