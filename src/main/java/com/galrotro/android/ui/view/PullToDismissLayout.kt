/*
 * A frame layout that lets its first child be dragged downward and, when pulled far enough or
 * flung fast enough, slid off the bottom edge and removed. Touch interception compares the
 * pointer's downward travel since ACTION_DOWN with the drag helper's touch slop. It then asks the
 * listener for permission and hands the child to a ViewDragHelper. The nested callback tracks the
 * drag as a fraction of the layout height and can fade the child. On release it settles the child
 * either back to its starting top or down to the layout's height. computeScroll drives that settle
 * frame by frame, and the listener must be set before any touch arrives.
 */
package com.galrotro.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.view.MotionEventCompat
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import com.galrotro.android.ui.widgets.DispatchingFitsSystemWindowsFrameLayout

class PullToDismissLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DispatchingFitsSystemWindowsFrameLayout(context, attrs, defStyleAttr) {

    private val dragHelper = ViewDragHelper.create(this, ViewDragCallback(this))

    var animateAlpha = false
    lateinit var listener: Listener
    // A fling speed in pixels per second; the release check compares it with the vertical
    // velocity.
    var minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity.toFloat()
    // Holds the y position of the last ACTION_DOWN, and is reset to 0 on ACTION_UP or
    // ACTION_CANCEL.
    private var verticalTouchSlop = 0f

    override fun computeScroll() {
        super.computeScroll()
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val action = MotionEventCompat.getActionMasked(event)

        val shouldDetectScroll = when (action) {
            MotionEvent.ACTION_MOVE -> {
                // Only downward movement yields a positive dy, so pulling upward never starts a
                // drag.
                val dy = event.y - verticalTouchSlop
                dy > dragHelper.touchSlop
            }
            MotionEvent.ACTION_DOWN -> {
                verticalTouchSlop = event.y
                // dy is always 0 here, so a down event alone never starts a drag.
                val dy = event.y - verticalTouchSlop
                dy > dragHelper.touchSlop
            }
            MotionEvent.ACTION_UP -> {
                verticalTouchSlop = 0f
                false
            }
            MotionEvent.ACTION_CANCEL -> {
                verticalTouchSlop = 0f
                false
            }
            else -> {
                false
            }
        }

        // A capture is only attempted when the helper is idle and is not already intercepting by
        // itself.
        if (!dragHelper.shouldInterceptTouchEvent(event) && shouldDetectScroll && dragHelper.viewDragState == ViewDragHelper.STATE_IDLE) {
            if (dragHelper.checkTouchSlop(ViewDragHelper.DIRECTION_VERTICAL)) {
                val child = getChildAt(0)
                if (child != null && !listener.onShouldInterceptTouchEvent()) {
                    // The first child is captured with the first pointer, and the event is
                    // intercepted only if the helper actually entered the dragging state.
                    dragHelper.captureChildView(child, event.getPointerId(0))
                    return dragHelper.viewDragState == ViewDragHelper.STATE_DRAGGING
                }
            }
        }

        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        // Events are consumed while a view is captured, so the rest of the gesture keeps reaching
        // the drag helper.
        return dragHelper.capturedView != null
    }

    interface Listener {
        /**
         * Called to check whether this layout should respond to scrolling.
         */
        fun onShouldInterceptTouchEvent(): Boolean

        /**
         * Called when a view has been dismissed, but before the exit animation has completed.
         */
        fun onAboutToDismiss()

        /**
         * Called when a view has been dismissed.
         */
        fun onDismissed()
    }

    private class ViewDragCallback(private val pullDismissLayout: PullToDismissLayout) : ViewDragHelper.Callback() {

        private var startTop = 0
        private var dragPercent = 0f
        private var dismissed = false
        private var capturedView: View? = null

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            // A capture is allowed only while no view is held.
            return capturedView == null
        }

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            capturedView = capturedChild
            startTop = capturedChild.top
            dragPercent = 0f
            dismissed = false
        }

        override fun onViewDragStateChanged(state: Int) {
            val view = capturedView
            // Removal waits until the settle animation reaches idle, so the child finishes sliding
            // out before it is removed and onDismissed is called.
            if (view != null && dismissed && state == ViewDragHelper.STATE_IDLE) {
                pullDismissLayout.removeView(view)
                pullDismissLayout.listener.onDismissed()
            }
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            // A negative top is clamped to 0, so the child can move down but never above the
            // layout's top edge.
            return if (top < 0) 0 else top
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            val height = pullDismissLayout.height
            val offset = Math.abs(top - startTop)
            if (height > 0) {
                // For example, a height of 1000 and an offset of 300 give 0.3. The height check
                // avoids dividing by zero before layout.
                dragPercent = offset.toFloat() / height
            }

            if (pullDismissLayout.animateAlpha) {
                changedView.alpha = 1f - dragPercent
                pullDismissLayout.invalidate()
            }
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // Because && binds tighter than ||, a slow drag to 0.3 settles back, a fast fling at
            // 0.3 dismisses, and any drag of 0.5 or more dismisses regardless of speed.
            dismissed = dragPercent >= 0.5f || Math.abs(yvel) > pullDismissLayout.minFlingVelocity && dragPercent > 0.2f
            // A top equal to the layout height places the child just below the visible area.
            val finalTop = if (dismissed) pullDismissLayout.height else startTop

            val view = capturedView
            if (view != null) {
                if (dismissed) {
                    pullDismissLayout.listener.onAboutToDismiss()
                }

                pullDismissLayout.dragHelper.smoothSlideViewTo(view, 0, finalTop)
            }

            // This invalidation makes computeScroll run, which keeps calling continueSettling
            // until the slide ends.
            pullDismissLayout.invalidate()
        }
    }
}
