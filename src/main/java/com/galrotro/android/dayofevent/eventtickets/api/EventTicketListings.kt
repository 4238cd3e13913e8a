/*
 * Holds a parcelable set of ticket listings with an optional header; Gson fills each Listing from
 * JSON through its SerializedName keys. Both classes write themselves to a Parcel by hand. Each
 * CREATOR must read fields back in exactly the order writeToParcel writes them.
 * EventTicketListings writes a listing count, then each Listing, then the header, and reads them
 * back in that same order.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.sales.SplitOption
import com.galrotro.domain.common.model.core.CurrencyValue
import com.galrotro.domain.common.model.tickets.Marketplace
import com.galrotro.domain.common.model.tickets.MarketplaceId
import com.galrotro.domain.common.model.tickets.TicketMeta

data class EventTicketListings(
    val data: List<Listing>,
    val header: String?
) : Parcelable {

    /**
     * A listing row behind ListingTransferData; only id is required and every other field defaults
     * to null, so missing JSON keys stay null.
     */
    data class Listing(
        @SerializedName("listing_id")
        override val id: String,
        override val header: String? = null,
        override val description: String? = null,
        @SerializedName("ticket_meta")
        override val ticketMeta: List<TicketMeta>? = null,
        override val actions: List<ListingTransferData.Action>? = null,
        @SerializedName("ticket_group_id")
        override val ticketGroupId: String? = null,
        val quantity: Int? = null,
        @SerializedName("price_per_ticket")
        val pricePerTicket: CurrencyValue? = null,
        override val total: CurrencyValue? = null,
        @SerializedName("split_option")
        val splitOption: SplitOption? = null,
        @SerializedName("current_user_marketplaces")
        val currentUserMarketplaces: List<Marketplace>? = null,
        @SerializedName("available_user_marketplaces")
        val availableUserMarketplaces: List<Marketplace>? = null,
        @SerializedName("_price_entry_mode")
        private val _priceEntryMode: String? = null
    ) : ListingTransferData, Parcelable {

        /**
         * Returns null when currentUserMarketplaces is null and an empty list when it is empty;
         * otherwise it returns the ids in list order.
         */
        fun getUserMarketPlaceIds(): List<MarketplaceId>? {
            return currentUserMarketplaces?.map { it.id }
        }

        /**
         * The data-class copy replaces only actions and keeps every other field, including the
         * private _priceEntryMode.
         */
        override fun makeCopy(
            updatedActions: List<ListingTransferData.Action>?
        ): ListingTransferData = copy(actions = updatedActions)

        override fun describeContents(): Int {
            return 0
        }

        // Nullable lists and the quantity are preceded by a 1/0 presence flag
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(header)
            dest.writeString(description)
            // For each nullable list, a null list writes just 0, an empty list writes 1 then a
            // size of 0, and a two-item list writes 1, 2 and the two items.
            dest.writeInt(if (ticketMeta != null) 1 else 0)
            ticketMeta?.let {
                dest.writeInt(it.size)
                it.forEach {
                    dest.writeParcelable(it, flags)
                }
            }
            dest.writeInt(if (actions != null) 1 else 0)
            actions?.let {
                dest.writeInt(it.size)
                // Each action is written with its own writeToParcel rather than writeParcelable,
                // so no class name goes ahead of it; the reader must call Action.CREATOR directly,
                // as it does below.
                it.forEach { it.writeToParcel(dest, 0) }
            }
            dest.writeString(ticketGroupId)
            dest.writeInt(if (quantity != null) 1 else 0)
            quantity?.let {
                dest.writeInt(it)
            }
            // writeParcelable records a null marker for a null value, so these three fields need
            // no presence flag; readParcelable then returns null for them.
            dest.writeParcelable(pricePerTicket, flags)
            dest.writeParcelable(total, flags)
            dest.writeParcelable(splitOption, flags)
            dest.writeInt(if (currentUserMarketplaces != null) 1 else 0)
            currentUserMarketplaces?.let {
                dest.writeInt(it.size)
                it.forEach {
                    dest.writeParcelable(it, flags)
                }
            }
            dest.writeInt(if (availableUserMarketplaces != null) 1 else 0)
            availableUserMarketplaces?.let {
                dest.writeInt(it.size)
                it.forEach {
                    dest.writeParcelable(it, flags)
                }
            }
            // This is the last value written and must stay last to match the read order below.
            dest.writeString(_priceEntryMode)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Listing> = object : Parcelable.Creator<Listing> {
                override fun createFromParcel(source: Parcel): Listing {
                    return Listing(
                        id = source.readString()!!,
                        header = source.readString(),
                        description = source.readString(),
                        ticketMeta = if (source.readInt() != 0)
                            mutableListOf<TicketMeta>().apply {
                                repeat(source.readInt()) {
                                    // The elements were written non-null, so the assertion holds
                                    // for data from writeToParcel; the Listing class loader is
                                    // used to resolve their classes.
                                    add(source.readParcelable(Listing::class.java.classLoader)!!)
                                }
                            }
                        else
                            null,
                        actions = if (source.readInt() != 0)
                            mutableListOf<ListingTransferData.Action>().apply {
                                repeat(source.readInt()) {
                                    // The action carries no class-name header (see writeToParcel),
                                    // so its CREATOR reads the fields straight from the current
                                    // position.
                                    add(ListingTransferData.Action.CREATOR.createFromParcel(source))
                                }
                            }
                        else
                            null,
                        ticketGroupId = source.readString(),
                        quantity = if (source.readInt() != 0)
                            source.readInt()
                        else
                            null,
                        pricePerTicket = source.readParcelable(Listing::class.java.classLoader),
                        total = source.readParcelable(Listing::class.java.classLoader),
                        splitOption = source.readParcelable(Listing::class.java.classLoader),
                        currentUserMarketplaces = if (source.readInt() != 0)
                            mutableListOf<Marketplace>().apply {
                                repeat(source.readInt()) {
                                    add(source.readParcelable(Listing::class.java.classLoader)!!)
                                }
                            }
                        else
                            null,
                        availableUserMarketplaces = if (source.readInt() != 0)
                            mutableListOf<Marketplace>().apply {
                                repeat(source.readInt()) {
                                    add(source.readParcelable(Listing::class.java.classLoader)!!)
                                }
                            }
                        else
                            null,
                        _priceEntryMode = source.readString()
                    )
                }

                // The framework uses this when it unparcels arrays of listings.
                override fun newArray(size: Int): Array<Listing?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the count first so createFromParcel knows how many listings to read; each Listing
        // writes itself inline, with flags fixed at 0.
        dest.writeInt(data.size)
        data.forEach { it.writeToParcel(dest, 0) }

        dest.writeString(header)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<EventTicketListings> = object : Parcelable.Creator<EventTicketListings> {
            override fun createFromParcel(source: Parcel): EventTicketListings {
                return EventTicketListings(
                    data = mutableListOf<Listing>().apply {
                        // Reads the count and then that many listings; the header is read only
                        // after the last listing, matching the write order.
                        repeat(source.readInt()) {
                            add(Listing.CREATOR.createFromParcel(source))
                        }
                    },
                    header = source.readString()
                )
            }

            override fun newArray(size: Int): Array<EventTicketListings?> {
                return arrayOfNulls(size)
            }
        }
    }
}
