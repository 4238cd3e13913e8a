package com.galrotro.android.payment.vault

import com.galrotro.spreedly.model.SpreedlyTransactionResponse

/**
 * A payment vault call failed: either the vault answered with a failed transaction
 * ([spreedlyResponse]) or the call itself failed ([cause]).
 */
class PaymentVaultException private constructor(
    cause: Throwable?,
    val spreedlyResponse: SpreedlyTransactionResponse?
) : Exception(cause) {

    /**
     * The call itself failed, so spreedlyResponse stays null.
     */
    constructor(cause: Throwable?) : this(cause, null)

    /**
     * The vault answered with a failure, so cause stays null.
     */
    constructor(spreedlyResponse: SpreedlyTransactionResponse) : this(null, spreedlyResponse)
}
