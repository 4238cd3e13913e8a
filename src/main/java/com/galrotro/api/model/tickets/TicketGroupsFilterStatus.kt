package com.galrotro.api.model.tickets

import com.google.gson.annotations.SerializedName

/**
 * [TicketGroup] statuses to filter by when fetching a list of [TicketGroup]s
 *
 * @property serializedName value to be used when serializing/deserializing [TicketGroupsFilterStatus]
 */
enum class TicketGroupsFilterStatus(
    val serializedName: String
) {
    /**
     * Gson reads and writes the annotation value, while serializedName holds the same string for
     * building request parameters, so the two must be kept equal.
     */
    @SerializedName("purchase") PURCHASE("purchase"),

    @SerializedName("user_ingestion") USER_INGESTION("user_ingestion"),

    @SerializedName("accepted") ACCEPTED("accepted"),

    @SerializedName("bought") BOUGHT("bought"),

    @SerializedName("transfer") TRANSFER("transfer"),

    @SerializedName("user_listing") USER_LISTING("user_listing"),

    @SerializedName("sent") SENT("sent"),

    @SerializedName("sold") SOLD("sold")
}
