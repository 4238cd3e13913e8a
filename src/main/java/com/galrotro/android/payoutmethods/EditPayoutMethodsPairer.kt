/*
 * Pairs an optional payout method list with a user as an RxJava Func2, returning both unchanged,
 * nulls included.
 */
package com.galrotro.android.payoutmethods

import arrow.core.Option
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.sales.PayoutMethod
import rx.functions.Func2

private object EditPayoutMethodsPairer : Func2<Option<List<PayoutMethod>?>?, AuthUser?, Pair<Option<List<PayoutMethod>?>?, AuthUser?>> {

    override fun call(payoutMethods: Option<List<PayoutMethod>?>?, user: AuthUser?) = Pair(payoutMethods, user)
}
