/*
 * Analytics hooks for cancel results: a plain success or error notice, plus tracking calls given
 * the response, or the listing with error code and message.
 */
package com.galrotro.android.dayofevent.eventtickets.transfersell

import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.domain.common.model.transfers.TransferResponse

interface TransferCancelAnalytics {
    fun onTransferCancelSuccess()
    fun trackCancelSuccess(response: TransferResponse)
    fun transferCancelError()
    fun trackCancelError(
        data: ListingTransferData,
        code: Int,
        message: String
    )
}
