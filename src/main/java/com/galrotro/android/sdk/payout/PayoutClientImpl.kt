/*
 * Adapts the reactive payout store to blocking calls: each method turns the store's Observable
 * into a Single and waits on the calling thread for its one value, erroring if the Observable
 * emits none or several.
 */
package com.galrotro.android.sdk.payout

import arrow.core.Option
import com.galrotro.android.sdk.payout.utilities.SdkPayoutMethodUtil
import com.galrotro.api.model.sales.PayoutMethod

class PayoutClientImpl(
    private val rxPayoutMethodStore: RxPayoutMethodStore
) : PayoutClient {

    override fun getPayoutMethod(): Option<List<PayoutMethod>> {
        return rxPayoutMethodStore
            .payoutMethod()
            .toSingle()
            .toBlocking()
            .value()
    }

    @Throws(InvalidPayoutEntryException::class)
    override fun setPayoutMethod(payoutMethod: PayoutMethod): Option<List<PayoutMethod>> {
        // Rebuilds the method as an add request from its address, contact, name, birth date and
        // funding type.
        val request = SdkPayoutMethodUtil.edit(payoutMethod).build()

        return rxPayoutMethodStore
            .addPayoutMethod(request)
            .toSingle()
            .toBlocking()
            .value()
    }
}
