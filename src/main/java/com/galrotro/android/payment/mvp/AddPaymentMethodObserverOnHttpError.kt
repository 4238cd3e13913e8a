/*
 * Stateless view action telling the add/edit view that adding a payment method failed with a
 * network error.
 */
package com.galrotro.android.payment.mvp

import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView

internal object AddPaymentMethodObserverOnHttpError : (PaymentMethodsAddEditUIView) -> Unit {

    override fun invoke(view: PaymentMethodsAddEditUIView) {
        view.onAddPaymentMethodNetworkError()
    }

}
