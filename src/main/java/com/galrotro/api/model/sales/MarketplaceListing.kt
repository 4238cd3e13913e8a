/*
 * Models a marketplace listing decoded by Gson from snake_case JSON, with the pricing mode kept as
 * a raw string and converted on access. It travels through an Android Parcel in a hand-written
 * format: writeToParcel emits fields in a fixed order, and createFromParcel must read them in
 * exactly that order, since a Parcel carries no field names. Nullable values without their own
 * null handling are preceded by a 1/0 presence flag, and lists add a length before their items.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.sales.PricePerTicketMode
import com.galrotro.domain.common.model.tickets.MarketplaceId
import com.galrotro.domain.common.model.tickets.TicketGroup

import java.math.BigDecimal
import java.util.Date

data class MarketplaceListing(
    var id: String?,
    var status: MarketplaceListingStatus?,
    var quantity: Int,

    @SerializedName("price_per_ticket")
    var pricePerTicket: BigDecimal?,

    @SerializedName("price_per_ticket_mode")
    private var _pricingMode: String?,

    @SerializedName("created_at")
    var createdAt: Date?,

    @SerializedName("updated_at")
    var updatedAt: Date?,

    @SerializedName("closed_at")
    var closedAt: Date?,

    @SerializedName("pricing_strategy")
    var pricingStrategy: PricingStrategy?,

    @SerializedName("avoid_single")
    var avoidSingle: Boolean,

    @SerializedName("allow_splits")
    var allowSplits: Boolean,

    @SerializedName("available_splits")
    var availableSplits: List<Int>?,

    @SerializedName("split_option")
    var splitOption: SplitOption?,

    var sales: List<Sale>?,
    var event: Event?,

    @SerializedName("ticket_group")
    var ticketGroup: TicketGroup?,

    @SerializedName("user_marketplace_ids")
    var marketplaceIds: ArrayList<MarketplaceId>?
) : Parcelable {

    /**
     * Converted on every read from the stored _pricingMode, which may be null; only the raw string
     * is parcelled.
     */
    val pricingMode: PricePerTicketMode
        get() = PricePerTicketMode.fromSerializedName(_pricingMode)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        // Status goes as a presence flag and then the enum constant name, so the reader rebuilds
        // it with valueOf rather than by ordinal.
        if (this.status != null) {
            parcel.writeInt(1)
            parcel.writeString(this.status!!.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(this.quantity)
        // writeSerializable and readSerializable accept null, so these nullable BigDecimal and
        // Date values need no flag of their own.
        parcel.writeSerializable(this.pricePerTicket)
        parcel.writeString(this._pricingMode)
        parcel.writeSerializable(this.createdAt)
        parcel.writeSerializable(this.updatedAt)
        parcel.writeSerializable(this.closedAt)
        // Nested parcelables are written inline after the flag with flags 0, so the reader calls
        // the matching CREATOR directly instead of readParcelable.
        if (this.pricingStrategy != null) {
            parcel.writeInt(1)
            this.pricingStrategy?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Booleans are stored as ints, 1 for true; the reader treats any nonzero value as true.
        parcel.writeInt(if (this.avoidSingle) 1 else 0)
        parcel.writeInt(if (this.allowSplits) 1 else 0)
        // A list is a flag, a count, then the items: [2, 4] becomes 1, 2, 2, 4, while null becomes
        // a single 0.
        if (this.availableSplits != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.availableSplits!!.size)
            for (integer in this.availableSplits!!) {
                parcel.writeInt(integer)
            }
        } else {
            parcel.writeInt(0)
        }
        if (this.splitOption != null) {
            parcel.writeInt(1)
            this.splitOption?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (this.sales != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.sales!!.size)
            for (sale in this.sales!!) {
                sale.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // writeParcelable records the class name with the data and handles null itself, which is
        // why these two fields have no presence flag.
        parcel.writeParcelable(this.event, flags)
        parcel.writeParcelable(this.ticketGroup, flags)
        // Marketplace ids are written by enum constant name and restored with valueOf.
        if (this.marketplaceIds != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.marketplaceIds!!.size)
            for (marketplaceId in this.marketplaceIds!!) {
                parcel.writeString(marketplaceId.name)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarketplaceListing> {
        override fun createFromParcel(parcel: Parcel): MarketplaceListing {
            // Reads must follow the write order exactly; one skipped or extra read shifts every
            // later field.
            val id = parcel.readString()
            var status: MarketplaceListingStatus? = null
            if (parcel.readInt() != 0) {
                status = MarketplaceListingStatus.valueOf(parcel.readString()!!)
            }
            val quantity = parcel.readInt()
            val pricePerTicket = parcel.readSerializable() as BigDecimal?
            val pricingMode = parcel.readString()
            val createdAt = parcel.readSerializable() as Date?
            val updatedAt = parcel.readSerializable() as Date?
            val closedAt = parcel.readSerializable() as Date?
            var pricingStrategy: PricingStrategy? = null
            if (parcel.readInt() != 0) {
                pricingStrategy = PricingStrategy.CREATOR.createFromParcel(parcel)
            }
            val avoidSingle = parcel.readInt() != 0
            val allowSplits = parcel.readInt() != 0
            var availableSplits: ArrayList<Int>? = null
            if (parcel.readInt() != 0) {
                // Counts down from the written length, adding one item per pass; a length of 0
                // yields an empty list, which stays distinct from the null case.
                var length = parcel.readInt()
                availableSplits = ArrayList<Int>(length)
                while (length != 0) {
                    availableSplits.add(parcel.readInt())
                    length -= 1
                }
            }
            var splitOption: SplitOption? = null
            if (parcel.readInt() != 0) {
                splitOption = SplitOption.CREATOR.createFromParcel(parcel)
            }

            var sales: ArrayList<Sale>? = null
            if (parcel.readInt() != 0) {
                var length = parcel.readInt()
                sales = ArrayList<Sale>(length)
                while (length != 0) {
                    sales.add(Sale.CREATOR.createFromParcel(parcel))
                    length -= 1
                }
            }
            // The listing's own class loader is passed so the classes of Event and TicketGroup
            // named in the parcel can be resolved.
            val event = parcel.readParcelable<Event>(MarketplaceListing::class.java.classLoader)
            val ticketGroup = parcel.readParcelable<TicketGroup>(MarketplaceListing::class.java.classLoader)
            var marketplaceIds: ArrayList<MarketplaceId>? = null
            if (parcel.readInt() != 0) {
                var length = parcel.readInt()
                marketplaceIds = ArrayList<MarketplaceId>(length)
                while (length != 0) {
                    marketplaceIds.add(MarketplaceId.valueOf(parcel.readString()!!))
                    length -= 1
                }
            }
            // Arguments follow the constructor's parameter order, with the raw pricing mode string
            // going into _pricingMode.
            return MarketplaceListing(id, status, quantity, pricePerTicket, pricingMode, createdAt, updatedAt, closedAt, pricingStrategy, avoidSingle, allowSplits, availableSplits, splitOption, sales, event, ticketGroup, marketplaceIds)
        }

        /**
         * Used by the framework to size arrays of listings; entries start as null.
         */
        override fun newArray(size: Int): Array<MarketplaceListing?> {
            return arrayOfNulls(size)
        }
    }

}
