/*
 * Runs a reverse transition that slides a slanted header shape from the featured tickets list back
 * toward a card's bounds. onCreateAnimator reads two bounds rects from the fragment's arguments
 * and finds the list's SlantItemDecoration and layout manager. It then picks one of three
 * ValueAnimators, each driving a drawable that it stores in startValues under "overlayDrawable".
 * getListener finds that drawable only if onCreateAnimator has already put it into the same
 * startValues map. It then shows the drawable in a full-size view on the scene root's overlay and
 * removes that view when the transition ends.
 */
package com.galrotro.android.dayofevent.ui.animation.eventtickets.featured

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Parcelable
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
import com.galrotro.android.ui.utilities.setAlpha

/**
 * headerBackground is passed as slantBackgroundColor in both slant branches, held at full alpha
 * 255 from start to end.
 */
class EventTicketsFeaturedSlantReturn(
    private val fragment: Fragment,
    @ColorInt val headerBackground: Int
) : GeneralizedTransition() {
    companion object {
        /**
         * The key carries the class's simple name as a prefix, e.g.
         * "EventTicketsFeaturedSlantReturn:progress", so it does not clash with other transitions'
         * keys in the same values map.
         */
        private val PROP_PROGRESS = "${EventTicketsFeaturedSlantReturn::class.java.simpleName}:progress"
    }

    /**
     * The captured progress runs backward, from 1 at the start to 0 at the end.
     */
    override fun onCaptureStart(view: View, values: MutableMap<String, Any?>) {
        values[PROP_PROGRESS] = 1F
    }

    override fun onCaptureEnd(view: View, values: MutableMap<String, Any?>) {
        values[PROP_PROGRESS] = 0F
    }

    override fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?
    ): Animator? {
        // Each null return here means no animator, so the transition does nothing for this view.
        val recyclerView = startView as? RecyclerView ?: return null

        val arguments = fragment.arguments ?: return null
        // Both rects must be stored in the fragment arguments under "start"/"end" plus
        // PROP_BOUNDS; a missing or non-Rect value cancels the animation. In the setValues calls
        // below, endRect gives the starting edges and startRect the final ones.
        val startRect = arguments.getParcelable<Parcelable>("start${EventTicketsChangeBounds.PROP_BOUNDS}") as? Rect ?: return null
        val endRect = arguments.getParcelable<Parcelable>("end${EventTicketsChangeBounds.PROP_BOUNDS}") as? Rect ?: return null

        // find slant item decoration
        val slantItemDecoration = (0 until recyclerView.itemDecorationCount)
            .asSequence()
            .map(recyclerView::getItemDecorationAt)
            .filterIsInstance<SlantItemDecoration>()
            .firstOrNull()
            ?: return null

        // find target views to animation to
        val layoutManager = recyclerView.layoutManager as? GridLayoutManagerExactVerticalOffset
            ?: return null
        // findViewByPosition returns null when adapter position 0 is not laid out, and that
        // selects the else branch below.
        val headerView = layoutManager.findViewByPosition(0)

        // Both cuts are converted from dp with the scene root's density; topLeftCut becomes
        // bottomOffset and bottomLeftCut a corner radius.
        val topLeftCut = 20F.dpToPx(sceneRoot.context)
        val bottomLeftCut = 8F.dpToPx(sceneRoot.context)

        // If the decoration has no view to animate, a white ColorDrawable slides down and fades
        // out instead. With height 1000 at fraction 0.5, top is 500, the bounds are 500..1500 and
        // alpha is 0.5.
        val (view, _) = slantItemDecoration.getViewAndSlantHeightForAnimation(layoutManager)
            ?: return ValueAnimator.ofFloat(0f, 1f).apply {
                val drawable = ColorDrawable(Color.WHITE).also {
                    // Stored so getListener can attach the drawable to the scene overlay.
                    startValues?.put("overlayDrawable", it)
                }
                val viewWidth = recyclerView.width
                val viewHeight = recyclerView.height

                addUpdateListener {
                    val top = (viewHeight * it.animatedFraction).toInt()
                    drawable.setAlpha(1f - it.animatedFraction)
                    drawable.setBounds(0, top, viewWidth, viewHeight + top)
                    drawable.invalidateSelf()
                }
            }

        // animate
        return when {
            // Header is visible: the slant starts just above the header's bottom edge and moves to
            // startRect's bottom while its corner radii shrink to zero.
            headerView != null -> ValueAnimator.ofFloat(0f, 1f).apply {
                val drawable = EventTicketsSlantPathDrawable().also {
                    startValues?.put("overlayDrawable", it)
                }

                // For a view 400 tall with top at 600 and a header bottom at 500, the slant height
                // is 200 + 100 = 300.
                val height = view.height / 2
                // The slant starts 5dp above the header's bottom edge.
                val startTop = headerView.bottom - 5.dpToPx(headerView.context)
                val headerViewData = (headerView as? EventTicketsHeaderView)?.data
                val displayInfo = headerViewData?.displayInfo
                // The overlay starts opaque only for the performer-image layout; otherwise it
                // starts at 0, and it always ends at 0.
                val startAlpha = if (displayInfo?.layout == EventTicketDisplayInfoLayout.PERFORMER_IMAGE) {
                    255
                } else {
                    0
                }
                val slantHeightAdjustment = view.top - headerView.bottom

                // The top-right radius reuses the 8dp bottom-left cut.
                val topRightCut = bottomLeftCut

                // bottomProgress runs opposite to progress, from 1 down to 0, and
                // slantBackgroundProgress follows the raw fraction.
                addUpdateListener { animator ->
                    drawable.setValues(
                        leftStart = endRect.left,
                        leftEnd = startRect.left,
                        topStart = startTop,
                        topEnd = startRect.bottom,
                        rightStart = endRect.right,
                        rightEnd = startRect.right,
                        bottomOffset = topLeftCut,
                        radiusLeftStart = bottomLeftCut,
                        radiusLeftEnd = 0F,
                        radiusRightStart = topRightCut,
                        radiusRightEnd = 0F,
                        slantBackgroundColor = headerBackground,
                        slantBackgroundAlphaStart = 255,
                        slantBackgroundAlphaEnd = 255,
                        overlayAlphaStart = startAlpha,
                        overlayAlphaEnd = 0,
                        slantHeight = height + slantHeightAdjustment,
                        progress = animator.animatedFraction,
                        bottomProgress = 1F - animator.animatedFraction,
                        overlayProgress = AnimationUtils.shiftRange(0F, 0.5F, animator.animatedFraction),
                        slantBackgroundProgress = animator.animatedFraction,
                        backgroundAlpha = 0F,
                        recyclerView = recyclerView
                    )
                }
            }
            else -> ValueAnimator.ofFloat(0f, 1f).apply {
                // initialize drawable with basic values for transformation
                val drawable = EventTicketsSlantPathDrawable().also {
                    // Header not laid out: the slant keeps square corners and full overlay alpha
                    // while it moves off the top of the screen.
                    startValues?.put("overlayDrawable", it)
                }
                val height = view.height / 2
                val startTop = view.top
                // With a root 2000 tall and a half-height of 200, endTop is -2200, fully above the
                // visible area.
                val endTop = -sceneRoot.height - height
                // nextTop lies one root height below startTop. For example, 300 + 2000 = 2300, so
                // the background's bottom ends at 4600.
                val nextTop = startTop + sceneRoot.height.toFloat()

                addUpdateListener { animator ->
                    val inverse = 1f - animator.animatedFraction
                    // backgroundAlpha fades from 1 to 0 through inverse, while the other progress
                    // values stay fixed at 1.
                    drawable.setValues(
                        leftStart = endRect.left,
                        leftEnd = startRect.left,
                        topStart = startTop,
                        topEnd = endTop,
                        rightStart = endRect.right,
                        rightEnd = startRect.right,
                        bottomOffset = topLeftCut,
                        radiusLeftStart = 0F,
                        radiusLeftEnd = 0F,
                        radiusRightStart = 0F,
                        radiusRightEnd = 0F,
                        slantBackgroundColor = headerBackground,
                        slantBackgroundAlphaStart = 255,
                        slantBackgroundAlphaEnd = 255,
                        overlayAlphaStart = 255,
                        overlayAlphaEnd = 255,
                        slantHeight = height,
                        progress = animator.animatedFraction,
                        bottomProgress = 1F,
                        overlayProgress = 1F,
                        slantBackgroundProgress = 1F,
                        backgroundAlpha = inverse,
                        recyclerView = recyclerView,
                        backgroundTopStart = startTop.toFloat(),
                        backgroundTopEnd = nextTop,
                        backgroundBottomStart = nextTop,
                        backgroundBottomEnd = nextTop * 2
                    )
                }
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
        // The base listener is returned unchanged when there is no drawable or no view to anchor
        // on.
        val listener = super.getListener(sceneRoot, startView, endView, startValues, endValues, removeFunction)
        val drawable = startValues?.get("overlayDrawable") as? Drawable ?: return listener

        // The anchor only supplies a Context for the overlay view.
        val anchor = startView ?: endView ?: return listener
        val overlay = View(anchor.context).also {
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The animated drawable is the view's background, so every invalidation redraws it
            // over the scene.
            it.background = drawable

            // forces the view to say it's big enough to fill up the root view
            it.measure(
                View.MeasureSpec.makeMeasureSpec(sceneRoot.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(sceneRoot.height, View.MeasureSpec.EXACTLY)
            )

            // also have the requirement to layout the view, otherwise it won't be displayed
            it.layout(0, 0, sceneRoot.width, sceneRoot.height)
        }.also {
            // ViewGroup overlays draw above the scene root's children without taking part in its
            // layout.
            sceneRoot.overlay.add(it)
        }

        // The wrapper passes everything else to the base listener. On end it calls removeFunction
        // and detaches the overlay view, so the drawable stops drawing.
        return object : GeneralizedTransitionListener(listener) {
            override fun onTransitionEnd() {
                removeFunction()
                sceneRoot.overlay.remove(overlay)
            }
        }
    }
}
