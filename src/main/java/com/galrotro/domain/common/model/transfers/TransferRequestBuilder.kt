/*
 * Collects transfer fields through chained setters that each return the builder, then build
 * validates them and creates a TransferRequest. TransferRecipient.populate calls the recipient
 * setters. Validation requires exactly one of email, phone or user id, plus a non-null quantity.
 * Ticket ids and price are optional.
 */
package com.galrotro.domain.common.model.transfers

import java.math.BigDecimal

class TransferRequestBuilder {
    /**
     * This value becomes the request's recipientId.
     */
    private var sgUserId: Long? = null
    private var email: String? = null
    private var phone: String? = null
    private var ticketIds: List<String>? = null
    private var quantity: Int? = null
    private var pricePerTicket: BigDecimal? = null

    fun setSgUserId(id: Long?): TransferRequestBuilder {
        sgUserId = id
        return this
    }

    /**
     * Passing null clears an email set earlier, so a phone can replace it without failing
     * validation.
     */
    fun setRecipientEmail(email: String?): TransferRequestBuilder {
        this.email = email
        return this
    }

    fun setRecipientPhone(phone: String?): TransferRequestBuilder {
        this.phone = phone
        return this
    }

    fun setTicketIds(ids: List<String>): TransferRequestBuilder {
        ticketIds = ids
        return this
    }

    fun setQuantity(quantity: Int?): TransferRequestBuilder {
        this.quantity = quantity
        return this
    }

    fun setPricePerTicket(pricePerTicket: BigDecimal?): TransferRequestBuilder {
        this.pricePerTicket = pricePerTicket
        return this
    }

    /**
     * validate throws IllegalArgumentException before any request exists. Builder state is kept,
     * so the caller can correct the fields and call build again.
     */
    fun build(): TransferRequest {
        validate()
        return TransferRequest(sgUserId, email, phone, ticketIds, quantity, pricePerTicket)
    }

    private fun validate() {
        // Verify exactly one of: email / phone / sgUserId
        if (email == null && phone == null && sgUserId == null) {
            throw IllegalArgumentException("One of: email, phone, sgUserId, must be set")
        } else if (email != null && (phone != null || sgUserId != null)) {
            throw IllegalArgumentException("cannot set both email and phone/sgUserId")
        } else if (phone != null && sgUserId != null) {
            throw IllegalArgumentException("cannot set both phone and sgUserId")
        }

        // Only null is rejected here, so a quantity of 0 or a negative value passes.
        if (quantity == null) {
            throw IllegalArgumentException("Must supply a transfer quantity")
        }
    }
}
