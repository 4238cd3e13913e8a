/*
 * Holds the purchase assembled during checkout: Gson fills it from JSON through the SerializedName
 * keys, and it is sent between Android components as a Parcelable. writeToParcel writes every
 * field in constructor order, and CREATOR.createFromParcel reads them back in exactly that order.
 * The two must always change together, because a Parcel has no field names and any mismatch shifts
 * every later read. Most nullable fields carry an int presence flag (1 present, 0 null) ahead of
 * their value. Lists carry a flag, then a size, then their items.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.event.Event
import java.math.BigDecimal
import java.util.ArrayList

// represents the purchase object built up during checkout
data class Purchase (
    @JvmField var id: Long? = 0L,
    @JvmField var market: String? = null,
    @SerializedName("click_id") @JvmField var clickId: Long = 0L,
    @SerializedName("sgp") @JvmField var galroTroBasePrice: BigDecimal? = null,
    @SerializedName("fbp") @JvmField var forceBasePricing: Boolean? = false,
    @JvmField var event: Event? = null,
    @JvmField var contact: PurchaseContact? = null,
    @JvmField var product: PurchaseProduct? = null,
    @SerializedName("market_details") @JvmField var marketDetails: MarketDetails? = null,
    @SerializedName("line_items") @JvmField var lineItems: List<LineItem>? = ArrayList(),
    @SerializedName("payment") @JvmField var paymentMethod: PurchasePayment? = null,
    @SerializedName("delivery_method") @JvmField var deliveryMethod: PurchaseDelivery? = null,
    @SerializedName("order_id") @JvmField var orderId: String? = null,
    @SerializedName("market_specific_fields") @JvmField var requestMarketSpecificFields: PurchaseRequestMarketSpecificFields? = null,
    @SerializedName("status_details") @JvmField var statusDetails: PurchaseStatus? = null,
    @JvmField var fulfillment: Fulfillment? = null,
    @SerializedName("timeline_entries") @JvmField var timelineEntries: List<TimelineEntry>? = ArrayList(),
    @JvmField var acknowledgements: List<Acknowledgement> = ArrayList(),
    @JvmField var client: Client? = null
) : Parcelable {
    /**
     * Returns 0 because no field is flagged as holding special objects such as file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Every write below has a matching read at the same position in CREATOR.createFromParcel;
     * adding, removing or reordering a field means editing both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // nullable values are preceded by a presence flag
        fun writeOptional(value: Parcelable?) {
            // The nested object is written inline with flags 0 and no class name, so the reader
            // must call that type's own CREATOR.
            if (value != null) {
                dest.writeInt(1)
                value.writeToParcel(dest, 0)
            } else {
                dest.writeInt(0)
            }
        }

        // A local copy is needed because a smart cast is not allowed on a mutable var property.
        val id = id
        // For example, a null id writes only the int 0, while id 42 writes 1 and then the long 42.
        if (id != null) {
            dest.writeInt(1)
            dest.writeLong(id)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(market)
        dest.writeLong(clickId)
        // writeSerializable accepts null itself, so no presence flag is written for the base
        // price.
        dest.writeSerializable(galroTroBasePrice)
        val forceBasePricing = forceBasePricing
        if (forceBasePricing != null) {
            dest.writeInt(1)
            // The Boolean takes two ints: true writes 1,1, false writes 1,0, and null writes a
            // single 0.
            dest.writeInt(if (forceBasePricing) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        // writeParcelable stores the class name, and null is encoded without a separate flag;
        // readParcelable with a class loader undoes this.
        dest.writeParcelable(event, flags)
        writeOptional(contact)
        writeOptional(product)
        writeOptional(marketDetails)
        val lineItems = lineItems
        if (lineItems != null) {
            dest.writeInt(1)
            // For example, two line items write 1, then 2, then each item's fields back to back;
            // an empty list writes 1 and 0.
            dest.writeInt(lineItems.size)
            for (item in lineItems) {
                item.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        writeOptional(paymentMethod)
        writeOptional(deliveryMethod)
        dest.writeString(orderId)
        writeOptional(requestMarketSpecificFields)
        writeOptional(statusDetails)
        dest.writeParcelable(fulfillment, flags)
        val timelineEntries = timelineEntries
        if (timelineEntries != null) {
            dest.writeInt(1)
            dest.writeInt(timelineEntries.size)
            for (entry in timelineEntries) {
                entry.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        // acknowledgements is non-null, so only its size is written, with no presence flag, which
        // the reader mirrors.
        val acknowledgements = acknowledgements
        dest.writeInt(acknowledgements.size)
        for (acknowledgement in acknowledgements) {
            // Each element goes through writeParcelable, so its class name is stored and it must
            // be read back with readParcelable.
            dest.writeParcelable(acknowledgement, flags)
        }
        writeOptional(client)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Purchase> = object : Parcelable.Creator<Purchase> {
            // This covers the cast of the nullable-element ArrayList built for acknowledgements to
            // List<Acknowledgement>.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): Purchase =
                    Purchase(
                        id = if (source.readInt() == 0) null else source.readLong(),
                        market = source.readString(),
                        clickId = source.readLong(),
                        galroTroBasePrice = source.readSerializable() as BigDecimal?,
                        forceBasePricing = if (source.readInt() == 0) null else source.readInt() != 0,
                        event = source.readParcelable<Event?>(Purchase::class.java.classLoader),
                        contact = if (source.readInt() == 0) null else PurchaseContact.CREATOR.createFromParcel(source),
                        product = if (source.readInt() == 0) null else PurchaseProduct.CREATOR.createFromParcel(source),
                        marketDetails = if (source.readInt() == 0) null else MarketDetails.CREATOR.createFromParcel(source),
                        lineItems = if (source.readInt() == 0) null else {
                                // The size is read only after a presence flag of 1, which matches
                                // the writer.
                                val size = source.readInt()
                                ArrayList<LineItem>(size).apply {
                                    for (i in 0 until size) {
                                        add(LineItem.CREATOR.createFromParcel(source))
                                    }
                                }
                            },
                        paymentMethod = if (source.readInt() == 0) null else PurchasePayment.CREATOR.createFromParcel(source),
                        deliveryMethod = if (source.readInt() == 0) null else PurchaseDelivery.CREATOR.createFromParcel(source),
                        orderId = source.readString(),
                        requestMarketSpecificFields = if (source.readInt() == 0) null else PurchaseRequestMarketSpecificFields.CREATOR.createFromParcel(source),
                        statusDetails = if (source.readInt() == 0) null else PurchaseStatus.CREATOR.createFromParcel(source),
                        fulfillment = source.readParcelable<Fulfillment?>(Purchase::class.java.classLoader),
                        timelineEntries = if (source.readInt() == 0) null else {
                            val size = source.readInt()
                            ArrayList<TimelineEntry>(size).apply {
                                for (i in 0 until size) {
                                    add(TimelineEntry.CREATOR.createFromParcel(source))
                                }
                            }
                        },
                        acknowledgements = run {
                            // No presence flag precedes this size, because the writer emits none
                            // for acknowledgements.
                            val size = source.readInt()
                            ArrayList<Acknowledgement?>(size).apply {
                                for (i in 0 until size) {
                                    // readParcelable's result is typed as nullable, so the list is
                                    // built with nullable elements and then cast.
                                    add(source.readParcelable<Acknowledgement>(Purchase::class.java.classLoader))
                                }
                            } as List<Acknowledgement>
                        },
                        client = if (source.readInt() == 0) null else Client.CREATOR.createFromParcel(source),
                    )

            override fun newArray(size: Int): Array<Purchase?> = arrayOfNulls(size)
        }
    }
}
