/*
 * Wraps a list of API errors as a view action that passes them to onVaultPaymentMethodError when
 * invoked.
 */
package com.galrotro.android.payment.mvp

import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView
import com.galrotro.domain.common.model.error.ApiError

internal class VaultPaymentMethodObserverOnApiErrors(private val errors: List<ApiError>) : (PaymentMethodsAddEditUIView) -> Unit {

    override fun invoke(view: PaymentMethodsAddEditUIView) {
        view.onVaultPaymentMethodError(errors)
    }
}
