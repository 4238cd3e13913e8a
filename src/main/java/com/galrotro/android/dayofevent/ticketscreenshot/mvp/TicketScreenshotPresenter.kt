/*
 * These are the calls the view makes: setData gives the ticket group and start page, reload
 * refetches, and the rest report focus, touch, fling and back events.
 */
package com.galrotro.android.dayofevent.ticketscreenshot.mvp

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.mvp.presenter.Presenter

interface TicketScreenshotPresenter : Presenter<TicketScreenshotView> {
    fun setData(startIndex: Int, ticketGroup: EventTicketGroup)
    fun reload()
    fun onWindowFocusChanged(hasFocus: Boolean)
    fun onScreenTouched()
    fun navigateBack()
    fun onFling()
}
