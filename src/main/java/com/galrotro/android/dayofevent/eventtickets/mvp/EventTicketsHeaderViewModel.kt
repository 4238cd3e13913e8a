/*
 * Wraps one EventTicketContent so it can be passed wherever an EventTicketContentProvider is
 * expected.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.core.EventTicketContentProvider

data class EventTicketsHeaderViewModel(
    override val data: EventTicketContent,
) : EventTicketContentProvider
