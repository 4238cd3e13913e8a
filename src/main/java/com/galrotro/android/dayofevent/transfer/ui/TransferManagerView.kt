/*
 * Shows an event's tickets in a list driven by a TransferManagerController and reports analytics
 * when the list becomes visible and when a ticket is clicked. Callers must assign event and
 * ticketGroups before calling setData or visibilityStateChanged, because both read these lateinit
 * properties. setData hands the data to the controller and routes its click callback to
 * itemClickListener and to click tracking. It also shows the view-all button and divider when
 * there are more than three tickets.
 */
package com.galrotro.android.dayofevent.transfer.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.VisibilityState
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.transfer.manager.R
import com.galrotro.android.dayofevent.transfer.ui.TransferManagerView.TransferManagerViewAnalytics.TransfersItemPageType.EVENT_TICKETS
import com.galrotro.android.dayofevent.transfer.ui.TransferManagerView.TransferManagerViewAnalytics.TransfersItemTicketType.TICKET
import com.galrotro.android.transfers.manager.TransferManagerController
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.domain.common.model.tickets.Ticket.Status
import com.galrotro.domain.common.model.tickets.TicketGroup
import javax.inject.Inject

class TransferManagerView : FrameLayout {

  /**
   * Owned by this view; its adapter is attached to the list in the constructor.
   */
  private val transferManagerController: TransferManagerController = TransferManagerController()

  @Inject lateinit var viewAnalytics: TransferManagerViewAnalytics

  interface TransferManagerViewAnalytics {

    fun trackItemClick(
      ticketStatus: Status?,
      eventId: Long,
      itemPageType: TransfersItemPageType,
      numTickets: Long?,
      ticketType: TransfersItemTicketType,
      itemStatus: Status?,
    )

    fun trackItemLoad(
      eventId: Long,
      itemPageType: TransfersItemPageType,
      numTickets: Long?,
      ticketType: TransfersItemTicketType,
      itemStatus: Status?,
    )

    enum class TransfersItemTicketType {
      TICKET,
    }

    enum class TransfersItemPageType {
      EVENT_TICKETS,
    }
  }

  var viewAllClickListener: () -> Unit = {}

  var itemClickListener: (event: Event, ticket: Ticket) -> Unit = { _, _ -> }

  lateinit var event: Event

  lateinit var ticketGroups: List<TicketGroup>

  interface Injector {
    fun inject(view: TransferManagerView)
  }

  private val transfersRecyclerView: RecyclerView by findViewLazy(R.id.transfers_recycler_view)
  private val dividerView: View by findViewLazy(R.id.divider_view)
  private val viewAllButton: View by findViewLazy(R.id.view_all_button)

  constructor(context: Context) : this(context, null)
  constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr,
  ) {
    // Injection runs before anything reads viewAnalytics.
    GalroTroDaggerUtils.getViewComponent<TransferManagerView.Injector>(context).inject(this)

    // Inflation must happen before the lazy view lookups below are first read, since they find ids
    // inside this layout.
    inflate(context, R.layout.sg_transfer_manager_view, this)

    transfersRecyclerView.layoutManager = LinearLayoutManager(context)
    transfersRecyclerView.adapter = transferManagerController.adapter
    // Attaches a visibility tracker to the list so Epoxy visibility callbacks fire for its items.
    EpoxyVisibilityTracker().attach(transfersRecyclerView)
  }

  /**
   * Only VISIBLE triggers tracking: one trackItemLoad per ticket across all groups. numTickets is
   * the size of ticketIds, or null when ticketIds is null.
   */
  fun visibilityStateChanged(@VisibilityState.Visibility state: Int) {
    if (state == VisibilityState.VISIBLE) {
      ticketGroups
        .flatMap {
          it.tickets
        }
        .forEach {
          viewAnalytics.trackItemLoad(
            event.id,
            EVENT_TICKETS,
            it.ticketIds?.size?.toLong(),
            TICKET,
            it.status
          )
        }
    }
  }

  fun setData() {
    val tickets = ticketGroups.flatMap { it.tickets }

    // Replaced on every setData call. It forwards to the current itemClickListener first and then
    // tracks the click, passing ticket.status as both the ticket and the item status.
    transferManagerController.itemClickListener = { event, ticket ->
      itemClickListener(event, ticket)
      viewAnalytics.trackItemClick(
        ticket.status,
        event.id,
        EVENT_TICKETS,
        ticket.ticketIds?.size?.toLong(),
        TICKET,
        ticket.status
      )
    }
    transferManagerController.setData(event, ticketGroups)

    // Counts tickets across all groups, not groups: four tickets give 4 > 3 and show the button,
    // while three hide it.
    viewAllButton.isVisible = tickets.size > MAX_VISIBLE_TRANSFERS

    // The divider is shown exactly when the button is.
    dividerView.isVisible = viewAllButton.isVisible
    viewAllButton.setOnClickListener { viewAllClickListener() }
  }

  companion object {
    /**
     * Ticket count above which the view-all button appears.
     */
    const val MAX_VISIBLE_TRANSFERS = 3
  }
}
