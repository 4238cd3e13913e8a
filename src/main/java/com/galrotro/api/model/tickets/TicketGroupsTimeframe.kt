package com.galrotro.api.model.tickets

import com.google.gson.annotations.SerializedName

/**
 * [TicketGroup] timeframes to filter on when fetching a list of [TicketGroup]s
 *
 * @property serializedName value to be used when serializing/deserializing [TicketGroupsTimeframe]
 */
enum class TicketGroupsTimeframe(val serializedName: String) {
    /**
     * The annotation value and serializedName must stay identical so Gson and query building
     * agree.
     */
    @SerializedName("upcoming") UPCOMING("upcoming"),
    @SerializedName("past") PAST("past");
}
