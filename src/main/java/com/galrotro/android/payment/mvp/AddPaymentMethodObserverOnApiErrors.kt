/*
 * Passes the stored API error list to the add/edit view's add-payment-method error handler
 * whenever invoked with that view.
 */
package com.galrotro.android.payment.mvp

import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView
import com.galrotro.domain.common.model.error.ApiError

internal class AddPaymentMethodObserverOnApiErrors(
    private val errors: List<ApiError>
) : (PaymentMethodsAddEditUIView) -> Unit  {

    override fun invoke(view: PaymentMethodsAddEditUIView) {
        view.onAddPaymentMethodError(errors)
    }

}
