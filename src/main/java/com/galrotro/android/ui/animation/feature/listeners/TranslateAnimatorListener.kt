/*
 * Moves a view along one axis by adding a linearly interpolated offset to its translation on each
 * animator update. It declares the invalidate and translation-reset requirements.
 */
package com.galrotro.android.ui.animation.feature.listeners

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.view.View
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.animation.feature.AnimatorFeature.Translate.Axis
import com.galrotro.android.ui.animation.feature.FeatureAnimation
import com.galrotro.android.ui.animation.feature.FeatureAnimatorRequirement

/**
 * Start and end are translation offsets in pixels along the chosen axis.
 */
internal class TranslateAnimatorListener(
    private val view: View,
    private val axis: Axis,
    private val startValue: Float,
    private val endValue: Float
) : AnimatorUpdateListener, FeatureAnimation {

    override fun declareRequirements(): Set<FeatureAnimatorRequirement> {
        return setOf(
            FeatureAnimatorRequirement.INVALIDATE,
            FeatureAnimatorRequirement.RESET_TRANSLATION
        )
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Example: start 0, end 100 at fraction 0.25 gives 25.
        val newValue = AnimationUtils.lerp(startValue, endValue, animation.animatedFraction)

        when (axis) {
            // The value is added to the current translation, not assigned.
            Axis.X -> view.translationX += newValue
            Axis.Y -> view.translationY += newValue
        }
    }
}
