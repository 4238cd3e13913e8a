package com.galrotro.android.ui.animation.transitions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import com.galrotro.android.ui.animation.AnimationUtils

/**
 * Slides a view vertically (startTop/endTop are fractions of its height), fades, scales and
 * raises it while the transition's fraction runs from startFraction to endFraction; before that
 * window the start values hold, after it the end values. Elevation (translationZ) and a CardView's
 * corner radius are only touched when given. When the animator ends the view is put back to its resting state.
 */
open class SlideAndFade(
    private val startTop: Float = 0f,
    private val endTop: Float = 0f,
    private val startFraction: Float = 0f,
    private val endFraction: Float = 1f,
    private val startAlpha: Float = 1f,
    private val endAlpha: Float = 1f,
    private val startScale: Float = 1f,
    private val endScale: Float = 1f,
    private val startElevation: Float? = null,
    private val endElevation: Float? = null,
    private val startRadius: Float? = null,
    private val endRadius: Float? = null,
    private val scaleFromCenter: Boolean = true,
    overlayMode: OverlayMode = OverlayMode.NONE
) : GhostViewOverlay(overlayMode) {

    /**
     * Whether this transition animates [checkView]; every view by default.
     */
    open fun shouldRun(checkView: View): Boolean = true

    // Start and end store different values, so a view that is in both scenes (a shared element)
    // still gets an animator, as CardRadiusChange does.
    override fun onCaptureStart(view: View, values: MutableMap<String, Any?>) {
        values[PROP_PHASE] = "start"
    }

    override fun onCaptureEnd(view: View, values: MutableMap<String, Any?>) {
        values[PROP_PHASE] = "end"
    }

    override fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?
    ): Animator? {
        // The end view is preferred. A view found only in the start scene is animated as it
        // leaves.
        val view = endView ?: startView ?: return null
        if (!shouldRun(view)) return null

        // Read once when the animator is built. It is restored at the end and stands in for
        // whichever elevation end is null.
        val restElevation = ViewCompat.getTranslationZ(view)

        // Runs from 0 to 1. shiftRange maps that onto this transition's window between
        // startFraction and endFraction.
        return ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                val progress = AnimationUtils.shiftRange(startFraction, endFraction, it.animatedFraction)
                // Pivots at the top-left corner, so scaling grows from there and not from the
                // centre.
                if (!scaleFromCenter) {
                    view.pivotX = 0f
                    view.pivotY = 0f
                }
                // A fraction of the view's height. For example, endTop 0.5 on a 200 px tall view
                // ends 100 px lower.
                view.translationY = AnimationUtils.lerp(startTop, endTop, progress) * view.height
                view.alpha = AnimationUtils.lerp(startAlpha, endAlpha, progress)
                val scale = AnimationUtils.lerp(startScale, endScale, progress)
                view.scaleX = scale
                view.scaleY = scale
                // Applied only when at least one end is given. A missing end falls back to
                // restElevation.
                if (startElevation != null || endElevation != null) {
                    ViewCompat.setTranslationZ(
                        view,
                        AnimationUtils.lerp(startElevation ?: restElevation, endElevation ?: restElevation, progress)
                    )
                }
                // Needs both radii. Views that are not CardViews keep their corners.
                if (view is CardView && startRadius != null && endRadius != null) {
                    view.radius = AnimationUtils.lerp(startRadius, endRadius, progress)
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Resets to fixed defaults, not to values read beforehand: alpha and scale
                    // always end at 1.
                    view.translationY = 0f
                    view.alpha = 1f
                    view.scaleX = 1f
                    view.scaleY = 1f
                    if (!scaleFromCenter) {
                        view.pivotX = view.width / 2f
                        view.pivotY = view.height / 2f
                    }
                    ViewCompat.setTranslationZ(view, restElevation)
                }
            })
        }
    }

    companion object {
        /**
         * The key is prefixed with the class name, so it does not clash with other transitions'
         * values.
         */
        private val PROP_PHASE = SlideAndFade::class.java.name + ":phase"
    }
}
