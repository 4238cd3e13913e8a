/*
 * Builds a return transition that covers a ticket RecyclerView with a drawable overlay and
 * animates that overlay away. onCreateAnimator reads the start and end bounds from the fragment
 * arguments and finds the list's SlantItemDecoration and layout manager. It then picks one of
 * three animations, and each one stores its drawable in startValues under "overlayDrawable".
 * getListener reads that key back, wraps the drawable in a full-size View on the scene root's
 * overlay, and removes that View when the transition ends. The overlay therefore appears only if
 * onCreateAnimator filled the same startValues map first.
 */
package com.galrotro.android.dayofevent.ui.animation.eventtickets.compact

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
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
 * fragment supplies the arguments bundle that the bounds are read from, and headerBackground is
 * passed to the slant drawable as its header colour.
 */
class EventTicketsCompactSlantReturn(
    private val fragment: Fragment,
    val headerBackground: Int,
) : GeneralizedTransition() {

    companion object {
        /**
         * Prefixing the class name keeps this key apart from keys that other transitions write
         * into the same values map.
         */
        private val PROP_PROGRESS = EventTicketsCompactSlantReturn::class.java.simpleName + ":progress"
    }

    override fun onCaptureStart(
        view: View,
        values: MutableMap<String, Any?>,
    ) {
        values[PROP_PROGRESS] = 1.0f
    }

    override fun onCaptureEnd(
        view: View,
        values: MutableMap<String, Any?>,
    ) {
        values[PROP_PROGRESS] = 0.0f
    }

    override fun onCreateAnimator(
        sceneRoot: ViewGroup,
        startView: View?,
        endView: View?,
        startValues: MutableMap<String, Any?>?,
        endValues: MutableMap<String, Any?>?,
    ): Animator? {
        // Any start view that is not a RecyclerView, including null, returns no animator, so this
        // target gets no animation.
        val view = if (startView is RecyclerView && startView != null) startView else return null
        val args = fragment.arguments ?: return null
        // The keys are the entering transition's property names prefixed with "start" or "end", so
        // they must match how the bounds were saved; any missing Rect aborts the animation.
        val startBounds =
            args.getParcelable<Parcelable>("start" + EventTicketsBackgroundViewEnter.PROP_BOUNDS) as? Rect ?: return null
        val endBounds =
            args.getParcelable<Parcelable>("end" + EventTicketsBackgroundViewEnter.PROP_BOUNDS) as? Rect ?: return null
        val startImageBounds = args.getParcelable<Parcelable>("start" + EventTicketsBackgroundViewEnter.PROP_IMAGE_BOUNDS) as? Rect
            ?: return null
        // Bundle.getInt returns 0 for an absent key, so a missing window Y counts as 0 rather than
        // aborting.
        val startParentWindowY = args.getInt("start" + EventTicketsBackgroundViewEnter.PROP_PARENT_WINDOW_Y)
        val endParentWindowY = args.getInt("end" + EventTicketsBackgroundViewEnter.PROP_PARENT_WINDOW_Y)

        // Only the first SlantItemDecoration found is used, and a list without one gets no
        // animator.
        val slantBackgroundItemDecoration =
            (0 until view.itemDecorationCount)
                .asSequence()
                .map(view::getItemDecorationAt)
                .filterIsInstance<SlantItemDecoration>()
                .firstOrNull()
                ?: return null
        val layoutManager = view.layoutManager as? GridLayoutManagerExactVerticalOffset ?: return null
        // findViewByPosition returns null when position 0 is not laid out, which rules out the
        // header branch below.
        val firstItem = layoutManager.findViewByPosition(0)
        val slantViewAndHeight =
            slantBackgroundItemDecoration.getViewAndSlantHeightForAnimation(layoutManager)
        val slantView = slantViewAndHeight?.first
        val slantHeight = slantViewAndHeight?.second

        // Both margins are converted from dp to pixels so the slant geometry scales with screen
        // density.
        val slantedMargin = dpToPx(20f, sceneRoot.context)
        val backgroundMargin = dpToPx(8f, sceneRoot.context)

        // performer image headers start with a fully opaque image overlay
        val animateChildAlphas = (firstItem as? EventTicketsHeaderView)?.data?.displayInfo?.layout == EventTicketDisplayInfoLayout.PERFORMER_IMAGE

        // The slant counts as off screen once its top rises more than half its height plus the
        // margin above the list. For example, with a height of 200 and a 20px margin, the limit is
        // -120, so a top of -150 takes this branch.
        if (slantView == null || slantView.top < -(slantView.height / 2) - slantedMargin) {
            // slanted view is missing or off screen, slide and fade out a plain overlay
            val drawable = ColorDrawable(Color.WHITE)
            startValues?.put("overlayDrawable", drawable)
            val recyclerViewWidth = view.width
            val recyclerViewHeight = view.height
            return ValueAnimator.ofFloat(
                0f,
                1f,
            ).apply {
                addUpdateListener { animation ->
                    // set 'top' change
                    val adjustedTop = (recyclerViewHeight * animation.animatedFraction).toInt()
                    drawable.setAlpha((1f - animation.animatedFraction))
                    drawable.setBounds(0, adjustedTop, recyclerViewWidth, recyclerViewHeight + adjustedTop)
                    drawable.invalidateSelf()
                }
            }
        } else if (firstItem != null && slantHeight != null) {
            // slanted view is on screen, animate it sliding out
            val drawable = EventTicketsSlantPathDrawable()
            startValues?.put("overlayDrawable", drawable)
            val firstItemEnd = firstItem.bottom

            val backgroundLeftStart = startBounds.left
            val backgroundRightEnd = endBounds.right
            // Adding the window Y difference moves the start bottom into the end parent's
            // coordinates. For example, a bottom of 300 with start Y 100 and end Y 40 gives 360.
            val backgroundTopStart = startBounds.bottom + startParentWindowY - endParentWindowY

            // The performer image header starts fully opaque, so its image alpha starts at 255;
            // other layouts start at 0.
            val headerImageAlpha = if (animateChildAlphas) 255 else 0

            return ValueAnimator.ofFloat(
                0f,
                1f,
            ).apply {
                // Each frame calls setValues again with fixed geometry and values derived from the
                // fraction, so the drawable's whole state is replaced on every update.
                addUpdateListener { animation ->
                    drawable.setValues(
                        0,
                        backgroundLeftStart,
                        firstItemEnd,
                        backgroundTopStart,
                        backgroundRightEnd,
                        startBounds.left + startImageBounds.right,
                        slantedMargin,
                        backgroundMargin,
                        0f,
                        0f,
                        0f,
                        headerBackground,
                        255,
                        0,
                        headerImageAlpha,
                        0,
                        slantHeight,
                        animation.animatedFraction,
                        1f - AnimationUtils.shiftRange(0f, 0.5f, animation.animatedFraction),
                        AnimationUtils.shiftRange(0f, 0.5f, animation.animatedFraction),
                        animation.animatedFraction,
                        0f,
                        view,
                    )
                }
            }
        } else {
            // slanted view is on screen but the header is not, slide the slant up past the scene root
            val drawable = EventTicketsSlantPathDrawable()
            startValues?.put("overlayDrawable", drawable)
            val slantHalfHeight = slantView.height / 2
            val slantTopStart = slantView.top
            // The end top is one scene height plus half the slant above the top edge, which
            // carries the slant fully out of view. For example, a 1600 scene with a 200 slant ends
            // at -1700.
            val slantTopEnd = -sceneRoot.height - slantHalfHeight
            val overlayAlpha = if (animateChildAlphas) 255 else 0
            // The background edges are pinned from the scene's bottom edge down to twice its
            // height.
            val backgroundTopEnd = sceneRoot.height.toFloat()

            return ValueAnimator.ofFloat(
                0f,
                1f,
            ).apply {
                addUpdateListener { animation ->
                    drawable.setValues(
                        0,
                        0,
                        slantTopStart,
                        slantTopEnd,
                        endBounds.right,
                        endBounds.right,
                        slantedMargin,
                        0f,
                        0f,
                        0f,
                        0f,
                        headerBackground,
                        255,
                        255,
                        overlayAlpha,
                        overlayAlpha,
                        slantHalfHeight,
                        animation.animatedFraction,
                        1f,
                        1f,
                        1f,
                        1f,
                        view,
                        0f,
                        backgroundTopEnd,
                        backgroundTopEnd,
                        backgroundTopEnd * 2,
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
        removeFunction: () -> Unit,
    ): GeneralizedTransitionListener? {
        // The base listener is kept so it can be returned unchanged when no overlay drawable was
        // stored, or wrapped when one was.
        val listener =
            super.getListener(
                sceneRoot,
                startView,
                endView,
                startValues,
                endValues,
                removeFunction,
            )
        val overlayDrawable =
            startValues?.get("overlayDrawable") as? Drawable ?: return listener
        // The overlay View needs a context, so the start view is used, falling back to the end
        // view.
        val targetView = startView ?: endView ?: return listener
        val viewOverlay =
            View(targetView.context).apply {
                layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                background = overlayDrawable
            }
        // Views added to a ViewGroupOverlay are not measured or laid out by their parent. Without
        // these two calls the View would stay at zero size and the drawable would not be drawn.
        viewOverlay.measure(
            View.MeasureSpec.makeMeasureSpec(sceneRoot.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(sceneRoot.height, View.MeasureSpec.EXACTLY),
        )
        viewOverlay.layout(0, 0, sceneRoot.width, sceneRoot.height)
        sceneRoot.overlay.add(viewOverlay)
        // On transition end the wrapper calls removeFunction and then takes the overlay View off
        // the scene root, so the overlay never outlasts the transition.
        return object : GeneralizedTransitionListener(listener) {
            override fun onTransitionEnd() {
                removeFunction()
                sceneRoot.overlay.remove(viewOverlay)
            }
        }
    }
}
