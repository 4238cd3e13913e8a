/*
 * Stateless view action that puts the view in its adding state when a vault request starts.
 */
package com.galrotro.android.payment.mvp

import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView

internal object VaultPaymentMethodObserverOnStart : (PaymentMethodsAddEditUIView) -> Unit {

    override fun invoke(view: PaymentMethodsAddEditUIView) {
        view.setStateAdding()
    }
}
