package com.galrotro.android.payment.mvp

import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView

/**
 * Tells the view that billing info is being loaded.
 */
internal object ReloadBillingInfoOnSubscribeAction : (PaymentMethodsAddEditUIView) -> Unit {

    /**
     * Holds no state, so one object serves every view.
     */
    override fun invoke(view: PaymentMethodsAddEditUIView) {
        view.onLoadingBillingInfo()
    }
}
