/*
 * Wraps a ValueAnimator with start and reverse calls guarded by a direction flag, so a repeated
 * request in the same direction is ignored, and lets callers seek it by fraction.
 */
package com.galrotro.android.ui.animation.feature

import android.animation.ValueAnimator
import com.galrotro.android.ui.animation.setAnimatedFraction

/**
 * A class which has control over the underlying ValueAnimator value.
 */
class FeatureAnimatorController(
    private val featureAnimator: ValueAnimator
) {
    /**
     * True after safeStart and false after safeReverse.
     */
    var isAnimatingForward = false

    fun safeStart() {
        if (!isAnimatingForward) {
            isAnimatingForward = true
            featureAnimator.start()
        }
    }

    fun safeReverse() {
        if (isAnimatingForward) {
            isAnimatingForward = false
            featureAnimator.reverse()
        }
    }

    fun setAnimatedFraction(animatedFraction: Float) {
        featureAnimator.setAnimatedFraction(animatedFraction)
    }
}
