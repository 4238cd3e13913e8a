/*
 * Builds the transition names that let views on the my-tickets and event-tickets screens pair up
 * in a shared-element transition. Each name is the object's simple class name, then a part label,
 * then the event id. The two constants are fixed names for views that are not tied to an event.
 */
package com.galrotro.android.dayofevent.ui.animation

import android.view.View

object MyTicketsToEventTicketsTransition {

    const val recyclerEventTickets: String = "recyclerEventTickets"
    const val viewBottomNavigation: String = "viewBottomNavigation"

    /**
     * For eventId "42" and name "image" the result is "MyTicketsToEventTicketsTransitionimage42".
     * Passing an empty id gives the bare prefix, which EventTicketsChangeBounds matches with
     * startsWith.
     */
    fun transitionName(eventId: String, name: String): String {
        return MyTicketsToEventTicketsTransition::class.java.simpleName + name + eventId
    }

    fun header(eventId: String) = transitionName(eventId, "header")
    fun image(eventId: String) = transitionName(eventId, "image")
    fun imageBackgroundView(eventId: String) = transitionName(eventId, "imageBackgroundView")
    fun imageLogoPrimary(eventId: String) = transitionName(eventId, "imageLogoPrimary")
    fun imageLogoSecondary(eventId: String) = transitionName(eventId, "imageLogoSecondary")
    fun backgroundView(eventId: String) = transitionName(eventId, "backgroundView")
    fun backgroundChildView(eventId: String, view: View) = backgroundChildView(eventId, view.id)
    fun backgroundChildView(eventId: String, viewId: Int) = transitionName(eventId, "backgroundChildView$viewId")
    fun titleTextView(eventId: String) = transitionName(eventId, "titleTextView")
    fun titleTextChildView(eventId: String, view: View) = titleTextChildView(eventId, view.id)
    fun titleTextChildView(eventId: String, viewId: Int) = transitionName(eventId, "titleTextChildView$viewId")
    fun compactTextView(eventId: String, viewId: Int) = transitionName(eventId, "compactTextView$viewId")
}
