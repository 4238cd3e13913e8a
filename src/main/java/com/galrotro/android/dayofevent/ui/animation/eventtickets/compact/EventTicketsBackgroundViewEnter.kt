/*
 * Animates a ticket header view from a captured starting rectangle to its final layout position
 * while its image background widens, as an enter transition. captureValues runs for the start and
 * end scenes. It records the view's bounds, its view_background child's bounds and the window
 * position of the nearest RecyclerView ancestor, and for header views it also copies these into
 * the fragment's arguments under start or end prefixes. onCreateAnimator reads both maps, aligns
 * the start rectangle to the end list's coordinates, places the view there and returns a 0-to-1
 * animator that sets the view's and background's edges each frame.
 */
package com.galrotro.android.dayofevent.ui.animation.eventtickets.compact

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.animation.MyTicketsToEventTicketsTransition
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView
import com.galrotro.android.ui.animation.transitions.GeneralizedTransition
import com.galrotro.android.ui.animation.transitions.GeneralizedTransitionListener
import com.galrotro.android.ui.animation.transitions.KotlinTransitionUtils
import com.galrotro.android.ui.animation.transitions.setLeftTopRightBottom
import com.galrotro.android.ui.utilities.getTransitionNameCompat
import com.galrotro.android.ui.utilities.lerp

