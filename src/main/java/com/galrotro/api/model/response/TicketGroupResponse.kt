/*
 * Holds a ticket group response whose fields Gson fills from JSON keys, and flattens it into a
 * Parcel in a fixed order: seller-name map, pagination meta, then ticket group. createFromParcel
 * reads the same three parts in that order, so a change to one side must be mirrored on the other
 * or later fields read the wrong bytes.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.response.meta.PaginatedMeta
import com.galrotro.domain.common.model.tickets.TicketGroupWithHistory

data class TicketGroupResponse(@SerializedName("pretty_seller_names") @JvmField var sellerNames: Map<String, String>? = HashMap(),
                               @JvmField var meta: PaginatedMeta? = null,
                               @SerializedName("ticket_group") @JvmField var ticketGroup: TicketGroupWithHistory? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (sellerNames == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The map is written as a flag, an entry count, then alternating key and value
            // strings; two sellers give 1, 2, k1, v1, k2, v2.
            parcel.writeInt(sellerNames!!.size)
            for ((key, value) in sellerNames!!) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
        if (meta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            meta!!.writeToParcel(parcel, 0)
        }
        // writeParcelable records the object's class with its data and handles null itself, so no
        // separate presence flag is written here.
        parcel.writeParcelable(ticketGroup, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TicketGroupResponse> {
        override fun createFromParcel(parcel: Parcel): TicketGroupResponse {
            var items : LinkedHashMap<String, String>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // LinkedHashMap keeps the entries in the order they were read, which is the order
                // the writer iterated them.
                items = LinkedHashMap(size)
                for (i in 0 until size) {
                    val key = parcel.readString()!!
                    val value = parcel.readString()!!
                    items[key] = value
                }
            }
            // Constructor arguments are evaluated left to right, so the meta flag is read before
            // the ticket group, matching the write order.
            return TicketGroupResponse(items,
                    if (parcel.readInt() != 0) PaginatedMeta.CREATOR.createFromParcel(parcel) else null,
                    parcel.readParcelable(TicketGroupResponse::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<TicketGroupResponse?> {
            return arrayOfNulls(size)
        }
    }

}
