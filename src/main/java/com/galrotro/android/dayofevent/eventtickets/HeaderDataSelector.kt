/*
 * Maps a view model to its header content wrapped in an Arrow Option. A missing header, or a
 * header with no data, becomes None instead of a null that RxJava streams cannot carry.
 */
package com.galrotro.android.dayofevent.eventtickets

import arrow.core.Option
import arrow.core.toOption

import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsViewModel

import io.reactivex.functions.Function

internal object HeaderDataSelector : Function<EventTicketsViewModel, Option<EventTicketContent>> {
    override fun apply(it: EventTicketsViewModel): Option<EventTicketContent> {
        return it.header?.data.toOption()
    }
}
