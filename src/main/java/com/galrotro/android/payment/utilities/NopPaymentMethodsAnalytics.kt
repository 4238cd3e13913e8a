/*
 * Implements PaymentMethodsAnalytics with every callback left empty, so it can be supplied
 * wherever that interface is required when no payment-method analytics should be recorded. Each
 * call, including both onScreenShown overloads, returns at once and ignores its arguments.
 */
package com.galrotro.android.payment.utilities

import com.galrotro.android.payment.AddEditMode
import com.galrotro.android.payment.PaymentFieldType
import com.galrotro.android.payment.PaymentMethodsAnalytics

object NopPaymentMethodsAnalytics : PaymentMethodsAnalytics {
    override fun onScreenShown(
        mode: AddEditMode?,
        token: String?,
        recoupmentEligible: Boolean?,
    ) {
    }

    override fun onUserPaymentEditSuccess(mode: AddEditMode?, recoupmentEligible: Boolean?, token: String?) {
    }

    override fun onUserPaymentEditError(
        mode: AddEditMode?,
        code: Long,
        message: String?,
        recoupmentEligible: Boolean?,
        token: String?,
    ) {
    }

    override fun onFieldFocused(fieldType: PaymentFieldType?, isRecoupmentEligible: Boolean?, paymentToken: String?) {
    }

    override fun onScreenShown() {
    }

    override fun onRecoupmentWarningShowed() {
    }

    override fun onRecoupmentSelected(hasRecoupment: Boolean, token: String?) {
    }
}
