package com.galrotro.spreedly.model

import com.google.gson.annotations.SerializedName

/**
 * Body of a recache: the card carries only the re-entered verification value.
 */
class SpreedlyPaymentMethodRecache {
    /**
     * Set only verificationValue on this card; Gson sends every other non-null field too.
     */
    @SerializedName("credit_card")
    var card: SpreedlyCreditCard? = null
}
