package com.galrotro.domain.common.model.sales

/**
 * How a listing's price per ticket is meant; [serializedName] is the API's "price_per_ticket_mode".
 */
enum class PricePerTicketMode(val serializedName: String) {
    /**
     * The only constant, so fromSerializedName always returns ShownPrice.
     */
    ShownPrice("shown_price");

    companion object {
        /**
         * Null or unknown values fall back to [ShownPrice].
         */
        @JvmStatic
        fun fromSerializedName(serializedName: String?): PricePerTicketMode =
            values().firstOrNull { it.serializedName == serializedName } ?: ShownPrice
    }
}
