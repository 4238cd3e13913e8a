/*
 * Discards the throwable and makes no call on the view.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

private object IgnoreStartError26 : Function2<EventTicketsView, Throwable, Unit> {
    override operator fun invoke(view: EventTicketsView, it: Throwable) {
    }
}
