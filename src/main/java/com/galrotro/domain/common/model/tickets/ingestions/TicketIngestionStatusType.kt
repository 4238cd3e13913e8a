/*
 * Lists the states of a ticket ingestion. Gson maps each lowercase JSON value to its constant
 * through SerializedName, and a value not listed here reads as null.
 */
package com.galrotro.domain.common.model.tickets.ingestions

import com.google.gson.annotations.SerializedName

/**
 * The state of an uploaded ticket PDF.
 */
enum class TicketIngestionStatusType {
    @SerializedName("pending") PENDING,
    @SerializedName("processing") PROCESSING,
    @SerializedName("purgatory") PURGATORY,
    @SerializedName("success") SUCCESS,
    @SerializedName("failed") FAILED,
    @SerializedName("condemned") CONDEMNED,
}
