/*
 * Shows a view when the animation starts and hides it as GONE when the animation ends back at
 * fraction 0.
 */
package com.galrotro.android.ui.animation.feature.listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import androidx.core.view.isVisible
import com.galrotro.android.ui.animation.feature.FeatureAnimation
import com.galrotro.android.ui.animation.feature.FeatureAnimatorRequirement

class GoneAtZeroAnimatorListener(private val view: View) : AnimatorListenerAdapter(), FeatureAnimation {
    override fun declareRequirements() = emptySet<FeatureAnimatorRequirement>()

    override fun onAnimationStart(animation: Animator) {
        view.isVisible = true
    }

    override fun onAnimationEnd(animation: Animator) {
        // A reversed run ends at fraction 0, so the view is hidden; a forward run ends at 1 and
        // stays visible. The cast expects a ValueAnimator, which is what the factory passes.
        val isReverse = (animation as ValueAnimator).animatedFraction == 0f
        view.isVisible = !isReverse
    }
}
