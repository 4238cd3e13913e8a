/*
 * Rx predicate that keeps only payment methods flagged as eligible for recoupment.
 */
package com.galrotro.android.dayofevent.ticketsale

import com.galrotro.api.model.checkout.PaymentMethod
import rx.functions.Func1

internal object RecoupmentEligibilityFilter : Func1<PaymentMethod, Boolean> {
    override fun call(paymentMethod: PaymentMethod): Boolean {
        return paymentMethod.eligibleForRecoupment
    }
}
