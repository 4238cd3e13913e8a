/*
 * Wraps the Spreedly payment-method REST endpoints: each public method builds a request object for
 * one operation and passes it, with a fixed URL and the response class, to a single SpreedlyUtil.
 * That SpreedlyUtil holds the environment key, the optional API secret, the HTTP client, the
 * Base64 converter and the logger, so every call shares the same credentials and transport. The
 * nested Builder collects these pieces, rejects a missing environment key and fills defaults for
 * the rest before constructing the class.
 */
package com.galrotro.spreedly

import com.galrotro.android.common.AndroidLogger
import com.galrotro.android.contract.Logger
import com.galrotro.spreedly.http.HttpClient
import com.galrotro.spreedly.http.OkHttpSpreedlyClient
import com.galrotro.spreedly.model.SpreedlyBankAccount
import com.galrotro.spreedly.model.SpreedlyBankAccountRequest
import com.galrotro.spreedly.model.SpreedlyBankAccountRequestPaymentMethod
import com.galrotro.spreedly.model.SpreedlyCardType
import com.galrotro.spreedly.model.SpreedlyCreditCard
import com.galrotro.spreedly.model.SpreedlyGooglePayPaymentData
import com.galrotro.spreedly.model.SpreedlyGooglePayRequest
import com.galrotro.spreedly.model.SpreedlyGooglePayRequestGooglePay
import com.galrotro.spreedly.model.SpreedlyGooglePayRequestPaymentMethod
import com.galrotro.spreedly.model.SpreedlyPaymentMethod
import com.galrotro.spreedly.model.SpreedlyPaymentMethodRecache
import com.galrotro.spreedly.model.SpreedlyTransactionResponse
import com.galrotro.spreedly.model.internal.SpreedlyPaymentMethodCreateRequest
import com.galrotro.spreedly.model.internal.SpreedlyPaymentMethodCreateRequestPaymentMethod

class Spreedly(
    environmentKey: String,
    apiSecret: String?,
    client: HttpClient,
    base64Converter: Base64Converter,
    logger: Logger
) {
    /**
     * Built once at construction; every create, update and recache call goes through this
     * instance, so its credentials and client cannot change after the Spreedly object exists.
     */
    private val util: SpreedlyUtil = SpreedlyUtil(environmentKey, apiSecret, client, base64Converter, logger)

    fun create(creditCard: SpreedlyCreditCard): SpreedlyTransactionResponse {
        // The card's email and data are copied out of the card and passed separately, so they sit
        // at the payment-method level of the request rather than only inside the card.
        val method = SpreedlyPaymentMethodCreateRequestPaymentMethod(creditCard, creditCard.email, creditCard.data)
        val request = SpreedlyPaymentMethodCreateRequest(method)
        return util.post("https://core.spreedly.com/v1/payment_methods.json", request, SpreedlyTransactionResponse::class.java)
    }

    fun create(
        paymentData: SpreedlyGooglePayPaymentData,
        email: String,
        name: String,
        address1: String,
        address2: String,
        city: String,
        state: String,
        zip: String,
        country: String,
        cardType: SpreedlyCardType,
        phoneNumber: String
    ): SpreedlyTransactionResponse {
        // All address and contact fields go inside the Google Pay object, while email goes one
        // level up on the payment method.
        val googlePay = SpreedlyGooglePayRequestGooglePay(paymentData, name, address1, address2, city, state, zip, country, cardType, phoneNumber)
        val request = SpreedlyGooglePayRequest(SpreedlyGooglePayRequestPaymentMethod(googlePay, email))
        return util.post("https://core.spreedly.com/v1/payment_methods.json", request, SpreedlyTransactionResponse::class.java)
    }

    fun create(account: SpreedlyBankAccount, metadata: Any?): SpreedlyTransactionResponse {
        // Metadata may be null and is passed along unchanged beside the account.
        val request = SpreedlyBankAccountRequest(SpreedlyBankAccountRequestPaymentMethod(account, metadata))
        return util.post("https://core.spreedly.com/v1/payment_methods.json", request, SpreedlyTransactionResponse::class.java)
    }

    fun update(paymentMethod: SpreedlyPaymentMethod): SpreedlyTransactionResponse {
        // The URL is built by concatenating the token, e.g. token "abc" gives
        // ".../payment_methods/abc.json", and the whole paymentMethod object is sent as the body.
        return util.put(
            "https://core.spreedly.com/v1/payment_methods/" + paymentMethod.token + ".json", paymentMethod,
            SpreedlyTransactionResponse::class.java
        )
    }

    fun recache(paymentMethodToken: String, verificationValue: String): SpreedlyTransactionResponse {
        // A fresh card carries only the verification value, so the recache body holds nothing else
        // about the card.
        val card = SpreedlyCreditCard()
        card.verificationValue = verificationValue

        val recache = SpreedlyPaymentMethodRecache()
        recache.card = card

        return util.post(
            "https://core.spreedly.com/v1/payment_methods/" + paymentMethodToken + "/recache.json",
            recache, SpreedlyTransactionResponse::class.java
        )
    }

    fun recache(paymentMethod: SpreedlyPaymentMethod): SpreedlyTransactionResponse {
        // Unlike the token overload, this sends the entire paymentMethod as the body, not just a
        // verification value.
        return util.post(
            "https://core.spreedly.com/v1/payment_methods/" + paymentMethod.token + "/recache.json",
            paymentMethod, SpreedlyTransactionResponse::class.java
        )
    }

    /**
     * Every setter returns the same Builder so calls can be chained; only the environment key must
     * be set before createSpreedly.
     */
    class Builder {
        private var environmentKey: String? = null
        private var apiSecret: String? = null
        private var client: HttpClient? = null
        private var base64Converter: Base64Converter? = null
        private var logger: Logger? = null

        fun setEnvironmentKey(environmentKey: String): Builder {
            this.environmentKey = environmentKey
            return this
        }

        fun setApiSecret(apiSecret: String): Builder {
            this.apiSecret = apiSecret
            return this
        }

        fun setClient(client: HttpClient): Builder {
            this.client = client
            return this
        }

        fun setBase64Converter(base64Converter: Base64Converter): Builder {
            this.base64Converter = base64Converter
            return this
        }

        fun setLogger(logger: Logger): Builder {
            this.logger = logger
            return this
        }

        fun createSpreedly(): Spreedly {
            // environment key is required
            if (environmentKey.isNullOrEmpty()) {
                throw NullPointerException("Environment key cannot be null")
            }

            // create new OkHttpSpreedlyClient by default
            if (client == null) {
                // Each build without a client gets its own new OkHttpSpreedlyClient.
                client = OkHttpSpreedlyClient()
            }

            // use the default base64 converter by default
            if (base64Converter == null) {
                // DefaultBase64Converter is referenced directly, not constructed, so every builder
                // that relies on the default gets the same converter.
                base64Converter = DefaultBase64Converter
            }

            // create new logger by default
            if (logger == null) {
                logger = AndroidLogger()
            }

            // The non-null assertions cannot fail here because each value was checked or defaulted
            // above; apiSecret stays null if setApiSecret was never called.
            return Spreedly(environmentKey!!, apiSecret, client!!, base64Converter!!, logger!!)
        }
    }
}
