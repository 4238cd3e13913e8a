/*
 * Models the fragment screens the navigator can open: an event-tickets home screen built from a
 * content pointer, or a membership card chosen by id.
 */
package com.galrotro.android.dayofevent.ui

import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCard

sealed class DayOfEventFragmentDestination {
    sealed class EventTickets : DayOfEventFragmentDestination() {
        data class Home(
            val data: MyTicketsBuzzfeedContentEventTicketsPointer,
        ) : EventTickets()
    }

    /**
     * The card object is optional and defaults to null, so this destination can be built from the
     * id alone.
     */
    data class MembershipCard(val cardId: String, val myTicketsCard: MyTicketsCard? = null) : DayOfEventFragmentDestination()
}