public class EventTicketsBackgroundViewEnter(
    private val fragment: Fragment,
    private val isComingFromSlant: Boolean = true
) : GeneralizedTransition() {
    /**
     * Reused buffer for getLocationInWindow, shared by start and end capture. A capture with no
     * RecyclerView ancestor does not rewrite it, so it keeps the previous capture's coordinates,
     * or zeros on first use.
     */
    private val tempLocation = IntArray(2)

    override fun onCaptureStart(view: View, values: MutableMap<String, Any?>) {
        captureValues(view, values, isStart = true)
    }

    override fun onCaptureEnd(view: View, values: MutableMap<String, Any?>) {
        captureValues(view, values, isStart = false)
    }

    /**
     * Start and end maps get the same four keys; onCreateAnimator returns null if any of them is
     * missing.
     */
    private fun captureValues(
        view: View,
        values: MutableMap<String, Any?>,
        isStart: Boolean
    ) {
        // Built from left/top/right/bottom, so these bounds are relative to the view's parent, not
        // to the window.
        val bounds = Rect(view.left, view.top, view.right, view.bottom)
        values[PROP_BOUNDS] = bounds

        // Requires a view_background child of type EventTicketsImageBackgroundView; the lookup
        // result is used without a null check.
        val backgroundView = view.findViewById<EventTicketsImageBackgroundView>(R.id.view_background)
        val imageBounds = Rect(backgroundView.left, backgroundView.top, backgroundView.right, backgroundView.bottom)
        values[PROP_IMAGE_BOUNDS] = imageBounds

        // Walk up to the nearest RecyclerView ancestor, if any
        var parent: ViewParent? = view.parent
        while (parent != null && parent !is RecyclerView) {
            parent = parent.parent
        }
        // The loop stops at null or at a RecyclerView, so a null here means no RecyclerView
        // ancestor and getLocationInWindow is skipped.
        val parentRecycler = parent as RecyclerView?
        parentRecycler?.getLocationInWindow(tempLocation)
        values[PROP_PARENT_WINDOW_X] = tempLocation[0]
        values[PROP_PARENT_WINDOW_Y] = tempLocation[1]

        // Only views whose transition name begins with the header("") prefix are saved into the
        // arguments; for other views the values live only in the transition maps.
        val prefix = if (isStart) PREFIX_START else PREFIX_END
        val transitionName = getTransitionNameCompat(view) ?: return
        if (!transitionName.startsWith(MyTicketsToEventTicketsTransition.header(""))) return

        // Store copies of the captured values in the fragment's arguments, prefixed with
        // start/end, so that they persist after the transition is finished.
        fragment.arguments = (fragment.arguments ?: Bundle()).apply {
            // Copies are stored, so the later in-place offset of the map's bounds in
            // onCreateAnimator leaves the saved values unchanged; keys take the form "start" +
            // PROP_BOUNDS or "end" + PROP_BOUNDS.
            putParcelable("$prefix$PROP_BOUNDS", Rect(bounds))
            putParcelable("$prefix$PROP_IMAGE_BOUNDS", Rect(imageBounds))
            putInt("$prefix$PROP_PARENT_WINDOW_X", tempLocation[0])
            putInt("$prefix$PROP_PARENT_WINDOW_Y", tempLocation[1])
        }
    }

    override fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?
    ): Animator? {
        // Only an EventTicketsHeaderView end view is animated; any other view, missing maps or
        // missing values give null and no animation.
        val end = endView as? EventTicketsHeaderView ?: return null

        if (startValues == null || endValues == null) return null

        val startImageBounds = startValues[PROP_IMAGE_BOUNDS] as? Rect ?: return null

        val startBounds = startValues[PROP_BOUNDS] as? Rect ?: return null
        val endBounds = endValues[PROP_BOUNDS] as? Rect ?: return null
        val startWindowLocationX = startValues[PROP_PARENT_WINDOW_X] as? Int ?: return null
        val startWindowLocationY = startValues[PROP_PARENT_WINDOW_Y] as? Int ?: return null
        val endWindowLocationX = endValues[PROP_PARENT_WINDOW_X] as? Int ?: return null
        val endWindowLocationY = endValues[PROP_PARENT_WINDOW_Y] as? Int ?: return null

        // The offset applies only when the end view's direct parent is a RecyclerView, although
        // capture searches every ancestor. Example: start list at window y 300 and end list at y
        // 100 give hackOffsetY 200, so a start top of 50 becomes 250 in the end list's frame.
        val parentRecyclerView = end.parent as? RecyclerView
        if (parentRecyclerView != null) {
            val hackOffsetX = startWindowLocationX - endWindowLocationX
            val hackOffsetY = startWindowLocationY - endWindowLocationY

            // shift the start bounds by how far the parent list moved in the window
            startBounds.offset(hackOffsetX, hackOffsetY)
        }

        val background =
            end.findViewById<EventTicketsImageBackgroundView>(R.id.view_background)

        background.handleOverlayAndSlant = isComingFromSlant

        // Moves the view to the start rectangle at once, so it already sits there before the first
        // animation frame.
        end.setLeftTopRightBottom(startBounds)

        // Only the end width is needed as the background's final right edge, because the
        // background is pinned at 0,0 inside the header.
        val endImageWidth = endBounds.width()

        return ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                val progress = it.animatedFraction
                val left = lerp(progress, startBounds.left, endBounds.left)
                val top = lerp(progress, startBounds.top, endBounds.top)
                val right = lerp(progress, startBounds.right, endBounds.right)
                val bottom = lerp(progress, startBounds.bottom, endBounds.bottom)
                end.left = left
                end.top = top
                end.right = right
                end.bottom = bottom

                // The background stays anchored at the header's top-left and its height follows
                // the header's current height, while its right edge moves from the start image's
                // right edge to the end width.
                val imageRight = lerp(progress, startImageBounds.right, endImageWidth)
                background.left = 0
                background.top = 0
                background.right = imageRight
                background.bottom = bottom - top
                // Progress rises from 0 to 1 here, the opposite direction from the return
                // transition.
                background.progress = it.animatedFraction
            }
        }
    }

    override fun getListener(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?,
        removeFunction: () -> Unit
    ): GeneralizedTransitionListener? {
        // Prefers the listener KotlinTransitionUtils builds around endView and the base listener,
        // and falls back to the base listener when that call returns null.
        val listener = super.getListener(sceneRoot, startView, endView, startValues, endValues, removeFunction)
        return KotlinTransitionUtils.makeParentLayoutSuppressionTransitionListener(
            endView,
            listener,
            removeFunction
        ) ?: listener
    }

    public companion object {
        public const val PREFIX_START: String = "start"
        public const val PREFIX_END: String = "end"

        /**
         * Keys are namespaced with the class's simple name; the same strings, prefixed with
         * PREFIX_START or PREFIX_END, serve as the fragment argument keys.
         */
        public val PROP_BOUNDS: String = "${EventTicketsBackgroundViewEnter::class.simpleName}.bounds"
        public val PROP_IMAGE_BOUNDS: String = "${EventTicketsBackgroundViewEnter::class.simpleName}.imageBounds"
        public val PROP_PARENT_WINDOW_X: String = "${EventTicketsBackgroundViewEnter::class.simpleName}.parentWindowX"
        public val PROP_PARENT_WINDOW_Y: String = "${EventTicketsBackgroundViewEnter::class.simpleName}.parentWindowY"
    }
}
