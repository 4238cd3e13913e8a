/*
 * Animates a view from its captured start rectangle back to its end layout while its image
 * background moves toward the end scene's image bounds, the reverse of the enter transition. Both
 * captures record the view's parent-relative bounds and the window position of the nearest
 * RecyclerView ancestor. Only the end capture also records the view_background child's bounds.
 * onCreateAnimator aligns the start rectangle to the end list's coordinates and returns a 0-to-1
 * animator. Each frame it sets the view's edges, its first child's size and the background's edges
 * and progress. Nothing is written to fragment arguments.
 */
package com.galrotro.android.dayofevent.ui.animation.eventtickets.compact

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.animation.eventtickets.EventTicketsChangeBounds
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView
import com.galrotro.android.ui.animation.transitions.GeneralizedTransition
import com.galrotro.android.ui.utilities.lerp

public class EventTicketsBackgroundViewReturn(
    private val isComingFromSlant: Boolean = true
) : GeneralizedTransition() {
    /**
     * Shared location buffer; when no RecyclerView ancestor exists it is not rewritten and keeps
     * the previous coordinates, or zeros on first use.
     */
    private val tempLocation = IntArray(2)

    private fun captureValues(
        view: View,
        values: MutableMap<String, Any?>
    ) {
        values[PROP_BOUNDS] = Rect(view.left, view.top, view.right, view.bottom)

        // Walk up to the nearest RecyclerView ancestor, if any
        var parent: ViewParent? = view.parent
        while (parent != null && parent !is RecyclerView) {
            parent = parent.parent
        }
        val parentRecycler = parent as RecyclerView?
        parentRecycler?.getLocationInWindow(tempLocation)
        values[PROP_PARENT_WINDOW_X] = tempLocation[0]
        values[PROP_PARENT_WINDOW_Y] = tempLocation[1]
    }

    override fun onCaptureStart(view: View, values: MutableMap<String, Any?>) {
        captureValues(view, values)
    }

    /**
     * Image bounds are recorded only for the end scene, where they set the background's final
     * right edge.
     */
    override fun onCaptureEnd(view: View, values: MutableMap<String, Any?>) {
        captureValues(view, values)

        val imageView: View = view.findViewById(R.id.view_background)
        values[PROP_IMAGE_BOUNDS] = Rect(imageView.left, imageView.top, imageView.right, imageView.bottom)
    }

    override fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?
    ): Animator? {
        // An end view that is not a ViewGroup, or any missing captured value, gives null and so no
        // animation.
        val end = endView as? ViewGroup ?: return null

        if (startValues == null || endValues == null) return null

        val startBounds = startValues[PROP_BOUNDS] as? Rect ?: return null

        val endBounds = endValues[PROP_BOUNDS] as? Rect ?: return null
        val startWindowLocationX = startValues[PROP_PARENT_WINDOW_X] as? Int ?: return null
        val startWindowLocationY = startValues[PROP_PARENT_WINDOW_Y] as? Int ?: return null
        val endWindowLocationX = endValues[PROP_PARENT_WINDOW_X] as? Int ?: return null
        val endWindowLocationY = endValues[PROP_PARENT_WINDOW_Y] as? Int ?: return null
        val endImageBounds = endValues[PROP_IMAGE_BOUNDS] as? Rect ?: return null

        // The shift applies only when the direct parent is a RecyclerView. Example: start list at
        // window x 0 and end list at x 40 give hackOffsetX -40, so a start left of 100 becomes 60.
        val parentRecyclerView = end.parent as? RecyclerView
        if (parentRecyclerView != null) {
            val hackOffsetX = startWindowLocationX - endWindowLocationX
            val hackOffsetY = startWindowLocationY - endWindowLocationY

            // shift the start bounds by how far the parent list moved in the window
            startBounds.offset(hackOffsetX, hackOffsetY)
        }

        // The end view must have at least one child; that first child is pinned at 0,0 and sized
        // to the current frame on each update.
        val constraint = end.getChildAt(0)
        val backgroundView = end.findViewById<EventTicketsImageBackgroundView>(R.id.view_background)

        backgroundView.handleOverlayAndSlant = isComingFromSlant

        return ValueAnimator.ofFloat(0f, 1f)
            .apply {
                addUpdateListener {
                    val progress = it.animatedFraction
                    val left = lerp(progress, startBounds.left, endBounds.left)
                    val top = lerp(progress, startBounds.top, endBounds.top)
                    val right = lerp(progress, startBounds.right, endBounds.right)
                    val bottom = lerp(progress, startBounds.bottom, endBounds.bottom)

                    // The background width starts from startBounds.right, the whole start view's
                    // right edge after the shift, and ends at the captured image's right edge.
                    val imageWidth = lerp(progress, startBounds.right, endImageBounds.right)

                    end.left = left
                    end.top = top
                    end.right = right
                    end.bottom = bottom
                    constraint.left = 0
                    constraint.top = 0
                    constraint.right = right - left
                    constraint.bottom = bottom - top

                    // size the background to the current height, with its width moving toward the end image bounds
                    backgroundView.left = 0
                    backgroundView.top = 0
                    backgroundView.right = imageWidth
                    backgroundView.bottom = bottom - top
                    // Progress falls from 1 to 0, the reverse of the enter transition's 0 to 1.
                    backgroundView.progress = 1f - it.animatedFraction
                }
            }
    }

    public companion object {
        /**
         * PROP_BOUNDS is namespaced with EventTicketsChangeBounds' name, while the other three
         * keys are the same strings as EventTicketsBackgroundViewEnter's public keys.
         */
        private val PROP_BOUNDS = "${EventTicketsChangeBounds::class.simpleName}.bounds"
        private val PROP_IMAGE_BOUNDS = "${EventTicketsBackgroundViewEnter::class.simpleName}.imageBounds"
        private val PROP_PARENT_WINDOW_X = "${EventTicketsBackgroundViewEnter::class.simpleName}.parentWindowX"
        private val PROP_PARENT_WINDOW_Y = "${EventTicketsBackgroundViewEnter::class.simpleName}.parentWindowY"
    }
}
