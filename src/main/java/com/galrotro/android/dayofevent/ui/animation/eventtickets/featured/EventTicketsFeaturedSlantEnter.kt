/*
 * Animates a slanted edge drawn through a SlantItemDecoration on a RecyclerView, using start and
 * end bounds stored in the new fragment's arguments. onCreateAnimator puts a fresh
 * EventTicketsSlantPathDrawable into the start values and returns a 0-to-1 ValueAnimator that
 * updates that drawable on every frame. getListener removes the drawable from the start values,
 * installs it on the decoration and detaches it when the transition ends. The drawable is
 * installed only if onCreateAnimator has already stored it in the same start values map; otherwise
 * the parent listener is returned unchanged.
 */
package com.galrotro.android.dayofevent.ui.animation.eventtickets.featured

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.ui.animation.eventtickets.EventTicketsChangeBounds
import com.galrotro.android.dayofevent.ui.animation.eventtickets.EventTicketsSlantPathDrawable
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderView
import com.galrotro.android.dayofevent.ui.view.shared.GridLayoutManagerExactVerticalOffset
import com.galrotro.android.dayofevent.ui.view.shared.SlantItemDecoration
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.animation.transitions.GeneralizedTransition
import com.galrotro.android.ui.animation.transitions.GeneralizedTransitionListener
import com.galrotro.android.ui.utilities.dpToPx

