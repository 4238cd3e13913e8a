/*
 * Defines the presenter that a My Tickets view binds to. As a Presenter of MyTicketsView it is
 * attached to the view, and as a BuzzfeedPaginatedController over MyTicketsBuzzfeedInput it can be
 * driven by the paginated feed. The remaining methods are user actions handed over by the view:
 * reloading, navigation, links, card clicks, prompt and ingestion dismissal, and accepting or
 * declining incoming transfers.
 */
package com.galrotro.android.dayofevent.mytickets.mvp

import com.galrotro.android.buzzfeed.api.BuzzfeedPaginatedController
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentPrompt
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedCardView
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.mvp.presenter.Presenter
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement

interface MyTicketsPresenter : Presenter<MyTicketsView>,
    BuzzfeedPaginatedController<MyTicketsBuzzfeedInput> {
    fun reload()
    fun onNavigationClick(event: OnNavigationClickEvent)
    fun onLaunchLink(url: String)
    fun onClick(screen: DayOfEventScreen)
    fun onCardClick(cardView: MyTicketsBuzzfeedCardView)
    fun dismissIngestion(buzzfeedContentIngestion: MyTicketsBuzzfeedContentIngestion)
    fun onPromptDismiss(ticketsBuzzfeedContentPrompt: MyTicketsBuzzfeedContentPrompt)
    fun onPromptAccept(ticketsBuzzfeedContentPrompt: MyTicketsBuzzfeedContentPrompt)
    fun acceptTransfer(buzzfeedContentTransferIncoming: MyTicketsBuzzfeedContentTransferIncoming)
    fun declineTransfer(buzzfeedContentTransferIncoming: MyTicketsBuzzfeedContentTransferIncoming)
    /**
     * Reports the new checked state of one explicit acknowledgement on one incoming transfer.
     */
    fun onTransferExplicitAcknowledgementChanged(
        transfer: MyTicketsBuzzfeedContentTransferIncoming,
        explicit: Acknowledgement.Explicit,
        isAcknowledged: Boolean
    )
}
