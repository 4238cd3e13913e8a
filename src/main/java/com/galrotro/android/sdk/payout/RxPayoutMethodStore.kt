/*
 * Reactive contract for payout methods: reading the list or the active method, and adding or
 * editing one, where edit takes the original method plus the updated request.
 */
package com.galrotro.android.sdk.payout

import arrow.core.Option
import com.galrotro.api.model.sales.PayoutMethod
import com.galrotro.api.model.sales.PayoutMethodRequest
import rx.Observable

interface RxPayoutMethodStore {

    fun payoutMethod(): Observable<Option<List<PayoutMethod>>>

    fun activePayoutMethod(): Observable<PayoutMethod>

    fun addPayoutMethod(request: PayoutMethodRequest): Observable<Option<List<PayoutMethod>>>

    fun editPayoutMethod(
        original: PayoutMethod,
        updated: PayoutMethodRequest
    ): Observable<Option<List<PayoutMethod>>>
}