internal class EventTicketsFeaturedSlantEnter(
    private val newFragment: Fragment,
    @param:ColorInt
    private val headerBackground: Int,
) : GeneralizedTransition() {

    /**
     * Records progress 1 at the start and 0 at the end; the animator below uses its own fraction
     * and never reads these values.
     */
    override fun onCaptureStart(view: View, values: MutableMap<String, Any?>) {
        values[PROP_PROGRESS] = 1f
    }

    override fun onCaptureEnd(view: View, values: MutableMap<String, Any?>) {
        values[PROP_PROGRESS] = 0f
    }

    override fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?
    ): Animator? {

        // A start view that is not a RecyclerView gets no animator, and so does a missing
        // decoration, missing arguments or a different layout manager.
        if (startView !is RecyclerView) return null

        // The sequence is lazy, so the search stops at the first SlantItemDecoration in index
        // order.
        val slantItemDecoration = sequence {
            repeat(startView.itemDecorationCount) { yield(startView.getItemDecorationAt(it)) }
        }.filterIsInstance<SlantItemDecoration>().firstOrNull() ?: return null

        val args = newFragment.arguments ?: return null

        val layoutManager = startView.layoutManager as? GridLayoutManagerExactVerticalOffset ?: return null
        val slantDrawable = EventTicketsSlantPathDrawable()

        val slantHeight = 20f.dpToPx(sceneRoot.context)
        val slantStroke = 8f.dpToPx(sceneRoot.context)

        // These are read or latched once, on the first frame that can supply them, and then reused
        // for every later frame.
        var startViewBounds: Rect? = null
        var endViewBounds: Rect? = null
        var slantHeightForAnimation: Int? = null

        // The drawable reaches getListener through this map entry.
        startValues?.put("overlayDrawable", slantDrawable)

        // Alpha ends at 255 only when the item at position 0 is a laid-out EventTicketsHeaderView
        // with the PERFORMER_IMAGE layout; in every other case, including no view at position 0,
        // it ends at 0.
        val overlayAlphaEnd = if (
            (layoutManager.findViewByPosition(0) as? EventTicketsHeaderView)
                ?.data?.displayInfo?.layout == EventTicketDisplayInfoLayout.PERFORMER_IMAGE
        ) 255 else 0

        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                if (startViewBounds == null) {
                    // Keys are the bounds property names prefixed with "start" or "end". If the
                    // start parent is at window x 100 and the end parent at x 40, the start rect
                    // below shifts 60 px right.
                    startViewBounds = args.getParcelable("start${EventTicketsChangeBounds.PROP_BOUNDS}")
                    endViewBounds = args.getParcelable("end${EventTicketsChangeBounds.PROP_BOUNDS}")

                    // Shift the start bounds into the end parent's window coordinates
                    startViewBounds?.offset(
                        args.getInt("start${EventTicketsChangeBounds.PROP_PARENT_WINDOW_X}") - args.getInt("end${EventTicketsChangeBounds.PROP_PARENT_WINDOW_X}"),
                        args.getInt("start${EventTicketsChangeBounds.PROP_PARENT_WINDOW_Y}") - args.getInt("end${EventTicketsChangeBounds.PROP_PARENT_WINDOW_Y}")
                    )
                }

                // This is queried on every frame, but only the height from the first non-null
                // result is kept.
                val slantInfo = slantItemDecoration.getViewAndSlantHeightForAnimation(layoutManager)

                if (slantHeightForAnimation == null) {
                    slantHeightForAnimation = slantInfo?.second
                }

                // Copies to vals let the null check below smart-cast the captured vars.
                val sStartViewBounds = startViewBounds
                val sEndViewBounds = endViewBounds
                val sSlantHeightForAnimation = slantHeightForAnimation

                // Until all three values are known, frames leave the drawable untouched.
                if (sStartViewBounds != null && sEndViewBounds != null && sSlantHeightForAnimation != null) {
                    // Edges are passed as start/end pairs for left, bottom and right, and the
                    // frame's animatedFraction drives the progress arguments.
                    slantDrawable.setValues(
                        sStartViewBounds.left, sEndViewBounds.left,
                        sStartViewBounds.bottom, sEndViewBounds.bottom,
                        sStartViewBounds.right, sEndViewBounds.right,
                        slantHeight,
                        slantStroke,
                        0f,
                        slantStroke,
                        0f,
                        headerBackground, 255, 255, 0, overlayAlphaEnd, sSlantHeightForAnimation,
                        animation.animatedFraction,
                        AnimationUtils.shiftRange(0f, 1f, animation.animatedFraction),
                        AnimationUtils.shiftRange(0f, 1f, animation.animatedFraction),
                        animation.animatedFraction,
                        0f,
                        startView
                    )
                }
            }
        })

        return valueAnimator
    }

    override fun getListener(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?,
        removeFunction: () -> Unit,
    ): GeneralizedTransitionListener? {

        // The parent listener is computed first so that every early return below still yields it.
        val parentListener = super.getListener(sceneRoot, startView, endView, startValues, endValues, removeFunction)

        val slantDrawable = (startValues?.get("overlayDrawable") as? EventTicketsSlantPathDrawable)
            ?: return parentListener
        // Clearing the entry means a later call with the same map cannot install the drawable a
        // second time.
        startValues["overlayDrawable"] = null

        val startRecyclerView = startView as? RecyclerView
        val endRecyclerView = endView as? RecyclerView

        // The start view is preferred and the end view is the fallback; if neither is a
        // RecyclerView, only the parent listener is used.
        val view = startRecyclerView ?: endRecyclerView ?: return parentListener

        val slantItemDecoration = sequence {
            repeat(view.itemDecorationCount) { yield(view.getItemDecorationAt(it)) }
        }.filterIsInstance<SlantItemDecoration>().firstOrNull() ?: return parentListener

        slantItemDecoration.drawable = slantDrawable

        return object : GeneralizedTransitionListener(parentListener) {
            /**
             * The remove function runs first, and then the drawable is detached from the
             * decoration.
             */
            override fun onTransitionEnd() {
                removeFunction()
                slantItemDecoration.drawable = null
            }
        }
    }

    companion object {
        /**
         * The key is the class's simple name followed by ":progress".
         */
        private val PROP_PROGRESS = EventTicketsFeaturedSlantEnter::class.java.simpleName + ":progress"
    }
}
