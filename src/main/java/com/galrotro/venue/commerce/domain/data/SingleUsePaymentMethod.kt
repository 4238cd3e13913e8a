/*
 * Card payment value holding a ProtectedString nonce with the cardholder name, last four digits
 * and card type.
 */
package com.galrotro.venue.commerce.domain.data

import com.galrotro.api.gson.ProtectedString
import com.galrotro.api.model.checkout.PaymentMethodCardType

data class SingleUsePaymentMethod(
    val nonce: ProtectedString,
    val cardHolderName: String,
    val lastFour: String,
    val type: PaymentMethodCardType,
)
