/*
 * Pairs a code with the optional seat number it belongs to.
 */
package com.galrotro.api.model.tickets

data class PartnerCode(
        val seatNumber: String?,
        val code: String
)
