/*
 * Draws a heart icon from two separately tinted layers, an outline and a center, at a square
 * intrinsic size converted from dp. The outline tint comes from the Type, and for the
 * OUTLINE_WHITE_TO_* types it is blended from white toward a target color as progress moves from 0
 * to 1. The center layer's alpha follows a 0-to-1 value animator, which runs forward when
 * isTracked becomes true and in reverse when it becomes false. The init block must create the
 * layers and colors before building the animator and computing the first tint, because both of
 * those read them.
 */
package com.galrotro.android.ui.drawable

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat

import com.galrotro.android.ui.R
import com.galrotro.android.ui.animation.feature.FeatureAnimatorController
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.utilities.toBit

import kotlin.properties.Delegates

class TrackingHeartDrawable @JvmOverloads constructor(
    private val context: Context,
    val type: Type = Type.OUTLINE_WHITE_TO_FILLED_BLUE,
    private val sizeInDp: Int = 24,
    isTracked: Boolean = false,
    initialProgress: Float = 0f,
) : Drawable() {

    /**
     * Drawable's
     */
    private val outlineDrawable: Drawable
    private val centerDrawable: Drawable

    private val colorRed: Int
    private val colorBlue: Int
    private val colorWhite: Int
    private val colorBlueGrey: Int
    /**
     * Holds the last tint applied to the outline, so setOutlineColor re-tints only when the color
     * changes. It starts at 0.
     */
    private var currentColor: Int = 0

    /**
     * Assigned in init. The isTracked observer reads it, and that observer runs only on
     * assignments made after construction.
     */
    internal lateinit var reversibleTrackAnimationController: FeatureAnimatorController

    /**
     * Plays the center fill animation forward when tracked and in reverse when untracked.
     */
    var isTracked: Boolean by Delegates.observable(isTracked) { _, _, value ->
        if (value) {
            reversibleTrackAnimationController.safeStart()
        } else {
            reversibleTrackAnimationController.safeReverse()
        }
    }

    /**
     * Blends the outline color from white towards the target color for the OUTLINE_WHITE_TO_* types.
     */
    var progress: Float by Delegates.observable(initialProgress) { _, _, _ ->
        onTransitionProgressChange()
    }

    init {
        // init drawable's
        outlineDrawable = wrapAndClearTint(context, R.drawable.sg_ic_tracking_heart_outline)
        centerDrawable = wrapAndClearTint(context, R.drawable.sg_ic_tracking_heart_center)

        // init colors
        colorRed = ContextCompat.getColor(context, R.color.sg_brand_red_primary)
        colorBlue = ContextCompat.getColor(context, R.color.sg_brand_main_primary)
        colorWhite = ContextCompat.getColor(context, R.color.sg_white)
        colorBlueGrey = ContextCompat.getColor(context, R.color.sg_brand_icon_dark)

        // init animator, restoring to correct time
        reversibleTrackAnimationController = ValueAnimator
            .ofFloat(0f, 1f)
            .setDuration(context.resources.getInteger(R.integer.sg_animation_duration_fast).toLong())
            .also {
                // Scales the duration by isTracked.toBit() and clamps the result to 0..duration.
                // With a 200 ms duration, a bit of 1 gives 200, so a later reverse starts from the
                // end.
                it.currentPlayTime = (isTracked.toBit() * it.duration).coerceIn(0..it.duration)
                // animation update listener
                it.addUpdateListener {
                    // Maps the animated fraction to alpha. For example, 0.5 becomes 127.
                    centerDrawable.alpha = it.animatedFraction.toAlphaInt()
                    invalidateSelf()
                }
            }
            .let { FeatureAnimatorController(it) }

        // init states and draw
        onTransitionProgressChange()
        // The play time above is set before the update listener is added, so the listener never
        // saw it. The starting alpha therefore has to be applied here directly.
        centerDrawable.alpha = (isTracked.toBit() * 255f).toAlphaInt()
    }

    override fun onBoundsChange(bounds: Rect?) {
        super.onBoundsChange(bounds)

        // Bounds of 1 px or less in either dimension are ignored, and the layers keep their
        // previous bounds.
        if (bounds != null && bounds.width() > 1 && bounds.height() > 1) {
            // update layer drawable's
            outlineDrawable.bounds = bounds
            centerDrawable.bounds = bounds
        }
    }

    override fun draw(canvas: Canvas) {
        // Outline types paint the center beneath the outline. Filled types paint the center on top
        // of it.
        when (type) {
            Type.OUTLINE_WHITE,
            Type.OUTLINE_WHITE_TO_OUTLINE_BLUE,
            Type.OUTLINE_WHITE_TO_FILLED_BLUE -> {
                drawCenter(canvas)
                outlineDrawable.draw(canvas)
            }

            Type.FILLED_BLUE,
            Type.FILLED_BLUE_GREY,
            Type.FILLED_WHITE -> {
                outlineDrawable.draw(canvas)
                drawCenter(canvas)
            }
        }
    }

    override fun setAlpha(alpha: Int) {
        outlineDrawable.alpha = alpha
        // The animator's update listener overwrites this center alpha on its next frame.
        centerDrawable.alpha = alpha
    }

    override fun getIntrinsicWidth(): Int {
        return sizeInDp.dpToPx(context)
    }

    override fun getIntrinsicHeight(): Int {
        return sizeInDp.dpToPx(context)
    }

    /**
     * Color filters are ignored. Color comes only from the outline tint.
     */
    override fun setColorFilter(colorFilter: ColorFilter?) {
        // no-op
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    internal fun onTransitionProgressChange() {
        val color = when (type) {
            Type.FILLED_BLUE -> colorBlue
            Type.FILLED_BLUE_GREY -> colorBlueGrey
            Type.FILLED_WHITE,
            Type.OUTLINE_WHITE -> colorWhite
            Type.OUTLINE_WHITE_TO_OUTLINE_BLUE -> {
                // Blends the two colors by alpha. At progress 0.5, blue at alpha 127 is composited
                // over white at alpha 127.
                ColorUtils.compositeColors(
                    ColorUtils.setAlphaComponent(colorBlue, progress.toAlphaInt()),
                    ColorUtils.setAlphaComponent(colorWhite, (1 - progress).toAlphaInt()),
                )
            }

            Type.OUTLINE_WHITE_TO_FILLED_BLUE -> {
                // Reads isTracked at call time. Changing isTracked does not call this method, so
                // the outline color updates on the next progress change.
                val outlineColor = if (isTracked) colorRed else colorBlue
                ColorUtils.compositeColors(
                    ColorUtils.setAlphaComponent(outlineColor, progress.toAlphaInt()),
                    ColorUtils.setAlphaComponent(colorWhite, (1 - progress).toAlphaInt()),
                )
            }
        }

        setOutlineColor(color)
        invalidateSelf()
    }

    private fun setOutlineColor(color: Int) {
        if (currentColor != color) {
            currentColor = color
            DrawableCompat.setTint(outlineDrawable, color)
        }
    }

    private fun drawCenter(canvas: Canvas) {
        centerDrawable.draw(canvas)
    }

    /**
     * mutate() keeps the tint from reaching other users of the same resource. SRC_IN keeps the
     * shape's alpha and replaces its color. The !! throws if the resource cannot be loaded.
     */
    private fun wrapAndClearTint(context: Context, @DrawableRes res: Int): Drawable {
        return AppCompatResources
            .getDrawable(context, res)!!
            .mutate()
            .let { DrawableCompat.wrap(it) }
            .also { DrawableCompat.setTintMode(it, PorterDuff.Mode.SRC_IN) }
    }

    /**
     * Clamps out-of-range input. For example, 1.2f gives 306, which becomes 255, and -0.1f gives
     * 0.
     */
    private fun Float.toAlphaInt(): Int = (this * 255).toInt().coerceIn(0..255)

    enum class Type {
        FILLED_BLUE,
        FILLED_BLUE_GREY,
        FILLED_WHITE,
        OUTLINE_WHITE,
        OUTLINE_WHITE_TO_OUTLINE_BLUE,
        OUTLINE_WHITE_TO_FILLED_BLUE,
    }
}
