/*
 * Stateless view action that tells the view a vault request failed with an HTTP network error.
 */
package com.galrotro.android.payment.mvp

import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView

internal object VaultPaymentMethodObserverOnHttpError : (PaymentMethodsAddEditUIView) -> Unit {

    override fun invoke(view: PaymentMethodsAddEditUIView) {
        view.onVaultPaymentMethodNetworkError()
    }
}
