/*
 * Models the states of a payout-method load: Loading before any result, None, Success with an
 * optional list, and Error with its cause.
 */
package com.galrotro.android.dayofevent.transfer

import arrow.core.Option
import com.galrotro.api.model.sales.PayoutMethod

sealed class PayoutMethodState {
    object Loading : PayoutMethodState()

    object None : PayoutMethodState()

    data class Success(
        val payoutMethod: Option<List<PayoutMethod>> = Option.empty()
    ) : PayoutMethodState()

    data class Error(
        val throwable: Throwable
    ) : PayoutMethodState()
}
