/*
 * Reports the outcomes of accepting or declining incoming transfers. The tracker methods get the
 * transfer on success, or the feed data with an error code and message on failure. The on methods
 * get only whether the action came from a notification.
 */
package com.galrotro.android.dayofevent.mytickets

import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.domain.common.model.transfers.Transfer

interface TransferAcceptDeclineAnalytics {

  fun trackerAcceptSuccess(data: Transfer)
  fun trackerAcceptError(data: MyTicketsBuzzfeedContentTransferIncoming.Data, code: Int, message: String)

  fun trackerDeclineSuccess(data: Transfer)
  fun trackerDeclineError(data: MyTicketsBuzzfeedContentTransferIncoming.Data, code: Int, message: String)

  fun onTransferAcceptSuccess(isNotification: Boolean)
  fun onTransferAcceptError(isNotification: Boolean)

  fun onTransferDeclineSuccess(isNotification: Boolean)
  fun onTransferDeclineError(isNotification: Boolean)
}
