/*
 * Declares the presenter contract for the add/edit payment method screen, bound to a
 * PaymentMethodsAddEditUIView. Billing info loads from an optional payment method or from an ISO
 * code, and addEditMode is writable state.
 */
package com.galrotro.android.payment.mvp

import com.galrotro.android.mvp.presenter.Presenter
import com.galrotro.android.payment.AddEditMode
import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView
import com.galrotro.api.model.checkout.PaymentMethod

interface PaymentMethodsAddEditPresenter : Presenter<PaymentMethodsAddEditUIView> {

  fun initBillingInfo()

  fun loadBillingInfo(prefillFromPaymentMethod: PaymentMethod? = null)

  fun loadBillingInfo(isoCode: String)

  var addEditMode: AddEditMode

  fun saveOrUpdatePayment(
    asDefault: Boolean,
    initialPaymentMethod: PaymentMethod?,
    lastCardNumber: String?
  )
}
