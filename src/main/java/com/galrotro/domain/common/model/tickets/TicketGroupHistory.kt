/*
 * Holds one history entry for a ticket group, mapping snake_case JSON keys onto fields and parsing
 * the timestamp with a UTC ISO-8601 adapter. Subclasses supply the Parcelable behavior, while
 * equality, hashing and text output here all use the same five fields.
 */
package com.galrotro.domain.common.model.tickets

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.android.gson.adapter.UtcIso8601DateTypeAdapter
import java.util.Date

abstract class TicketGroupHistory(
    @JvmField var id: Long = 0,
    @JvmField var type: TicketGroupHistoryType? = null,
    @SerializedName("ticket_group_ids")
    @JvmField var ticketGroupId: String? = null,
    @SerializedName("ticket_ids")
    @JvmField var ticketIds: List<String>? = null,
    @JsonAdapter(UtcIso8601DateTypeAdapter::class)
    @SerializedName("datetime_utc")
    @JvmField var dateTime: Date? = null,
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means two different subclasses with equal fields are never
        // equal, which keeps equals symmetric.
        if (javaClass != other?.javaClass) return false

        other as TicketGroupHistory

        if (id != other.id) return false
        if (type != other.type) return false
        if (ticketGroupId != other.ticketGroupId) return false
        if (ticketIds != other.ticketIds) return false
        if (dateTime != other.dateTime) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the five fields with multiplier 31, counting null as 0, so entries that are
        // equal get matching hashes.
        var result = id.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (ticketGroupId?.hashCode() ?: 0)
        result = 31 * result + (ticketIds?.hashCode() ?: 0)
        result = 31 * result + (dateTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TicketGroupHistory(id=$id, type=$type, ticketGroupId=$ticketGroupId, ticketIds=$ticketIds, dateTime=$dateTime)"
    }
}
