/*
 * Builds one ValueAnimator running from 0 to 1 and hangs a listener on it for each requested
 * feature, so several effects, such as fade and translation, play together on one view over one
 * timeline. The static create makes a new factory per call, so requirement tracking starts empty
 * for every animator. Each feature's listener is built, its declared requirements are fulfilled,
 * and then the listener is registered.
 */
package com.galrotro.android.ui.animation.feature

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.annotation.IntegerRes
import com.galrotro.android.ui.R
import com.galrotro.android.ui.animation.feature.FeatureAnimatorRequirement.INVALIDATE
import com.galrotro.android.ui.animation.feature.FeatureAnimatorRequirement.LOCK_SCALE
import com.galrotro.android.ui.animation.feature.FeatureAnimatorRequirement.RESET_POSITION
import com.galrotro.android.ui.animation.feature.FeatureAnimatorRequirement.RESET_TRANSLATION
import com.galrotro.android.ui.animation.feature.listeners.CustomAnimatorListener
import com.galrotro.android.ui.animation.feature.listeners.ElevateAnimatorListener
import com.galrotro.android.ui.animation.feature.listeners.FadeAnimatorListener
import com.galrotro.android.ui.animation.feature.listeners.GoneAtZeroAnimatorListener
import com.galrotro.android.ui.animation.feature.listeners.ScaleByValueAnimatorListener
import com.galrotro.android.ui.animation.feature.listeners.TintBackgroundAnimatorListener
import com.galrotro.android.ui.animation.feature.listeners.TranslateAnimatorListener
import com.galrotro.android.ui.animation.feature.requirement.ResetPositionRequirementFulfillingListener
import com.galrotro.android.ui.animation.feature.requirement.ResetTranslationRequirementFulfillingListener

class FeatureAnimatorFactory private constructor(
    private val view: View,
    @IntegerRes duration: Int,
    interpolator: Interpolator
) {

    companion object {
        /**
         * duration is an integer resource id, not milliseconds; it is resolved through the view's
         * resources when the factory is built.
         */
        @JvmStatic
        fun create(
            view: View,
            features: Set<AnimatorFeature>,
            @IntegerRes duration: Int = R.integer.sg_animation_duration_fast,
            interpolator: Interpolator = AccelerateDecelerateInterpolator()
        ): ValueAnimator {
            val featureAnimatorFactory = FeatureAnimatorFactory(
                view,
                duration,
                interpolator
            )

            return featureAnimatorFactory.create(features)
        }
    }

    private val target: ValueAnimator =
        ValueAnimator.ofFloat(0f, 1f).setDuration(view.resources.getInteger(duration).toLong())
    /**
     * Requirements already fulfilled for this animator; a later feature declaring one of them adds
     * nothing new, or throws when the requirement is marked isDuplicateFatal.
     */
    private val appliedRequirements = mutableSetOf<FeatureAnimatorRequirement>()

    init {
        target.interpolator = interpolator
    }

    private fun create(features: Set<AnimatorFeature>): ValueAnimator {
        for (feature in features) {
            val animation: FeatureAnimation = when (feature) {
                AnimatorFeature.GoneAtZero -> GoneAtZeroAnimatorListener(view)
                is AnimatorFeature.Fade -> FadeAnimatorListener(view, feature.start, feature.end)
                is AnimatorFeature.Translate -> TranslateAnimatorListener(view, feature.axis, feature.start, feature.end)
                is AnimatorFeature.TintBackground -> TintBackgroundAnimatorListener(view, feature.startColor, feature.endColor)
                is AnimatorFeature.ScaleByValue -> ScaleByValueAnimatorListener(view, feature.scaleType, feature.startValue, feature.endValue)
                is AnimatorFeature.Elevate -> ElevateAnimatorListener(view, feature.start, feature.end)
                is AnimatorFeature.Custom -> CustomAnimatorListener(feature.animator)
            }

            // Runs before the feature's own listener is added, so any reset listener comes earlier
            // in the update listener list.
            applyRequirements(animation)

            // First match wins: a listener implementing both interfaces is registered only for
            // start and end events. GoneAtZeroAnimatorListener takes this branch; the fade,
            // elevate and custom listeners take the update branch.
            if (animation is Animator.AnimatorListener) {
                target.addListener(animation)
            } else if (animation is ValueAnimator.AnimatorUpdateListener) {
                target.addUpdateListener(animation)
            }
        }

        return target
    }

    private fun applyRequirements(featureAnimation: FeatureAnimation) {
        val declaredRequirements = featureAnimation.declareRequirements()
        for (declaredRequirement in declaredRequirements) {
            // Example: two features declaring RESET_POSITION yield one reset listener; two
            // declaring LOCK_SCALE make the second feature throw IllegalStateException.
            if (!appliedRequirements.contains(declaredRequirement)) {
                when (declaredRequirement) {
                    // INVALIDATE is handled after the loop; LOCK_SCALE only guards against a
                    // second declaration.
                    INVALIDATE -> {}
                    LOCK_SCALE -> {}
                    RESET_POSITION -> target.addUpdateListener(ResetPositionRequirementFulfillingListener(view))
                    RESET_TRANSLATION -> target.addUpdateListener(ResetTranslationRequirementFulfillingListener(view))
                }

                appliedRequirements.add(declaredRequirement)
            } else if (declaredRequirement.isDuplicateFatal) {
                throw IllegalStateException("Cannot apply more than one feature that requires $declaredRequirement.")
            }
        }

        // Checks everything applied so far, so an update listener calling view.invalidate is added
        // on this call whenever INVALIDATE came from this or any earlier feature.
        if (appliedRequirements.contains(INVALIDATE)) {
            target.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animator: ValueAnimator) {
                    view.invalidate()
                }
            })
        }
    }
}
