/*
 * Drives the tickets carousel screen. setData records which ticket group and ticket to focus and
 * pushes the event id. start() feeds that id into the ticket repository, turns each content
 * response into a carousel model and renders it with the current brightness state. Because the
 * relays are BehaviorRelays that replay their latest value, setData may be called before or after
 * start(). A missing group or a group with no tickets raises a back request that the navigator
 * handles, and the remaining methods pass user actions to the navigator or the PDF repository.
 */
package com.galrotro.android.dayofevent.ticketscarousel.mvp

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.util.setOrUpdateValue
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers

internal class TicketsCarouselPresenterImpl(
    private val eventTicketsRepository: EventTicketsRepository,
    private val pdfRepository: PdfRepository,
    private val dayOfEventNavigator: DayOfEventNavigator,
    private val screenBrightnessHelper: ScheduleBrightnessHelper,
    rxSchedulerFactory: RxSchedulerFactory,
) : BasePresenter<TicketsCarouselView>(
    rxSchedulerFactory.main()
), TicketsCarouselPresenter {
    /**
     * Holds the latest event id, so a subscription made in start() still receives an id set
     * earlier.
     */
    private val triggerRelay = BehaviorRelay.create<String>()
    private val eventDataRelay =
        BehaviorRelay.create<DayOfEventData<EventTicketsResponse>>()
    private val contentviewModelRelay = BehaviorRelay.create<TicketsCarouselViewModel.ContentViewModel>()
    private val backRequests = PublishRelay.create<Unit>()

    /**
     * Read inside the content mapping, which only runs after setData has assigned it and then
     * emitted the event id.
     */
    private lateinit var ticketGroupId: String
    private var ticketId: String = ""

    override fun setData(eventId: String, ticketGroupId: String?, ticketId: String?) {
        // Both ids are assigned before the event id is emitted, so the mapping below never sees
        // stale values.
        this.ticketGroupId = ticketGroupId ?: ""
        this.ticketId = ticketId ?: ""

        triggerRelay.accept(eventId)
    }

    override fun start() {
        super.start()

        // switchMap drops the data stream of the previous event id whenever a new id arrives, so
        // only the newest event's data reaches eventDataRelay.
        triggerRelay
            .observeOn(Schedulers.io())
            .switchMap { eventId -> eventTicketsRepository.observeData(eventId) }
            .subscribe(eventDataRelay)
            .bind()

        // Only Content states pass through this filter, so loading or error states never change
        // the screen.
        eventDataRelay
            .ofType(DayOfEventData.Content::class.java)
            .map { it.response as EventTicketsResponse }
            .map { response ->
                val group = response.ticketGroupOrPassWithId(ticketGroupId)
                if (group != null) {
                    // Finds where the requested ticket sits in the group. For tickets with ids a,
                    // b and c, a ticketId of "b" gives 1, while "z" gives -1, which becomes a null
                    // index.
                    val index = group.tickets
                        .indexOfFirst {
                            it.id == ticketId
                        }
                        .takeIf { it != -1 }

                    TicketsCarouselViewModel.ContentViewModel(
                        parent = response,
                        ticketGroup = group,
                        tickets = group.tickets,
                        index = index,
                    )
                } else {
                    TicketsCarouselViewModel.NoContentViewModel
                }
            }
            .distinctUntilChanged()
            .bindToView({ _, model ->
                if (model is TicketsCarouselViewModel.ContentViewModel) {
                    contentviewModelRelay.setOrUpdateValue(model) {
                        it.copy(
                            parent = model.parent,
                            ticketGroup = model.ticketGroup,
                            tickets = model.tickets,
                            index = model.index,
                        )
                    }

                    // A group with no tickets still updates the model, and then the screen asks to
                    // go back.
                    if (model.tickets.isEmpty()) {
                        backRequests.accept(Unit)
                    }
                } else {
                    // The requested group is absent from the response, so the screen asks to go
                    // back.
                    if (model == TicketsCarouselViewModel.NoContentViewModel) {
                        backRequests.accept(Unit)
                    }
                }
            }, { _, _ -> })

        // combineLatest waits until both sources have emitted. Starting brightness at OFF lets the
        // first content model render without waiting for the helper. Any state other than OFF
        // counts as brightness mode.
        Observables
            .combineLatest(
                contentviewModelRelay,
                screenBrightnessHelper.stateUpdates.startWith(ScheduleBrightnessHelper.State.OFF)
            )
            .bindToView({ view, (model, state) ->
                view.setModel(model.copy(brightnessModeEnabled = state != ScheduleBrightnessHelper.State.OFF))
            }, { _, _ -> })

        backRequests.bindToView({ _, _ ->
            dayOfEventNavigator.back()
        }, { _, _ -> })
    }

    override fun openTicket(eventTicket: EventTicket, ticketGroup: EventTicketGroup) {
        when (val displayMode = ticketGroup.displayMode) {
            // If the group has no PDF or no URL, nothing happens.
            EventTicketGroup.DisplayMode.PDF -> {
                ticketGroup.pdf
                    ?.url
                    ?.let { url ->
                        pdfRepository.downloadPdf(ticketGroup.id, url)
                    }
            }

            EventTicketGroup.DisplayMode.SCREENSHOT -> {
                dayOfEventNavigator.navigate(
                    DayOfEventScreen.EventTickets.Ticket.Screenshot(
                        ticket = eventTicket,
                        ticketGroup = ticketGroup,
                    )
                )
            }

            else -> {
                // no-op
            }
        }
    }

    /**
     * Passes the parent response, the group and the chosen tickets to the sell screen.
     */
    override fun navigateToSell(
        parent: EventTicketsResponse,
        ticketGroup: EventTicketGroup,
        tickets: List<EventTicket>
    ) {
        dayOfEventNavigator.navigate(DayOfEventScreen.Sell.Ticket(parent, ticketGroup, tickets))
    }

    override fun navigateToSend(
        ticketGroup: EventTicketGroup,
        tickets: List<EventTicket>
    ) {
        dayOfEventNavigator.navigate(DayOfEventScreen.Send(ticketGroup, tickets))
    }

    override fun navigateToAdditionalNotes(eventId: String, ticketGroup: EventTicketGroup) {
        dayOfEventNavigator.navigate(DayOfEventScreen.EventTickets.AdditionalNotes(eventId, ticketGroup))
    }
}
