package com.galrotro.android.ui.animation.feature

import com.galrotro.android.ui.animation.feature.custom.CustomFeatureAnimator

/**
 * A class which wraps the different ways that an animation can affect the properties of a view.
 *
 * This allows us to reuse functionality between animations across the view system.
 */
sealed class AnimatorFeature {
    /**
     * Elevates the view from the start elevation to the end elevation.
     */
    data class Elevate(val start: Int, val end: Int) : AnimatorFeature()

    /**
     * Hides the view when the animated value reaches zero.
     */
    object GoneAtZero : AnimatorFeature()

    /**
     * Fades a view from start to end.
     */
    open class Fade(val start: Float, val end: Float) : AnimatorFeature() {
        /**
         * Fully transparent to fully opaque.
         */
        object In : Fade(start = 0F, end = 1F)
        /**
         * Fully opaque to fully transparent.
         */
        object Out : Fade(start = 1F, end = 0F)
    }

    /**
     * Tints the background of a view from the given start color to the given end color.
     */
    data class TintBackground(val startColor: Int, val endColor: Int) : AnimatorFeature()

    /**
     * Translates the axis(x or y) of the entire view from a provided start value to an end value.
     */
    data class Translate(val axis: Axis, val start: Float, val end: Float) : AnimatorFeature() {
        /**
         * Selects which of the view's translation axes the start and end values apply to.
         */
        enum class Axis { X, Y }
    }

    /**
     * Scale the view with the given arguments. The start value is optional.
     */
    data class ScaleByValue(
        val scaleType: ScaleType,
        val startValue: Float? = null,
        val endValue: Float
    ) : AnimatorFeature() {
        /**
         * Selects the dimension or direction the scale values apply to.
         */
        enum class ScaleType { Width, Height, Up, Down, Left, Right }
    }

    /**
     * Delegates the animation to a caller-supplied animator for effects the other variants do not
     * cover.
     */
    data class Custom(
        val animator: CustomFeatureAnimator
    ) : AnimatorFeature()
}
