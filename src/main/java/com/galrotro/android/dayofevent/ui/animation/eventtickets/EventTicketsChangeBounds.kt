/*
 * Extends ChangeBounds so views moving between a RecyclerView and another parent animate from the
 * right place. Each capture also records the window position of the nearest RecyclerView ancestor,
 * and createAnimator shifts the start bounds by the difference between the start and end ancestor
 * positions. For header views it can also copy the bounds and ancestor position into the given
 * fragment's arguments, keyed by a start or end prefix. Both captures must run before
 * createAnimator, which returns null when any recorded value is missing.
 */
package com.galrotro.android.dayofevent.ui.animation.eventtickets

import android.animation.Animator
import android.graphics.Rect
import android.os.Bundle
import android.view.ViewGroup
import android.view.ViewParent
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionValues
import com.galrotro.android.dayofevent.ui.animation.MyTicketsToEventTicketsTransition
import com.galrotro.android.ui.utilities.getTransitionNameCompat

class EventTicketsChangeBounds(
    private val fragment: Fragment? = null,
    private val readParentWindowBounds: Boolean = true,
) : ChangeBounds() {

    /**
     * Reused buffer for getLocationInWindow, shared by the start and end captures.
     */
    private val tempLocation = IntArray(2)

    private fun captureValues(transitionValues: TransitionValues, isStart: Boolean) {
        val view = transitionValues.view
        val prefix = if (isStart) PREFIX_START else PREFIX_END

        // nearest RecyclerView ancestor, if any
        val recyclerView = generateSequence<ViewParent>(view.parent) { it.parent }.filterIsInstance<RecyclerView>().firstOrNull()
        recyclerView?.getLocationInWindow(tempLocation)

        transitionValues.values[PROP_PARENT_WINDOW_X] = tempLocation[0]
        transitionValues.values[PROP_PARENT_WINDOW_Y] = tempLocation[1]

        // header("") yields the header prefix with no event id, so this test matches the header
        // view of any event.
        if (readParentWindowBounds && view.getTransitionNameCompat()?.startsWith(MyTicketsToEventTicketsTransition.header("")) == true) {
            val bounds = Rect(view.left, view.top, view.right, view.bottom)

            // Keys join the prefix with the property name, for example "start" followed by
            // PROP_BOUNDS, so start and end captures write separate entries.
            fragment?.let { frag ->
                val arguments = frag.arguments ?: Bundle()
                arguments.putParcelable("$prefix$PROP_BOUNDS", Rect(bounds))
                arguments.putInt("$prefix$PROP_PARENT_WINDOW_X", tempLocation[0])
                arguments.putInt("$prefix$PROP_PARENT_WINDOW_Y", tempLocation[1])
                // Reassigned so that a Bundle created here, when the fragment had no arguments, is
                // actually attached to it.
                frag.arguments = arguments
            }
        }
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        // super runs first so the base class stores its own bounds, which createAnimator later
        // reads back.
        super.captureStartValues(transitionValues)
        captureValues(transitionValues, true)
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        super.captureEndValues(transitionValues)
        captureValues(transitionValues, false)
    }

    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        if (startValues == null || endValues == null) {
            return null
        }

        // Every value must be present and of the expected type, otherwise no animation is made.
        val startBounds = startValues.values[ANDROID_PROP_BOUNDS] as? Rect ?: return null
        val startParentWindowX = startValues.values[PROP_PARENT_WINDOW_X] as? Int ?: return null
        val startParentWindowY = startValues.values[PROP_PARENT_WINDOW_Y] as? Int ?: return null
        val endParentWindowX = endValues.values[PROP_PARENT_WINDOW_X] as? Int ?: return null
        val endParentWindowY = endValues.values[PROP_PARENT_WINDOW_Y] as? Int ?: return null

        // Example: a start RecyclerView at window y 200 and an end one at y 500 give an offset of
        // -300, which expresses the start bounds in the end parent's coordinates. The Rect is
        // changed in place, so the base animator sees the shifted value.
        if (endValues.view?.parent is RecyclerView) {
            startBounds.offset(startParentWindowX - endParentWindowX, startParentWindowY - endParentWindowY)
        }

        return super.createAnimator(sceneRoot, startValues, endValues)
    }

    companion object {
        /**
         * Key under which ChangeBounds stores a view's bounds in its captured values.
         */
        private const val ANDROID_PROP_BOUNDS = "android:changeBounds:bounds"

        val PROP_BOUNDS = EventTicketsChangeBounds::class.simpleName + ".bounds"
        internal val PROP_PARENT_WINDOW_X = EventTicketsChangeBounds::class.simpleName + ".parentWindowX"
        internal val PROP_PARENT_WINDOW_Y = EventTicketsChangeBounds::class.simpleName + ".parentWindowY"

        const val PREFIX_START = "start"
        const val PREFIX_END = "end"
    }
}
