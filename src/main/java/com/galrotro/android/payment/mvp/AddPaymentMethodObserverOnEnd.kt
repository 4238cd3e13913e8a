/*
 * Stateless view action that returns the add/edit view to its content state once adding ends.
 */
package com.galrotro.android.payment.mvp

import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView

internal object AddPaymentMethodObserverOnEnd : (PaymentMethodsAddEditUIView) -> Unit {

    override fun invoke(view: PaymentMethodsAddEditUIView) {
        view.setStateContent()
    }

}
