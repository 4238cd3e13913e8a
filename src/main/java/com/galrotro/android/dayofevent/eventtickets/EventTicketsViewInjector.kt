/*
 * Declares the Dagger injection targets for the three barcode views, plus the key under which the
 * view component is registered and looked up.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleGateView
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleView
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeSquareView

interface EventTicketsViewInjector {

    companion object {
        @JvmField
        val COMPONENT_NAME: String = EventTicketsViewInjector::class.java.canonicalName!!
    }

    fun inject(view: EventTicketsBarcodeRectangleGateView)
    fun inject(view: EventTicketsBarcodeRectangleView)
    fun inject(view: EventTicketsBarcodeSquareView)
}
