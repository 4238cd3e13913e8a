/*
 * Reports analytics events for the transfer-accept screen: when it is viewed, and whether
 * accepting an incoming transfer succeeded or failed.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming

internal interface TransferAcceptAnalytics {


    fun onScreenView()
    fun onAcceptSuccess(transfer: MyTicketsBuzzfeedContentTransferIncoming)
    fun onAcceptError(transfer: MyTicketsBuzzfeedContentTransferIncoming, code: Int, message: String)
}
