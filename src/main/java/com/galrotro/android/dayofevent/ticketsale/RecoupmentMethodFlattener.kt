/*
 * Turns an emitted list of payment methods into a stream of single methods, keeping only
 * recoupment-eligible ones in list order.
 */
package com.galrotro.android.dayofevent.ticketsale

import com.galrotro.api.model.checkout.PaymentMethod
import rx.Observable
import rx.functions.Func1

internal object RecoupmentMethodFlattener : Func1<List<PaymentMethod>, Observable<out PaymentMethod>> {
    override fun call(paymentMethods: List<PaymentMethod>): Observable<out PaymentMethod> {
        return Observable.from(paymentMethods)
            .filter(RecoupmentEligibilityFilter)
    }
}
