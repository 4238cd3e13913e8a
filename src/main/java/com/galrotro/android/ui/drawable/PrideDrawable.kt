/*
 * Draws six rainbow stripes across the bounds, tilted by an angle taken from the bounds' aspect
 * ratio, and animates them closing in from both sides. onBoundsChange computes the tilt and the
 * stripe stack's height. startAnimation runs a ValueAnimator that stores its fraction and
 * invalidates, and draw reads all three fields to lay out the stripes. Bounds must be set before
 * drawing, since while hypotenuse is 0 every stripe has zero height.
 */
package com.galrotro.android.ui.drawable

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.animation.AccelerateDecelerateInterpolator
import kotlin.math.atan
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

class PrideDrawable @JvmOverloads constructor(val duration: Long = 2000L) : Drawable() {

    private var angle = 0f
    private var hypotenuse = 0f
    private var fractionValue: Float = 0F

    private val red = Paint().apply { color = Color.rgb(231, 0, 0) }
    private val orange = Paint().apply { color = Color.rgb(255, 140, 0) }
    private val yellow = Paint().apply { color = Color.rgb(255, 239, 0) }
    private val green = Paint().apply { color = Color.rgb(0, 129, 31) }
    private val blue = Paint().apply { color = Color.rgb(0, 68, 255) }
    private val purple = Paint().apply { color = Color.rgb(118, 0, 137) }
    private val colors = arrayOf(red, orange, yellow, green, blue, purple)

    fun startAnimation(onEnd: () -> Unit) {
        ValueAnimator
            .ofFloat(0F, 1F)
            .apply {
                duration = this@PrideDrawable.duration
                addUpdateListener {
                    fractionValue = it.animatedFraction
                    invalidateSelf()
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {}
                    // onEnd runs only on a normal end; the animator is not kept, so this class
                    // gives no way to cancel it.
                    override fun onAnimationEnd(animation: Animator?) { onEnd() }
                    override fun onAnimationCancel(animation: Animator?) {}
                    override fun onAnimationStart(animation: Animator?) {}
                })
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }
    }

    override fun draw(canvas: Canvas) {
        val singleColorHeight = hypotenuse / colors.size
        val initialX = bounds.left - bounds.width() / 2
        val maxWidth = bounds.width().toFloat()

        canvas.save()
        canvas.rotate(angle, canvas.width / 2F, canvas.height / 2F)

        // The stripes stack from the top to a total height of hypotenuse, centered vertically on
        // the bounds.
        colors.forEachIndexed { index, paint ->
            val initialY = bounds.top + index * singleColorHeight - (hypotenuse - bounds.height()) / 2F

            // Each stripe starts 0.05 of the fraction later than the one above and grows at twice
            // the rate, so at fraction 0.5 stripe 2 gets b = (0.5 - 0.1) * 2 = 0.8. The left piece
            // ends at initialX + W*b and the right piece starts at initialX + W*(2 - b), so the
            // two meet at the bounds' center when b reaches 1. With left 0 and W 100, b = 0.8
            // leaves a gap from 30 to 70. The 100000 overhang keeps the outer ends covered after
            // rotation.
            val barWidth = min(
                (max(0F, fractionValue - index * 0.05F) * 2),
                maxWidth
            )

            // draw ->
            canvas.drawRect(
                initialX - 100000F,
                initialY,
                initialX + maxWidth * barWidth,
                initialY + singleColorHeight,
                paint
            )

            // draw <-
            canvas.drawRect(
                initialX + maxWidth + (maxWidth * (1 - barWidth)),
                initialY,
                bounds.right + maxWidth / 2F + 100000F,
                initialY + singleColorHeight,
                paint
            )
        }

        canvas.restore()
    }

    /**
     * Alpha and color filters have no effect; the stripes always paint in their fixed colors.
     */
    override fun setAlpha(alpha: Int) {}

    override fun getOpacity(): Int = PixelFormat.OPAQUE

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun onBoundsChange(bounds: Rect?) {
        bounds?.apply {
            hypotenuse = hypot(right.toDouble(), bottom.toDouble()).toFloat()
            // For 100 x 100 bounds, atan(1) is 45 degrees, which gives 315, a 45-degree
            // counterclockwise tilt.
            angle = 360F - Math.toDegrees(atan(width().toDouble() / height())).toFloat()
        }
    }
}
