package com.galrotro.android.dayofevent.mytickets.analytics

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContent
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCard

/**
 * Analytics events for the My Tickets buzzfeed screen.
 */
interface MyTicketsAnalytics {

  fun onScreenView()

  /**
   * Called when a model is shown.
   */
  fun onShown(model: EpoxyModel<*>)

  /**
   * Called when a card is clicked.
   */
  fun onCardClick(card: MyTicketsCard)

  /**
   * Called when content is clicked.
   */
  fun onClick(content: MyTicketsBuzzfeedContent)

  /**
   * Clicked the accept button on an incoming transfer
   */
  fun onClickTransferAccept(data: MyTicketsBuzzfeedContentTransferIncoming)

  /**
   * Clicked the decline button on an incoming transfer
   */
  fun onClickTransferDecline(data: MyTicketsBuzzfeedContentTransferIncoming)

  /**
   * Clicked the verify button on an incoming transfer
   */
  fun onClickTransferVerify(data: MyTicketsBuzzfeedContentTransferIncoming)

  /**
   * Clicked the dismiss button on an ingestion
   */
  fun onIngestionDismiss(data: MyTicketsBuzzfeedContentIngestion)
}
