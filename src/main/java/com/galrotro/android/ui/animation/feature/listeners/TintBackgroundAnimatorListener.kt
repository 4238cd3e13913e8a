/*
 * Animates a view's background tint from one ARGB colour to another, setting a single-colour tint
 * list on each animator update.
 */
package com.galrotro.android.ui.animation.feature.listeners

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.content.res.ColorStateList
import android.view.View
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.galrotro.android.ui.animation.feature.FeatureAnimation
import com.galrotro.android.ui.animation.feature.FeatureAnimatorRequirement

/**
 * Listener that applies an ARGB background tint to the provided view.
 */
internal class TintBackgroundAnimatorListener(
    private val view: View,
    private val startColor: Int,
    private val endColor: Int
) : AnimatorUpdateListener, FeatureAnimation {

    /**
     * Blends each channel, alpha included, between the two packed colours by the animated
     * fraction.
     */
    private val evaluator: ArgbEvaluatorCompat = ArgbEvaluatorCompat.getInstance()

    /**
     * Declares no requirements, since it touches neither scale nor translation.
     */
    override fun declareRequirements(): Set<FeatureAnimatorRequirement> {
        return emptySet()
    }

    /**
     * A fresh single-colour ColorStateList is built every frame, so all view states show the same
     * interpolated colour.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.backgroundTintList = ColorStateList.valueOf(
            evaluator
                .evaluate(
                    animation.animatedFraction,
                    startColor,
                    endColor
                )
        )
    }
}
