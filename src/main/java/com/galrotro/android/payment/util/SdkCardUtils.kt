package com.galrotro.android.payment.util

import androidx.annotation.StringRes
import com.galrotro.api.model.checkout.PaymentMethodCardType

/**
 * Display names of card types and of their verification codes.
 */
object SdkCardUtils {

    @JvmStatic
    @StringRes
    fun getCardTypeStringResource(cardType: PaymentMethodCardType?): Int = when (cardType) {
        // The when covers every enum value plus null, so a new card type will not compile here
        // until it gets a name.
        PaymentMethodCardType.VISA -> R.string.sg_card_type_visa
        PaymentMethodCardType.MASTERCARD -> R.string.sg_card_type_mastercard
        PaymentMethodCardType.DISCOVER -> R.string.sg_card_type_discover
        PaymentMethodCardType.AMERICAN_EXPRESS -> R.string.sg_card_type_american_express
        // An unknown type shows the generic card label.
        null -> R.string.sg_card_type_card
    }

    /**
     * American Express calls its code the CID; the other types call it the CVV.
     */
    @JvmStatic
    @StringRes
    fun getVerificationCodeNameStringResource(cardType: PaymentMethodCardType?): Int = when (cardType) {
        // Null and unknown types fall through to CVV.
        PaymentMethodCardType.AMERICAN_EXPRESS -> R.string.sg_card_verification_code_cid
        else -> R.string.sg_card_verification_code_cvv
    }
}
