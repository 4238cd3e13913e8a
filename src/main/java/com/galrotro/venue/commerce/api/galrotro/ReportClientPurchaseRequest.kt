/*
 * Gson-mapped body that reports a client purchase for one session, with nullable order and event
 * ids.
 */
package com.galrotro.venue.commerce.api.galrotro

import com.google.gson.annotations.SerializedName

data class ReportClientPurchaseRequest(
    @SerializedName("session_id") val sessionId: String,
    @SerializedName("order_id") val orderId: String?,
    @SerializedName("event_id") val eventIdOverride: String?
)
