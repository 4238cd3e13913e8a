/*
 * Describes one third-party fulfillment: its id, creation time, optional market and status, and
 * optional ticket groups, with JSON keys mapped for Gson. Parcelling writes the id and the Date as
 * a Serializable, then for each optional part an int marker, 1 followed by its data or 0 alone.
 * createFromParcel reads everything back in the same order and hands the market and status to
 * their own CREATOR objects, so their writeToParcel layouts must match what those creators read.
 */
package com.galrotro.api.model.tickets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.tickets.TicketGroup
import java.util.Date

data class ThirdPartyFulfillment(
        val id: String,

        @SerializedName("created_at")
        @JvmField
        val createdAt: Date,

        @JvmField
        val market: ThirdPartyMarket?,

        @JvmField
        val status: ThirdPartyStatus?,

        @SerializedName("ticket_groups")
        @JvmField
        val ticketGroups: List<TicketGroup>?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeSerializable(createdAt)
        market?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        status?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        ticketGroups?.let { ticketGroups ->
            parcel.writeInt(1)
            // The count follows the marker so an empty list (1, 0) stays distinct from null (0).
            parcel.writeInt(ticketGroups.size)
            ticketGroups.forEach {
                parcel.writeParcelable(it, flags)
            }
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<ThirdPartyFulfillment> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(`in`: Parcel): ThirdPartyFulfillment {
            val id = `in`.readString()
            val createdAt = `in`.readSerializable() as Date
            val market = if (`in`.readInt() != 0) ThirdPartyMarket.CREATOR.createFromParcel(`in`) else null
            val status = if (`in`.readInt() != 0) ThirdPartyStatus.CREATOR.createFromParcel(`in`) else null

            var ticketGroups: MutableList<TicketGroup?>? = null
            if (`in`.readInt() != 0) {
                ticketGroups = mutableListOf()
                for (i in 0 until `in`.readInt()) {
                    ticketGroups.add(
                            `in`.readParcelable<TicketGroup>(ThirdPartyFulfillment::class.java.classLoader)
                    )
                }
            }

            return ThirdPartyFulfillment(id!!, createdAt, market, status, ticketGroups as List<TicketGroup>?)
        }

        override fun newArray(size: Int): Array<ThirdPartyFulfillment?> = arrayOfNulls(size)
    }
}
