/*
 * Turns a carousel view model into Epoxy models, one per ticket. Clicks on each item are routed
 * back to an optional listener. The no-content state yields an empty list. The content state maps
 * every ticket to an item model that shares the group's display mode and brightness flag. The
 * listener is only held inside the click lambdas, so a null listener still renders the items but
 * ignores their clicks.
 */
package com.galrotro.android.dayofevent.ticketscarousel

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselViewModel
import com.galrotro.android.dayofevent.ticketscarousel.view.TicketCarouselItemViewModelMapper
import com.galrotro.android.dayofevent.ticketscarousel.view.TicketsCarouselItemViewModel_

object TicketsCarouselEpoxyTransformer {

    /**
     * Example: a content model with three tickets returns three item models whose Epoxy ids are
     * the ticket ids. Epoxy diffs items by id, so tickets need distinct ids. A content model with
     * null tickets returns an empty list.
     */
    fun convert(viewModel: TicketsCarouselViewModel, listener: Listener? = null): List<EpoxyModel<*>> {
        when (viewModel) {
            is TicketsCarouselViewModel.NoContentViewModel -> return emptyList()
            is TicketsCarouselViewModel.ContentViewModel -> {
                val ticketGroup = viewModel.ticketGroup
                return viewModel.tickets.mapToListOrEmpty { ticket ->
                    TicketsCarouselItemViewModel_()
                        .textCellData(
                            TicketCarouselItemViewModelMapper
                                .convert(ticket)
                        ).displayMode(ticketGroup.displayMode)
                        .id(ticket.id)
                        .ticketGroup(ticketGroup)
                        .ticket(ticket)
                        .colors(Colors())
                        .ticketClickListener { ticketClicked ->
                            listener?.onTicketClick(ticketClicked, ticketGroup)
                        }
                        .brightnessModeEnabled(viewModel.brightnessModeEnabled)
                        .infoClickListener { group -> listener?.onInfoClick(group) }
                }
            }
        }
    }

    /**
     * A null receiver yields an empty list instead of throwing, and otherwise each element is
     * transformed in order.
     */
    private fun <T, R> List<T>?.mapToListOrEmpty(transform: (T) -> R): List<R> =
        this?.map(transform) ?: emptyList()

    /**
     * The ticket-click callback also gets the group captured when the models were built. The
     * info-click callback gets whatever group the item view reports.
     */
    interface Listener {
        fun onTicketClick(
            eventTicket: EventTicket,
            ticketGroup: EventTicketGroup
        )

        fun onInfoClick(ticketGroup: EventTicketGroup)
    }
}
