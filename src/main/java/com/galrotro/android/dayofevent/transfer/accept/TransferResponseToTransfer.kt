/*
 * Rx mapping that takes the transfer out of a response; if the transfer is null, a
 * NullPointerException is thrown and reaches the stream as an error.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.domain.common.model.transfers.Transfer
import com.galrotro.domain.common.model.transfers.TransferResponse
import rx.functions.Func1

object TransferResponseToTransfer : Func1<TransferResponse, Transfer> {

    override fun call(response: TransferResponse): Transfer {
        return response.transfer!!
    }
}
