/*
 * Pairs a payout request builder with a user as an RxJava Func2, so later steps receive both
 * values together, unchanged.
 */
package com.galrotro.android.payoutmethods

import com.galrotro.android.sdk.payout.PayoutMethodRequestBuilder
import com.galrotro.api.model.AuthUser
import rx.functions.Func2

private object BuilderUserPairer : Func2<PayoutMethodRequestBuilder?, AuthUser?, Pair<PayoutMethodRequestBuilder?, AuthUser?>> {
    override fun call(builder: PayoutMethodRequestBuilder?, user: AuthUser?) = Pair(builder, user)
}
