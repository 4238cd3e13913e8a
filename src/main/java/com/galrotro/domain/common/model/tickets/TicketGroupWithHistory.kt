/*
 * Ticket group that also carries its history entries, which Gson fills from the "history" JSON
 * key.
 */
package com.galrotro.domain.common.model.tickets

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketGroupWithHistory(
    @SerializedName("history")
    @JvmField val ticketGroupHistory: List<TicketGroupHistory>,
): TicketGroup()
