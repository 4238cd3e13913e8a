/*
 * Pairs a ticket with an observable of its screenshot URI, as built by the store.
 */
package com.galrotro.android.dayofevent.repository.eventtickets.screenshot

import android.net.Uri
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import io.reactivex.Observable

data class ScreenshotTicketMeta(
    val screenshotUri: Observable<Uri>,
    val ticket: EventTicket,
)
