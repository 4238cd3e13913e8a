/*
 * Animates a CardView's corner radius between two fixed values during a scene transition. Both
 * capture callbacks put the card at startRadius and record a "radius" entry; onCreateAnimator then
 * returns an animator whose 0-to-1 fraction drives the end card's radius through
 * AnimationUtils.lerp.
 */
package com.galrotro.android.ui.animation.transitions

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.galrotro.android.ui.animation.AnimationUtils

@Suppress("EXPERIMENTAL_API_USAGE_ERROR")
class CardRadiusChange(
    private val startRadius: Float,
    private val endRadius: Float
) : GeneralizedTransition() {
    override fun onCaptureStart(view: View, values: MutableMap<String, Any?>) {
        (view as? CardView)?.apply { radius = startRadius }
        values["radius"] = "startRadius"
    }

    override fun onCaptureEnd(view: View, values: MutableMap<String, Any?>) {
        (view as? CardView)?.apply { radius = startRadius }
        values["radius"] = "endRadius"
    }

    override fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?
    ): Animator? {
        // A non-CardView end view gives null, so no animator runs for it.
        return (endView as? CardView)?.let { view ->
            view.radius = startRadius
            ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener {
                    view.radius = AnimationUtils.lerp(startRadius, endRadius, animatedFraction)
                }
            }
        }
    }
}
