/*
 * Animates views out by sliding them down and fading them while a ghost overlay shows them above
 * the scene. Start and end captures record each view's layout bounds and window x, but
 * onCreateAnimator reads only the start values. It moves the primary logo and a fixed set of
 * header texts by half the scene height and all other views by the full height. On every frame it
 * pins the view to its start bounds while translationY changes.
 */
package com.galrotro.android.dayofevent.ui.animation.eventtickets

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.environment.SGEnvironment
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.animation.transitions.GhostViewOverlay
import com.galrotro.android.ui.animation.transitions.setLeftTopRightBottom
import com.galrotro.android.ui.utilities.isTransitionGroupCompat
import com.galrotro.android.ui.utilities.lerp

class EventTicketsSlideReturn : GhostViewOverlay(OverlayMode.SCENE_ROOT_VISIBILITY) {

    /**
     * Reused buffer for getLocationInWindow.
     */
    private val tempLocation = IntArray(2)

    override fun onCaptureStart(view: View, values: MutableMap<String, Any?>) {
        values[PROP_BOUNDS] = Rect(view.left, view.top, view.right, view.bottom)
        view.getLocationInWindow(tempLocation)
        values[PROP_WINDOW_X] = tempLocation[0]
    }

    override fun onCaptureEnd(view: View, values: MutableMap<String, Any?>) {
        values[PROP_BOUNDS] = Rect(view.left, view.top, view.right, view.bottom)
        view.getLocationInWindow(tempLocation)
        values[PROP_WINDOW_X] = tempLocation[0]
    }

    override fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?
    ): Animator? {
        // Prefers the end view, falling back to the start view.
        val view = endView ?: startView ?: return null
        val startBounds = startValues?.get(PROP_BOUNDS) as? Rect ?: return null

        var shiftAmount = sceneRoot.height.toFloat()

        val parentWindowX = startValues[PROP_WINDOW_X] as? Int ?: return null
        // For these ids the left edge is set to the captured window x and the shift is halved.
        // With a scene height of 1600 these views move 800 pixels and other views move 1600.
        when (view.id) {
            R.id.image_logo_primary,
            R.id.text_title_primary,
            R.id.text_title_secondary,
            R.id.text_info,
            R.id.text_datetime -> {
                startBounds.left = parentWindowX
                shiftAmount /= 2
            }
        }

        // This check runs only in dev builds and reports a ViewGroup that is not a transition
        // group through the crash reporter's failsafe.
        if (SGEnvironment.isDevBuild() && view is ViewGroup && !view.isTransitionGroupCompat) {
            CrashReporter.crashReporter.failsafe(IllegalStateException("$view is not a transition group"))
        }

        return ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                val fraction = it.animatedFraction

                val shiftY = lerp(fraction, 0f, shiftAmount)
                view.translationY = shiftY
                // The layout bounds are reapplied each frame so they stay at the captured start
                // bounds while translationY moves the view.
                view.setLeftTopRightBottom(startBounds)

                when (view.id) {
                    R.id.image_logo_primary,
                    R.id.text_title_primary,
                    R.id.text_title_secondary,
                    R.id.text_info,
                    R.id.text_datetime -> {
                        // These views fade according to shiftRange over the 0 to 0.15 part of the
                        // animation, while other views fade linearly across the whole animation.
                        val fadeFraction = AnimationUtils.shiftRange(0.0f, 0.15f, it.animatedFraction)
                        view.alpha = 1.0f - fadeFraction
                    }
                    else -> {
                        view.alpha = 1f - it.animatedFraction
                    }
                }
            }
        }
    }

    companion object {
        val mapHoverViewName = EventTicketsSlideReturn::class.java.simpleName + ".mapHoverView"

        private val PROP_BOUNDS = EventTicketsSlideReturn::class.java.canonicalName + ".bounds"
        private val PROP_WINDOW_X = EventTicketsSlideReturn::class.java.simpleName + ".parentWindowX"
    }
}
