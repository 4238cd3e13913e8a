/*
 * Reads payout methods or saves one, each returning an Option of the payout method list.
 */
package com.galrotro.android.sdk.payout

import arrow.core.Option
import com.galrotro.api.model.sales.PayoutMethod

interface PayoutClient {

    fun getPayoutMethod(): Option<List<PayoutMethod>>

    @Throws(InvalidPayoutEntryException::class)
    fun setPayoutMethod(payoutMethod: PayoutMethod): Option<List<PayoutMethod>>
}
