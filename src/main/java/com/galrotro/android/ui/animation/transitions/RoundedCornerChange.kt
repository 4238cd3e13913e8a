/*
 * Animates the corner radius of a RoundedForegroundImageView from startRadius to endRadius. Both
 * capture hooks put the view at startRadius and store a string under the "radius" key.
 * onCreateAnimator then builds a 0-to-1 ValueAnimator whose frames feed the radius. Views of any
 * other type get no animator.
 */
package com.galrotro.android.ui.animation.transitions

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.view.RoundedForegroundImageView

internal class RoundedCornerChange(val startRadius: Float, val endRadius: Float) : GeneralizedTransition() {
    override fun onCaptureEnd(view: View, values: MutableMap<String, Any?>) {
        (view as? RoundedForegroundImageView)?.apply {
            setRadius(startRadius)
        }
        values["radius"] = "endRadius"
    }

    override fun onCaptureStart(view: View, values: MutableMap<String, Any?>) {
        (view as? RoundedForegroundImageView)?.apply {
            setRadius(startRadius)
        }
        values["radius"] = "startRadius"
    }

    /**
     * Returns null when endView is not a RoundedForegroundImageView. startView and both captured
     * maps are not read here.
     */
    override fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?
    ): Animator? = (endView as? RoundedForegroundImageView)
        ?.let { view ->
            view.setRadius(startRadius)
            // The animator is returned unstarted, and its duration and interpolator are left at
            // their defaults.
            ValueAnimator
                .ofFloat(0f, 1f)
                .apply {
                    // On each frame, animatedFraction, which runs from 0 to 1 after interpolation,
                    // is passed with both radii to AnimationUtils.lerp, and the result is set as
                    // the radius.
                    addUpdateListener {
                        view.setRadius(
                            AnimationUtils.lerp(startRadius, endRadius, it.animatedFraction)
                        )
                    }
                }
        }
}
