/*
 * Maps a (string, payment method) pair to an observable that recaches the method's token through
 * the card vault with that string. When the string is empty, the observable completes without
 * doing so.
 */
package com.galrotro.android.dayofevent.transfer.accept

import android.text.TextUtils
import com.galrotro.api.model.checkout.PaymentMethod
import rx.Observable
import rx.functions.Func1

class RecachePaymentMethodFunc(private val fragment: TransferAcceptFragment) : Func1<Pair<String, PaymentMethod>, Observable<out PaymentMethod>?> {

    override fun call(pair: Pair<String, PaymentMethod>): Observable<out PaymentMethod>? {
        if (TextUtils.isEmpty(pair.first)) {
            // Completing without items skips any per-item work downstream.
            return Observable.empty<PaymentMethod>()
        } else {
            return Observable.fromCallable { fragment.cardVault.recache(pair.second.token, pair.first) }
        }
    }
}
