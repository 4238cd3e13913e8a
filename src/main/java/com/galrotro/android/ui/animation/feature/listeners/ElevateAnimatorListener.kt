/*
 * Moves a view's elevation between two dimension resources as the shared animation fraction runs
 * from 0 to 1, with no extra requirements.
 */
package com.galrotro.android.ui.animation.feature.listeners

import android.animation.ValueAnimator
import android.view.View
import androidx.annotation.DimenRes
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.animation.feature.FeatureAnimation
import com.galrotro.android.ui.animation.feature.FeatureAnimatorRequirement

class ElevateAnimatorListener(
    private val view: View,
    @DimenRes startDimenRes: Int,
    @DimenRes endDimenRes: Int
) : ValueAnimator.AnimatorUpdateListener, FeatureAnimation {
    /**
     * Both dimensions are resolved to pixel values once, when the listener is built, not on each
     * frame.
     */
    private val startPosition = view.resources.getDimension(startDimenRes)
    private val endPosition = view.resources.getDimension(endDimenRes)
    override fun declareRequirements() = emptySet<FeatureAnimatorRequirement>()
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Recomputed on every update, overwriting any elevation set elsewhere while the animation
        // runs.
        view.elevation = AnimationUtils.lerp(startPosition, endPosition, animation.animatedFraction)
    }
}
