/*
 * Models one ticket as read from JSON with Gson, with an optional barcode, image and wallet-pass
 * link, and is parcelable so it can travel in Android bundles and intents.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.tickets.BarcodeType
import com.galrotro.domain.common.model.tickets.TicketMeta
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EventTicket(
    val id: String,
    val notes: String? = null,
    val barcode: Barcode? = null,
    val image: Image? = null,
    @SerializedName("google_pay_url")
    val googlePayUrl: String? = null,
    @SerializedName("ticket_meta")
    val _meta: List<TicketMeta>? = emptyList(),
) : Parcelable {
    @Parcelize
    data class Barcode(
        val type: BarcodeType?,
        val value: String?,
        val url: String?,
        @SerializedName("display_value")
        val displayValue: String?,
    ) : Parcelable

    @Parcelize
    data class Image(
        val url: String?,
    ) : Parcelable

    /**
     * Recomputed on each read; gives an empty list when the field is null and drops null elements
     * that reflective deserialization can insert despite the non-null element type.
     */
    val meta: List<TicketMeta> get() = _meta?.filterNotNull() ?: emptyList()
}
