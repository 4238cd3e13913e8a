/*
 * Defines ascending and descending sort orders by event UTC datetime. Each constant uses the same
 * string both as its Gson serialized name and as its serializedName field.
 */
package com.galrotro.api.model

import com.google.gson.annotations.SerializedName

enum class EventDatetimeUtcSort(
    @JvmField val serializedName: String
) {
    @SerializedName(EVENT_DATETIME_UTC_ASCENDING)
    ASCENDING(
        EVENT_DATETIME_UTC_ASCENDING
    ),

    @SerializedName(EVENT_DATETIME_UTC_DESCENDING)
    DESCENDING(
        EVENT_DATETIME_UTC_DESCENDING
    )
}

private const val EVENT_DATETIME_UTC_ASCENDING = "event.datetime_utc.asc"
private const val EVENT_DATETIME_UTC_DESCENDING = "event.datetime_utc.desc"
