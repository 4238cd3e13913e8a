/*
 * Draws an animated slanted overlay under the header of the entering fragment's RecyclerView
 * during an enter transition. onCreateAnimator builds a 0-to-1 ValueAnimator whose frames feed an
 * EventTicketsSlantPathDrawable. The drawable gets start and end geometry from the fragment's
 * arguments, per-layout alpha and progress values, and the slant height reported by the
 * SlantItemDecoration. The drawable is stored in startValues under "overlayDrawable", and
 * getListener takes it from there to attach it to the decoration, so the hand-over only happens if
 * onCreateAnimator ran first. When the transition ends, the drawable is detached from the
 * decoration.
 */
package com.galrotro.android.dayofevent.ui.animation.eventtickets.compact

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.ui.animation.eventtickets.EventTicketsSlantPathDrawable
import com.galrotro.android.dayofevent.ui.animation.eventtickets.featured.EventTicketsFeaturedSlantEnter
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderView
import com.galrotro.android.dayofevent.ui.view.shared.GridLayoutManagerExactVerticalOffset
import com.galrotro.android.dayofevent.ui.view.shared.SlantItemDecoration
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.animation.transitions.GeneralizedTransition
import com.galrotro.android.ui.animation.transitions.GeneralizedTransitionListener
import com.galrotro.android.ui.utilities.dpToPx

/**
 * This transition only runs for the first item of the recyclerview, as that is the header item that will animate in
 */
