package com.galrotro.domain.common.model.transfers

/**
 * A recipient fills its own slot (email, phone or user id) of a transfer request.
 */
interface TransferRequestVisitor {
    /**
     * Changes the given builder in place and returns nothing.
     */
    fun populate(request: TransferRequestBuilder)
}
