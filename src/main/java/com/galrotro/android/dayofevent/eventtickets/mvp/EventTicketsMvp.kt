/*
 * True when a group holds any ticket with a non-empty Google Pay URL.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup

fun EventTicketGroup.hasTicketsWithGooglePay(): Boolean {
    return tickets.any { !it.googlePayUrl.isNullOrEmpty() }
}
