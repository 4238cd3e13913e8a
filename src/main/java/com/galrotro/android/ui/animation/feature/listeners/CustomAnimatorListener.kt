/*
 * Wraps a CustomFeatureAnimator so it is driven by the shared animator's fraction.
 */
package com.galrotro.android.ui.animation.feature.listeners

import android.animation.ValueAnimator
import com.galrotro.android.ui.animation.setAnimatedFraction
import com.galrotro.android.ui.animation.feature.FeatureAnimation
import com.galrotro.android.ui.animation.feature.custom.CustomFeatureAnimator

class CustomAnimatorListener(private val animator: CustomFeatureAnimator) : ValueAnimator.AnimatorUpdateListener, FeatureAnimation {
    /**
     * Passes on the wrapped animator's requirements so the factory fulfils them.
     */
    override fun declareRequirements() = animator.declareRequirements()
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Copies the shared fraction into the wrapped animator on every frame.
        animator.setAnimatedFraction(animation.animatedFraction)
    }
}
