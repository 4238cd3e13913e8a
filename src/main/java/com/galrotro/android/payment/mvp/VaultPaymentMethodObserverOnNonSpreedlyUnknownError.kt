/*
 * Stateless view action that passes a non-Spreedly unknown vault failure to the view's matching
 * handler.
 */
package com.galrotro.android.payment.mvp

import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView

internal object VaultPaymentMethodObserverOnNonSpreedlyUnknownError : (PaymentMethodsAddEditUIView) -> Unit {

    override fun invoke(view: PaymentMethodsAddEditUIView) {
        view.onVaultPaymentMethodNonSpreedlyUnknownError()
    }
}
