package com.galrotro.android.dayofevent.transfer.accept

import android.content.Intent
import com.galrotro.api.model.checkout.PaymentMethodCardType
import com.galrotro.domain.common.model.error.ApiError

/**
 * Intents the paid transfer accept screen starts for a result; null when the host has none.
 */
interface TransferAcceptRouter {
    /**
     * apiErrors are passed to the add screen. Callers must handle a null return.
     */
    fun paymentMethodsAddIntent(apiErrors: List<ApiError>): Intent?

    fun verifyCard(cardType: PaymentMethodCardType, lastFour: String?, message: String?): Intent?
}
