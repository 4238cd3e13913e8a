/*
 * View action for a successful vault that hands the card and the returned payment method to the
 * view.
 */
package com.galrotro.android.payment.mvp

import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView
import com.galrotro.api.model.checkout.PaymentMethod

internal class VaultPaymentMethodObserverOnNext(
    private val observer: VaultPaymentMethodObserver,
    private val paymentMethod: PaymentMethod,
) : (PaymentMethodsAddEditUIView) -> Unit {

    override fun invoke(view: PaymentMethodsAddEditUIView) {
        // observer.card is read when the action runs, not when it is built.
        view.onPaymentMethodVaulted(observer.card, paymentMethod)
    }
}
