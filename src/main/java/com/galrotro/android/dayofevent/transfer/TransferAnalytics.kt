/*
 * Declares the analytics hooks the transfer screen calls: screen view and start, recipient and
 * seat choices, contact-permission dialog outcomes, cancellation, and the success or failure of
 * creating a transfer.
 */
package com.galrotro.android.dayofevent.transfer

import com.galrotro.android.dayofevent.ui.fragment.TicketScreenData
import com.galrotro.domain.common.model.transfers.Transfer
import com.galrotro.domain.common.model.transfers.TransferRequest

interface TransferAnalytics {
    fun trackScreenView(data: TicketScreenData)

    fun onSendCancel()

    fun onQuantityChanged()

    fun onSeatEdit(data: TicketScreenData, quantity: Int, seats: List<String>)

    fun onScreenInitiated()

    fun onPayoutMethodTap()

    fun onSelectFromContacts()

    fun onContactPermissionDialogShow()

    fun onContactPermissionDialogAccept()

    fun onContactPermissionDialogDeny()

    /**
     * Receives the error code and message together with the request that failed and the screen
     * data.
     */
    fun onCreateError(code: Int, message: String, transferRequest: TransferRequest, data: TicketScreenData)

    fun onCreateSuccess(transfer: Transfer, data: TicketScreenData)

    fun onRecipientSelected(isContact: Boolean)
}
