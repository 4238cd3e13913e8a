/*
 * Builds a Card from a PaymentMethod by copying its holder, address, sandbox, expiry and card-type
 * fields and keeping its vault token and last four digits, with an optional verification code.
 */
package com.galrotro.android.payment.utilities

import com.galrotro.android.payment.model.Card
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.java.util.SgTextUtils

object CardUtil {

    /**
     * JvmOverloads gives Java callers a one-argument form where code is null.
     */
    @JvmStatic
    @JvmOverloads
    fun toCardWithVerificationCode(method: PaymentMethod, code: String? = null): Card {
        val card = Card()

        with(card) {
            firstName = method.firstName
            lastName = method.lastName
            city = method.city
            state = method.state
            country = method.country
            postalCode = method.postalCode
            address1 = method.address1
            address2 = method.address2
            sandbox = method.sandbox

            expirationMonth = method.expirationMonth?.toString()
            expirationYear = method.expirationYear?.toString()

            cardType = method.cardType
            lastFourDigits = method.lastFourDigits
            vaultToken = method.token

            // A null or empty code leaves verification at the new Card's default.
            if (!SgTextUtils.isEmpty(code)) {
                verification = code
            }
        }

        return card
    }
}
