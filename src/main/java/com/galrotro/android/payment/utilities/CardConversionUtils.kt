/*
 * Converts between the card models used in payment flows: a Card becomes a SpreedlyCreditCard or,
 * given a vault token, a PaymentMethod, and a view-layer PaymentCard becomes a Card. The two
 * card-type functions map between PaymentCardType and PaymentMethodCardType in both directions,
 * and toCard relies on one of them. The JvmName annotation makes these extension functions
 * callable from Java as static methods of CardConversionUtils.
 */
@file:JvmName("CardConversionUtils")

package com.galrotro.android.payment.utilities

import com.galrotro.android.payment.model.Card
import com.galrotro.android.utilities.LocationUtils
import com.galrotro.android.view.paymentcard.model.PaymentCard
import com.galrotro.android.view.paymentcard.model.PaymentCardType
import com.galrotro.api.gson.ProtectedString
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.checkout.PaymentMethodCardType
import com.galrotro.java.util.SgTextUtils
import com.galrotro.spreedly.model.SpreedlyCreditCard

/**
 * Expiration month and year are held as strings and parsed with toInt, so they must be null or
 * numeric text. The country is patched on the built object after construction.
 */
fun Card.toSpreedlyCard(): SpreedlyCreditCard {
    return SpreedlyCreditCard(
        firstName = firstName,
        lastName = lastName,
        number = cardNumber,
        verificationValue = verification,
        month = expirationMonth?.toInt(),
        year = expirationYear?.toInt(),
        spreedlyCardType = Card.getSpreedlyCardType(cardType),
        address1 = address1,
        address2 = address2,
        city = city,
        state = state,
        zip = postalCode,
        country = country,
    ).also {
        // Fall back to deriving the country from the state when none is set
        if (SgTextUtils.isEmpty(country)) {
            it.country = LocationUtils.getCountryCodeFromStateAbbreviation(state)
        }
    }
}

/**
 * Copies only the card-level fields, so names and address keep whatever defaults a new Card has.
 * Expiration values go from Int to String, so 7 becomes "7".
 */
fun PaymentCard.toCard(): Card {
    return Card().apply {
        verification = this@toCard.verification
        expirationYear = this@toCard.expirationYear?.toString()
        expirationMonth = this@toCard.expirationMonth?.toString()
        cardNumber = this@toCard.cardNumber
        cardType = this@toCard.cardType.convertToPaymentMethodCardType()
        postalCode = this@toCard.postalCode
    }
}

fun PaymentCardType?.convertToPaymentMethodCardType(): PaymentMethodCardType? {
    return when (this) {
        PaymentCardType.VISA -> PaymentMethodCardType.VISA
        PaymentCardType.MASTERCARD -> PaymentMethodCardType.MASTERCARD
        PaymentCardType.AMERICAN_EXPRESS -> PaymentMethodCardType.AMERICAN_EXPRESS
        PaymentCardType.DISCOVER -> PaymentMethodCardType.DISCOVER
        else -> null
    }
}

fun Card.toPaymentMethod(token: String, lastFourDigits: String?): PaymentMethod {
    return PaymentMethod(
        _token = ProtectedString(token),
    ).apply {
        // A null lastFourDigits leaves the PaymentMethod's own value in place rather than
        // overwriting it with null.
        if (lastFourDigits != null) {
            this.lastFourDigits = lastFourDigits
        }
        firstName = this@toPaymentMethod.firstName
        lastName = this@toPaymentMethod.lastName
        address1 = this@toPaymentMethod.address1
        address2 = this@toPaymentMethod.address2
        city = this@toPaymentMethod.city
        state = this@toPaymentMethod.state
        country = this@toPaymentMethod.country
        postalCode = this@toPaymentMethod.postalCode
        // toIntOrNull turns unparsable text such as "ab" into null instead of throwing.
        expirationMonth = this@toPaymentMethod.expirationMonth?.toIntOrNull()
        expirationYear = this@toPaymentMethod.expirationYear?.toIntOrNull()
        cardType = this@toPaymentMethod.cardType
    }
}

fun PaymentMethodCardType?.convertToPaymentCardType(): PaymentCardType? {
    return when (this) {
        PaymentMethodCardType.MASTERCARD -> PaymentCardType.MASTERCARD
        PaymentMethodCardType.VISA -> PaymentCardType.VISA
        PaymentMethodCardType.AMERICAN_EXPRESS -> PaymentCardType.AMERICAN_EXPRESS
        PaymentMethodCardType.DISCOVER -> PaymentCardType.DISCOVER
        else -> null
    }
}
