/*
 * Drives a view's alpha between a start and an end value over the shared animation, with no extra
 * requirements.
 */
package com.galrotro.android.ui.animation.feature.listeners

import android.animation.ValueAnimator
import android.view.View
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.animation.feature.FeatureAnimation
import com.galrotro.android.ui.animation.feature.FeatureAnimatorRequirement

class FadeAnimatorListener(
    private val view: View,
    private val start: Float,
    private val end: Float
) : ValueAnimator.AnimatorUpdateListener, FeatureAnimation {
    override fun declareRequirements() = emptySet<FeatureAnimatorRequirement>()
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // start and end are raw alpha values, not resources; each frame overwrites view.alpha with
        // AnimationUtils.lerp of them at the current fraction.
        view.alpha = AnimationUtils.lerp(start, end, animation.animatedFraction)
    }
}
