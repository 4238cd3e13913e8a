/*
 * Callbacks the presenter drives: render takes a complete MyTicketsViewModel, the other methods
 * trigger one-off navigation and link launches, and each transfer accept or decline result arrives
 * as a success or error call for that content.
 */
package com.galrotro.android.dayofevent.mytickets.mvp

import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.mvp.view.UIView

/**
 * Passive view; the presenter pushes the whole screen state through render.
 */
interface MyTicketsView : UIView {
    fun render(viewModel: MyTicketsViewModel)
    fun renderError(error: Throwable)
    fun launchDeeplink(url: String)
    fun launchLink(url: String)
    fun openWebView(url: String)
    fun navigateToRoute(path: String)
    fun setAuthIconVisibility(show: Boolean)

    /**
     * Paid incoming transfers go through their own accept screen.
     */
    fun openPaidTransferAccept(content: MyTicketsBuzzfeedContentTransferIncoming)

    fun onTransferAcceptSuccess(content: MyTicketsBuzzfeedContentTransferIncoming)
    fun onTransferAcceptError(content: MyTicketsBuzzfeedContentTransferIncoming)

    fun onTransferDeclineSuccess(content: MyTicketsBuzzfeedContentTransferIncoming)
    fun onTransferDeclineError(content: MyTicketsBuzzfeedContentTransferIncoming)
}
