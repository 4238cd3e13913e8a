/*
 * Combines a billing info response fixed at construction with billing details derived from the
 * user an Rx stream emits, returning both as one pair.
 */
package com.galrotro.android.payment.mvp

import arrow.core.Option
import com.galrotro.android.payment.BillingDetails
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenterImpl.Companion.toBillingDetails
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.response.BillingInfoResponse
import rx.functions.Func1

internal class BillingInfoWithDetailsFunc(private val response: BillingInfoResponse) : Func1<AuthUser?, Pair<BillingInfoResponse, Option<BillingDetails>>> {

    override fun call(user: AuthUser?): Pair<BillingInfoResponse, Option<BillingDetails>> {
        // The nullable user goes as is to the presenter companion's conversion.
        return Pair(response, user.toBillingDetails())
    }
}
