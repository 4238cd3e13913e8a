/*
 * Models one product in a checkout, parsed from JSON by Gson through the SerializedName keys and
 * passed between Android components as a Parcelable. PurchaseProduct holds listing, price, add-on,
 * bundle, price-type, seat and return-policy data. Each nested type writes itself to a Parcel and
 * is rebuilt by its own Creator, which is exposed as a static CREATOR field. Each writeToParcel
 * and its matching createFromParcel must handle fields in the same order and with the same
 * encoding: lists as a count followed by their items, and nullable objects as a 1 or 0 presence
 * flag followed by the value. Adding or reordering a field therefore means editing the
 * constructor, the writer and the reader together.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Date

data class PurchaseProduct(
    @SerializedName(value = "listing_id") @JvmField var listingId: String? = null,
    @SerializedName(value = "event_id") @JvmField var eventId: Long = 0,
    @JvmField var quantity: Int = 0,
    @JvmField var price: BigDecimal? = null,
    @JvmField var fees: BigDecimal? = null,
    @JvmField var row: String? = null,
    @JvmField var section: String? = null,
    @JvmField var notes: String? = null,
    @SerializedName(value = "add_ons") @JvmField var addOns: List<AddOn> = listOf(),
    @SerializedName(value = "selected_add_ons") @JvmField var selectedAddOns: List<SelectedAddOn> = listOf(),
    @SerializedName(value = "bundle_items") @JvmField var bundleItems: List<BundleItem> = listOf(),
    @SerializedName(value = "price_types") @JvmField var priceTypes: List<PriceType>? = null,
    @SerializedName(value = "seat_options") @JvmField var seatOptions: List<SeatOption> = listOf(),
    @SerializedName(value = "selected_seat_option") @JvmField var selectedSeat: SeatOption? = null,
    @SerializedName(value = "return_policy") @JvmField var _returnPolicy: ReturnPolicy? = null,
    @SerializedName(value = "rich_return_ineligible_text") @JvmField var _ineligibleForReturn: String? = null,
) : Parcelable {

    /**
     * Never null: when the JSON has no return_policy, callers get the DontShow singleton, so a
     * when over the sealed subclasses needs no null branch.
     */
    val returnPolicy: ReturnPolicy
        get() = _returnPolicy ?: ReturnPolicy.DontShow

    /**
     * Sealed, so its subclasses are exactly Eligible, Ineligible and DontShow. The parent has no
     * CREATOR of its own; each subclass carries one, and readParcelable picks it from the class
     * name that writeParcelable stored.
     */
    sealed class ReturnPolicy : Parcelable {
        /**
         * Gson maps the JSON strings eligible and ineligible to these constants. In a Parcel the
         * constant name is stored instead and restored with valueOf, so writer and reader must
         * agree on the names.
         */
        enum class Type {
            @SerializedName("eligible") ELIGIBLE,
            @SerializedName("ineligible") INELIGIBLE
        }

        data class Eligible(
            val id: Long,
            val type: Type = Type.ELIGIBLE,
            @SerializedName(value = "eligible_for_return_until_utc") val returnUntil: Date,
            @SerializedName(value = "summary_display_title") val summaryDisplayTitle: String,
            @SerializedName(value = "summary_display_body") val summaryDisplayBody: String,
            @SerializedName(value = "detail_display_title") val detailDisplayTitle: String,
            @SerializedName(value = "rich_detail_display_body") val detailDisplayBody: String,
        ) : ReturnPolicy(), Parcelable {

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Write order is id, type name, return date, then the four display strings.
             * Eligible.Creator reads them back in exactly this order.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeLong(id)
                parcel.writeString(type.name)
                // Date is written through Java serialization and cast back to Date on read.
                parcel.writeSerializable(returnUntil)
                parcel.writeString(summaryDisplayTitle)
                parcel.writeString(summaryDisplayBody)
                parcel.writeString(detailDisplayTitle)
                parcel.writeString(detailDisplayBody)
            }

            class Creator : Parcelable.Creator<Eligible> {
                override fun createFromParcel(parcel: Parcel): Eligible {
                    // Named arguments are still evaluated top to bottom, so the reads happen in
                    // writer order. The !! assertions hold as long as every string was written
                    // non-null, which their non-null types require.
                    return Eligible(
                        id = parcel.readLong(),
                        type = Type.valueOf(parcel.readString()!!),
                        returnUntil = parcel.readSerializable() as Date,
                        summaryDisplayTitle = parcel.readString()!!,
                        summaryDisplayBody = parcel.readString()!!,
                        detailDisplayTitle = parcel.readString()!!,
                        detailDisplayBody = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<Eligible?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Eligible> = Creator()
            }
        }

        data class Ineligible(
            val type: Type = Type.INELIGIBLE,
            @SerializedName(value = "rich_return_ineligible_text") val ineligibleText: String,
        ) : ReturnPolicy(), Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Stores the type name first and then the text; Creator reads them positionally in
             * that order.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(type.name)
                parcel.writeString(ineligibleText)
            }

            class Creator : Parcelable.Creator<Ineligible> {
                override fun createFromParcel(parcel: Parcel): Ineligible {
                    return Ineligible(Type.valueOf(parcel.readString()!!), parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Ineligible?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Ineligible> = Creator()
            }
        }

        /**
         * Carries no data, so only a marker int is written.
         */
        object DontShow : ReturnPolicy(), Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            // Marker read back by Creator to restore the singleton
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            class Creator : Parcelable.Creator<DontShow?> {
                override fun createFromParcel(parcel: Parcel): DontShow? {
                    // Any nonzero marker yields the singleton, and writeToParcel always writes 1.
                    // A round trip therefore returns the same instance rather than a copy, so
                    // identity checks against DontShow keep working.
                    return if (parcel.readInt() != 0) {
                        DontShow
                    } else {
                        null
                    }
                }

                override fun newArray(size: Int): Array<DontShow?> {
                    return arrayOfNulls(size)
                }
            }

            @JvmField
            val CREATOR: Parcelable.Creator<DontShow?> = Creator()
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the contract that Creator.createFromParcel below reads back: scalars, three
     * counted lists, flagged priceTypes, counted seatOptions, flagged selectedSeat, then the
     * return policy and its text.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(listingId)
        parcel.writeLong(eventId)
        parcel.writeInt(quantity)
        // BigDecimal goes through Java serialization, which also accepts null for the nullable
        // price and fees.
        parcel.writeSerializable(price)
        parcel.writeSerializable(fees)
        parcel.writeString(row)
        parcel.writeString(section)
        parcel.writeString(notes)

        // Each list is prefixed with its size so the reader knows how many records follow. For
        // example, two add-ons produce 2 followed by two AddOn records.
        parcel.writeInt(addOns.size)
        // Nested items are written with flags 0 rather than the caller's flags.
        addOns.forEach { it.writeToParcel(parcel, 0) }

        parcel.writeInt(selectedAddOns.size)
        selectedAddOns.forEach { it.writeToParcel(parcel, 0) }

        parcel.writeInt(bundleItems.size)
        bundleItems.forEach { it.writeToParcel(parcel, 0) }

        // Unlike the lists above, priceTypes can be null, so a flag comes first to keep null
        // distinct from empty. Null writes just 0, and an empty list writes 1 then 0.
        if (priceTypes != null) {
            parcel.writeInt(1)
            parcel.writeInt(priceTypes!!.size)
            priceTypes!!.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }

        parcel.writeInt(seatOptions.size)
        seatOptions.forEach { it.writeToParcel(parcel, 0) }

        // Same flag scheme as priceTypes: 0 alone for no selected seat, or 1 followed by the
        // SeatOption record.
        if (selectedSeat != null) {
            parcel.writeInt(1)
            selectedSeat!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // writeParcelable stores the concrete class name ahead of the data, which lets the reader
        // choose the right subclass creator. A null _returnPolicy is written as a null marker and
        // reads back as null.
        parcel.writeParcelable(_returnPolicy, flags)
        parcel.writeString(_ineligibleForReturn)
    }

    class Creator : Parcelable.Creator<PurchaseProduct> {
        /**
         * Each read must mirror the matching write in writeToParcel. A skipped or extra read
         * shifts every later field and corrupts the rest of the object.
         */
        override fun createFromParcel(parcel: Parcel): PurchaseProduct {
            val listingId = parcel.readString()
            val eventId = parcel.readLong()
            val quantity = parcel.readInt()
            // The cast is nullable because price may have been written as null.
            val price = parcel.readSerializable() as BigDecimal?
            val fees = parcel.readSerializable() as BigDecimal?
            val row = parcel.readString()
            val section = parcel.readString()
            val notes = parcel.readString()

            // The count is read once when the range is built, and then map reads that many AddOn
            // records from the same Parcel.
            val addOns = (0 until parcel.readInt())
                .map { AddOn.CREATOR.createFromParcel(parcel) }

            val selectedAddOns = (0 until parcel.readInt())
                .map { SelectedAddOn.CREATOR.createFromParcel(parcel) }

            val bundleItems = (0 until parcel.readInt())
                .map { BundleItem.CREATOR.createFromParcel(parcel) }

            // The first readInt is the presence flag. A size is read only when the flag is
            // nonzero, so a null list consumes just one int.
            val priceTypes = if (parcel.readInt() != 0) {
                (0 until parcel.readInt()).mapTo(ArrayList()) {
                    PriceType.CREATOR.createFromParcel(parcel)
                }
            } else {
                null
            }

            val seatOptions = (0 until parcel.readInt())
                .map { SeatOption.CREATOR.createFromParcel(parcel) }

            val selectedSeat = if (parcel.readInt() != 0) {
                SeatOption.CREATOR.createFromParcel(parcel)
            } else {
                null
            }

            // The class loader lets readParcelable load whichever ReturnPolicy subclass the Parcel
            // names. The result may be null, and the returnPolicy getter turns that into DontShow.
            val returnPolicy = parcel.readParcelable<ReturnPolicy>(PurchaseProduct::class.java.classLoader)
            val ineligibleForReturn = parcel.readString()

            // Arguments are positional and follow the constructor's parameter order, so reordering
            // the constructor silently swaps fields here.
            return PurchaseProduct(
                listingId, eventId, quantity, price, fees, row, section, notes,
                addOns, selectedAddOns, bundleItems, priceTypes, seatOptions, selectedSeat,
                returnPolicy, ineligibleForReturn,
            )
        }

        override fun newArray(size: Int): Array<PurchaseProduct?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * An add-on offered with the product. It has its own price types of the nested
     * AddOn.PriceType, not the outer PurchaseProduct.PriceType, and its allowed quantities are
     * listed in validSplits.
     */
    data class AddOn(
        val description: String? = "",
        @SerializedName(value = "event_id") var _eventId: String?,
        val guid: String = "",
        val id: String = "",
        @SerializedName(value = "image_url") val imageUrl: String = "",
        val name: String = "",
        @SerializedName(value = "price_types") val priceTypes: List<PriceType> = listOf(),
        val title: String = "",
        @SerializedName(value = "valid_splits") val validSplits: List<Int> = listOf(),
    ) : Parcelable {

        /**
         * Returns an empty string when _eventId is null.
         */
        val eventId: String
            get() = _eventId ?: ""

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(description)
            // The raw nullable _eventId is written, not the getter's value, so a missing event id
            // reads back as null rather than as an empty string.
            parcel.writeString(_eventId)
            parcel.writeString(guid)
            parcel.writeString(id)
            parcel.writeString(imageUrl)
            parcel.writeString(name)
            parcel.writeInt(priceTypes.size)
            // Inside AddOn, PriceType resolves to the nested AddOn.PriceType, and the reader uses
            // the same class.
            priceTypes.forEach { it.writeToParcel(parcel, 0) }
            parcel.writeString(title)
            parcel.writeInt(validSplits.size)
            // Each split is one int after the count. For example, splits 1, 2 and 4 are stored as
            // 3, 1, 2, 4.
            validSplits.forEach { parcel.writeInt(it) }
        }

        class Creator : Parcelable.Creator<AddOn> {

            override fun createFromParcel(parcel: Parcel): AddOn {
                // Only description and eventId may be null; every other string is asserted
                // non-null, matching its non-null property.
                val description = parcel.readString()
                val eventId = parcel.readString()
                val guid = parcel.readString()!!
                val id = parcel.readString()!!
                val imageUrl = parcel.readString()!!
                val name = parcel.readString()!!
                // Resolves to AddOn.PriceType.CREATOR, mirroring the writer; the outer
                // PurchaseProduct.PriceType has a different layout.
                val priceTypes = (0 until parcel.readInt())
                    .map { PriceType.CREATOR.createFromParcel(parcel) }
                val title = parcel.readString()!!
                val validSplits = (0 until parcel.readInt())
                    .map { parcel.readInt() }
                return AddOn(description, eventId, guid, id, imageUrl, name, priceTypes, title, validSplits)
            }

            override fun newArray(size: Int): Array<AddOn?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Price range of one add-on price type. Max values default to zero and min values to
         * Int.MAX_VALUE, 2147483647, so an unset range has its minimum above its maximum.
         */
        data class PriceType(
            val default: Boolean,
            val id: String = "",
            val label: String = "",
            @SerializedName(value = "max_price") var maxPrice: BigDecimal = BigDecimal.ZERO,
            @SerializedName(value = "max_price_with_fee") var maxPriceWithFees: BigDecimal = BigDecimal.ZERO,
            @SerializedName(value = "min_price") var minPrice: BigDecimal = Int.MAX_VALUE.toBigDecimal(),
            @SerializedName(value = "min_price_with_fee") var minPriceWithFees: BigDecimal = Int.MAX_VALUE.toBigDecimal(),
        ) : Parcelable {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The Boolean is stored as 1 or 0 and read back as true for any nonzero value.
                parcel.writeInt(if (default) 1 else 0)
                parcel.writeString(id)
                parcel.writeString(label)
                parcel.writeSerializable(maxPrice)
                parcel.writeSerializable(maxPriceWithFees)
                parcel.writeSerializable(minPrice)
                parcel.writeSerializable(minPriceWithFees)
            }

            class Creator : Parcelable.Creator<PriceType> {
                override fun createFromParcel(parcel: Parcel): PriceType {
                    // All four BigDecimals are cast as non-null, which holds because their
                    // properties are non-null when written.
                    return PriceType(
                        default = parcel.readInt() != 0,
                        id = parcel.readString()!!,
                        label = parcel.readString()!!,
                        maxPrice = parcel.readSerializable() as BigDecimal,
                        maxPriceWithFees = parcel.readSerializable() as BigDecimal,
                        minPrice = parcel.readSerializable() as BigDecimal,
                        minPriceWithFees = parcel.readSerializable() as BigDecimal,
                    )
                }

                override fun newArray(size: Int): Array<PriceType?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PriceType> = Creator()
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AddOn> = Creator()
        }
    }

    /**
     * Links to an add-on and one of its price types by id, with a quantity. Every string is
     * non-null and defaults to empty.
     */
    data class SelectedAddOn(
        val id: String = "",
        @SerializedName(value = "price_type_id") val priceTypeId: String = "",
        @SerializedName(value = "event_id") val eventId: String = "",
        val guid: String = "",
        val quantity: Int = 0,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(priceTypeId)
            parcel.writeString(eventId)
            parcel.writeString(guid)
            parcel.writeInt(quantity)
        }

        class Creator : Parcelable.Creator<SelectedAddOn> {
            override fun createFromParcel(parcel: Parcel): SelectedAddOn {
                val id = parcel.readString()!!
                val priceTypeId = parcel.readString()!!
                val eventId = parcel.readString()!!
                val guid = parcel.readString()!!
                val quantity = parcel.readInt()
                return SelectedAddOn(id, priceTypeId, eventId, guid, quantity)
            }

            override fun newArray(size: Int): Array<SelectedAddOn?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SelectedAddOn> = Creator()
        }
    }

    /**
     * Every property is nullable, so the reader uses plain readString with no assertions, and a
     * null written reads back as null.
     */
    data class BundleItem(
        val id: String?,
        @SerializedName(value = "prompt_id") val promptId: String?,
        @SerializedName(value = "type") val type: String?,
        val description: String?,
        @SerializedName(value = "price_type_description") val priceTypeDescription: String?,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(promptId)
            parcel.writeString(type)
            parcel.writeString(description)
            parcel.writeString(priceTypeDescription)
        }

        class Creator : Parcelable.Creator<BundleItem> {
            override fun createFromParcel(parcel: Parcel): BundleItem {
                val id = parcel.readString()
                val promptId = parcel.readString()
                val type = parcel.readString()
                val description = parcel.readString()
                val priceTypeDescription = parcel.readString()
                return BundleItem(id, promptId, type, description, priceTypeDescription)
            }

            override fun newArray(size: Int): Array<BundleItem?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BundleItem> = Creator()
        }
    }

    /**
     * A price type of the product itself. name, id and quantity are required, and every other
     * field is nullable.
     */
    data class PriceType(
        val name: String,
        val id: String,
        val quantity: Int,
        val fees: BigDecimal? = null,
        @SerializedName(value = "package_type") val packageType: String? = null,
        val price: BigDecimal? = null,
        val default: Boolean? = null,
        val description: String? = null,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(id)
            parcel.writeInt(quantity)
            parcel.writeSerializable(fees)
            parcel.writeString(packageType)
            parcel.writeSerializable(price)
            // Presence flag first, then the value when present
            default?.let {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            } ?: kotlin.run {
                parcel.writeInt(0)
            }
            parcel.writeString(description)
        }

        class Creator : Parcelable.Creator<PriceType> {
            override fun createFromParcel(parcel: Parcel): PriceType {
                val name = parcel.readString()!!
                val id = parcel.readString()!!
                val quantity = parcel.readInt()
                val fees = parcel.readSerializable() as BigDecimal?
                val packageType = parcel.readString()
                val price = parcel.readSerializable() as BigDecimal?
                val default = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                val description = parcel.readString()
                return PriceType(
                    name,
                    id,
                    quantity,
                    fees,
                    packageType,
                    price,
                    default,
                    description,
                )
            }

            override fun newArray(size: Int): Array<PriceType?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PriceType> = Creator()
        }
    }

    /**
     * One way to seat the buyer: the individual seats, a preformatted seat string, and whether the
     * option is the default and is on the aisle.
     */
    data class SeatOption(
        val default: Boolean,
        @SerializedName(value = "is_aisle") val isAisle: Boolean,
        @SerializedName(value = "seats_formatted") val seatsFormatted: String,
        val seats: List<Seat>,
    ) : Parcelable {

        /**
         * A single seat with a non-null id and name.
         */
        data class Seat(
            val id: String,
            val name: String,
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(name)
            }

            class Creator : Parcelable.Creator<Seat> {
                override fun createFromParcel(parcel: Parcel): Seat {
                    // Arguments are evaluated left to right, so id is read before name, matching
                    // writeToParcel.
                    return Seat(parcel.readString()!!, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Seat?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Seat> = Creator()
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Both Booleans are stored as ints in the order default then isAisle, and read back
            // with a nonzero test.
            parcel.writeInt(if (default) 1 else 0)
            parcel.writeInt(if (isAisle) 1 else 0)
            parcel.writeString(seatsFormatted)
            parcel.writeInt(seats.size)
            seats.forEach { it.writeToParcel(parcel, 0) }
        }

        class Creator : Parcelable.Creator<SeatOption> {
            override fun createFromParcel(parcel: Parcel): SeatOption {
                val default = parcel.readInt() != 0
                val isAisle = parcel.readInt() != 0
                val seatsFormatted = parcel.readString()!!
                // The seat count is read first, then that many Seat records.
                val seats = (0 until parcel.readInt())
                    .map { Seat.CREATOR.createFromParcel(parcel) }
                return SeatOption(default, isAisle, seatsFormatted, seats)
            }

            override fun newArray(size: Int): Array<SeatOption?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SeatOption> = Creator()
        }
    }

    /**
     * Static entry point Android uses to rebuild a PurchaseProduct from a Parcel.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseProduct> = Creator()
    }
}
