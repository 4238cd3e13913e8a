package com.galrotro.android.dayofevent.mytickets.mvp

import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.mvp.view.UIView

/**
 * Passive view; the presenter pushes the whole screen state through setModel.
 */
interface MyTicketsView : UIView {
    fun setModel(viewModel: MyTicketsViewModel)
    fun launchDeeplink(url: String)
    fun setHistoryIconVisibility(show: Boolean)

    /**
     * Opens the paid accept flow instead of accepting the transfer directly.
     */
    fun openPaidTransferAccept(content: MyTicketsBuzzfeedContentTransferIncoming)

    fun transferAcceptSuccess(content: MyTicketsBuzzfeedContentTransferIncoming)
    fun transferAcceptError(content: MyTicketsBuzzfeedContentTransferIncoming)

    fun transferDeclineSuccess(content: MyTicketsBuzzfeedContentTransferIncoming)
    fun transferDeclineError(content: MyTicketsBuzzfeedContentTransferIncoming)
}