internal class EventTicketsCompactSlantEnter(
    private val newFragment: Fragment,
    private val headerBackground: Int,
) : GeneralizedTransition() {

    companion object {
        /**
         * The key is built from EventTicketsFeaturedSlantEnter's simple name, not this class's
         * name.
         */
        private val PROP_PROGRESS = "${EventTicketsFeaturedSlantEnter::class.java.simpleName}:progress"
    }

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
        // Each early return here and below yields no animator when a required piece (RecyclerView,
        // SlantItemDecoration, arguments, layout manager type) is absent.
        val recyclerView = startView as? RecyclerView ?: return null

        // Only the first SlantItemDecoration found is used; the animator reads the fully animated
        // slant height from it.
        val slantItemDecoration = (0 until recyclerView.itemDecorationCount).asSequence()
            .map(recyclerView::getItemDecorationAt)
            .filterIsInstance<SlantItemDecoration>()
            .firstOrNull() ?: return null

        val arguments = newFragment.arguments ?: return null

        val layoutManager = recyclerView.layoutManager as? GridLayoutManagerExactVerticalOffset ?: return null
        // Stays null until an update frame gets a height from the decoration; the drawable is not
        // updated before then.
        var slantHeightFullyAninmated: Int? = null

        // slantBounds and endRect are filled inside the update listener, not at creation time.
        var slantBounds: Rect? = null
        val slantDrawable = EventTicketsSlantPathDrawable()
        // Both values are converted to pixels for the current density.
        val slantAngleDp = 20f.dpToPx(sceneRoot.context)
        val slantVerticalVariationDp = 8f.dpToPx(sceneRoot.context)
        var endRect: Rect? = null
        var header: EventTicketDisplayInfoLayout? = null

        // Stashes the drawable so getListener can install it on the decoration.
        startValues?.put("overlayDrawable", slantDrawable)

        // Find the first view, make sure it's a EventTicketsHeaderView.
        layoutManager.findViewByPosition(0).let {  maybeHeaderView ->
            if (maybeHeaderView is EventTicketsHeaderView) {
                header = maybeHeaderView.data?.displayInfo?.layout
            }
        }

        // Only PERFORMER_IMAGE fades the overlay up to full alpha 255; every other case, including
        // null, ends at 0.
        val overlayAlphaEnd = when (header) {
            EventTicketDisplayInfoLayout.PERFORMER_IMAGE -> 255
            EventTicketDisplayInfoLayout.TWO_LOGO -> 0
            EventTicketDisplayInfoLayout.NO_IMAGE -> 0
            EventTicketDisplayInfoLayout.LAYERED_IMAGE -> 0
            EventTicketDisplayInfoLayout.UNKNOWN -> 0
            null -> 0
        }

        // PERFORMER_IMAGE, LAYERED_IMAGE and null start the two shifted progress values at 0.14;
        // the rest start at 0.
        val bottomProgressStart = when (header) {
            EventTicketDisplayInfoLayout.PERFORMER_IMAGE -> 0.14f
            EventTicketDisplayInfoLayout.TWO_LOGO -> 0f
            EventTicketDisplayInfoLayout.NO_IMAGE -> 0f
            EventTicketDisplayInfoLayout.LAYERED_IMAGE -> 0.14f
            EventTicketDisplayInfoLayout.UNKNOWN -> 0f
            null -> 0.14f
        }

        // NO_IMAGE and UNKNOWN start the slant background fully opaque (255); the other cases
        // start transparent.
        val slantBackgroundAlphaStart = when (header) {
            EventTicketDisplayInfoLayout.PERFORMER_IMAGE -> 0
            EventTicketDisplayInfoLayout.TWO_LOGO -> 0
            EventTicketDisplayInfoLayout.NO_IMAGE -> 255
            EventTicketDisplayInfoLayout.LAYERED_IMAGE -> 0
            EventTicketDisplayInfoLayout.UNKNOWN -> 255
            null -> 0
        }

        // The fraction from 0 to 1 drives all drawable progress inputs; no duration or
        // interpolator is set here.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener {  // First run will be called when the animation begins
            // This block reruns on every frame until slantBounds is set, so missing argument rects
            // are retried each frame.
            if (slantBounds == null) {
                val startBackgroundBounds = arguments.getParcelable<Rect>("start${EventTicketsBackgroundViewEnter.PROP_BOUNDS}")
                val endBackgroundBounds = arguments.getParcelable<Rect>("end${EventTicketsBackgroundViewEnter.PROP_BOUNDS}")
                val startImageBounds = arguments.getParcelable<Rect>("start${EventTicketsBackgroundViewEnter.PROP_IMAGE_BOUNDS}")
                val endImageBounds = arguments.getParcelable<Rect>("end${EventTicketsBackgroundViewEnter.PROP_IMAGE_BOUNDS}")

                if (startBackgroundBounds != null && endBackgroundBounds != null && startImageBounds != null && endImageBounds != null) {
                    // A zero-height line along the start background's bottom, from its left to
                    // left plus the image's right; for example, left 16, bottom 400 and image
                    // right 300 give Rect(16, 400, 316, 400).
                    slantBounds = Rect(
                        startBackgroundBounds.left,
                        startBackgroundBounds.bottom,
                        startBackgroundBounds.left + startImageBounds.right,
                        startBackgroundBounds.bottom
                    )

                    // A zero-height line across the end background's bottom, from x 0 to its right
                    // edge.
                    endRect = Rect(
                        0,
                        endBackgroundBounds.bottom,
                        endBackgroundBounds.right,
                        endBackgroundBounds.bottom
                    )
                }

                // Shifts the start line into the end window's coordinates; for example, start Y
                // 200 and end Y 0 move it down by 200. getInt returns 0 for any missing key.
                slantBounds?.let {
                    val startWindowScrollX = arguments.getInt("start${EventTicketsBackgroundViewEnter.PROP_PARENT_WINDOW_X}")
                    val startWindowScrollY = arguments.getInt("start${EventTicketsBackgroundViewEnter.PROP_PARENT_WINDOW_Y}")
                    val endWindowScrollX = arguments.getInt("end${EventTicketsBackgroundViewEnter.PROP_PARENT_WINDOW_X}")
                    val endWindowScrollY = arguments.getInt("end${EventTicketsBackgroundViewEnter.PROP_PARENT_WINDOW_Y}")

                    it.offset(
                        startWindowScrollX - endWindowScrollX,
                        startWindowScrollY - endWindowScrollY
                    )
                }

            }

            // Retried every frame until the decoration returns a pair.
            if (slantHeightFullyAninmated == null) {
                slantHeightFullyAninmated = slantItemDecoration.getViewAndSlantHeightForAnimation(layoutManager)?.second
            }

            // The drawable is only updated once all three geometry values exist.
            if (slantBounds != null && endRect != null && slantHeightFullyAninmated != null) {
                // The raw fraction drives two of the progress inputs, and the other two are passed
                // through shiftRange starting from bottomProgressStart.
                slantDrawable.setValues(
                    slantBounds!!.left,
                    endRect!!.left,
                    slantBounds!!.bottom,
                    endRect!!.bottom,
                    slantBounds!!.right,
                    endRect!!.right,
                    slantAngleDp,
                    slantVerticalVariationDp,
                    0f,
                    0f,
                    0f,
                    headerBackground,
                    slantBackgroundAlphaStart,
                    255,
                    0,
                    overlayAlphaEnd,
                    slantHeightFullyAninmated!!,
                    animator.animatedFraction,
                    AnimationUtils.shiftRange(bottomProgressStart, 1f, animator.animatedFraction),
                    AnimationUtils.shiftRange(bottomProgressStart, 1f, animator.animatedFraction),
                    animator.animatedFraction,
                    0f,
                    recyclerView
                )
            }
        }

        return animator
    }

    override fun getListener(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?,
        removeFunction: () -> Unit
    ): GeneralizedTransitionListener? {
        // The base listener is kept and either returned as is or passed into the wrapper below.
        val listener = super.getListener(
            sceneRoot,
            startView,
            endView,
            startValues,
            endValues,
            removeFunction
        )

        // The entry is cleared after reading so the drawable is handed over only once.
        val slantDrawable = startValues?.get("overlayDrawable") as? EventTicketsSlantPathDrawable ?: return listener
        startValues["overlayDrawable"] = null

        // Falls back to endView when startView is not a RecyclerView.
        val recyclerView = startView as? RecyclerView ?: endView as? RecyclerView ?: return listener

        val slantItemDecoration = (0 until recyclerView.itemDecorationCount).asSequence()
            .map(recyclerView::getItemDecorationAt)
            .filterIsInstance<SlantItemDecoration>()
            .firstOrNull() ?: return listener

        // While the transition runs, the decoration draws the animated slant drawable.
        slantItemDecoration.drawable = slantDrawable

        return object : GeneralizedTransitionListener(listener) {
            /**
             * Runs removeFunction, then detaches the drawable so the decoration stops drawing the
             * overlay.
             */
            override fun onTransitionEnd() {
                removeFunction()
                slantItemDecoration.drawable = null
            }
        }
    }
}
