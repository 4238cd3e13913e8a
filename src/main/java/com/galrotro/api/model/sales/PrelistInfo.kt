/*
 * Holds the options a client needs before listing tickets for sale: quantity limits, a fee
 * percentage, split and price options, seat selection, display texts, payout methods, and a raw
 * pricing-mode string exposed as a PricePerTicketMode. Gson fills the fields from the JSON keys
 * named in @SerializedName, and the Parcelable methods copy the object through an Android Parcel.
 * writeToParcel and createFromParcel handle the fields in one fixed order. A change to one must be
 * mirrored in the other, or every later field is read from the wrong position.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.sales.PricePerTicketMode
import java.math.BigDecimal

/**
 * The default of 1 for minQuantity applies only when Kotlin code leaves out the argument;
 * createFromParcel always passes a value, so a parcel holding the null flag gives null rather than
 * 1.
 */
data class PrelistInfo(
    @SerializedName("line_items")
    @JvmField var lineItems: List<MarketplaceLineItem>?,
    @SerializedName("max_price_per_ticket")
    @JvmField var maxPricePerTicket: BigDecimal?,
    @SerializedName("default_quantity")
    @JvmField var defaultQuantity: Int?,
    @SerializedName("max_quantity")
    @JvmField var maxQuantity: Int,
    @SerializedName("min_quantity")
    @JvmField var minQuantity: Int? = 1,
    @SerializedName("fee_percentage")
    @JvmField var feePercentage: Float,
    @SerializedName("split_options")
    @JvmField var splitOptions: List<SplitOption>?,
    @SerializedName("price_recommendation")
    @JvmField var priceRecommendation: PriceRecommendation?,
    @SerializedName("recoupment_method_required")
    @JvmField var recoupmentRequired: Boolean,
    @SerializedName("verified_phone_required")
    @JvmField var verifiedPhoneRequired: Boolean,
    @SerializedName("seat_selection")
    @JvmField var seatSelection: SeatSelection?,
    @SerializedName("detail_text")
    @JvmField var detailText: String?,
    @SerializedName("header_text")
    @JvmField var headerText: String?,
    @SerializedName("price_field_advisory_text")
    @JvmField var priceAdvisory: String?,
    @SerializedName("price_per_ticket_mode")
    private var _pricingMode: String?,
    @SerializedName("payout_method_status")
    @JvmField var payoutMethodStatus: ListingPayoutMethodStatus?,
    @SerializedName("payout_methods")
    @JvmField var payoutMethods: List<PayoutMethod>?,
    @SerializedName("eligible_payout_method_types")
    @JvmField var eligiblePayoutMethods: List<EligiblePayoutMethod>?,
    @SerializedName("payout_method_id")
    @JvmField var payoutMethodId: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrelistInfo> = object : Parcelable.Creator<PrelistInfo> {

            override fun newArray(size: Int): Array<PrelistInfo?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): PrelistInfo {
                // A list is stored as a presence flag (0 means null), then the element count, then
                // each element in its own parcel format; a count of 0 gives an empty list, not
                // null.
                val lineItemsList: ArrayList<MarketplaceLineItem>? = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<MarketplaceLineItem>(size)
                    // downTo(1) runs size times, e.g. size 3 visits 3, 2, 1 and reads three items
                    // in the order they were written; the loop variable itself is unused.
                    for (i in size.downTo(1)) {
                        list.add(MarketplaceLineItem.CREATOR.createFromParcel(parcel))
                    }
                    list
                } else {
                    null
                }
                // This value was written with writeSerializable, which records null itself, so it
                // has no separate presence flag.
                val maxPricePerTicket = parcel.readSerializable() as java.math.BigDecimal?
                val defaultQuantity: Int? = if (parcel.readInt() != 0) parcel.readInt() else null
                val maxQuantity = parcel.readInt()
                val minQuantity: Int? = if (parcel.readInt() != 0) parcel.readInt() else null
                val feePercentage = parcel.readFloat()
                val splitOptionsList: ArrayList<SplitOption>? = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<SplitOption>(size)
                    for (i in size.downTo(1)) {
                        list.add(SplitOption.CREATOR.createFromParcel(parcel))
                    }
                    list
                } else {
                    null
                }
                val priceRecommendation = if (parcel.readInt() != 0) PriceRecommendation.CREATOR.createFromParcel(parcel)
                else null
                // Booleans travel as ints, and any nonzero value reads back as true.
                val recoupmentRequired = parcel.readInt() != 0
                val verifiedPhoneRequired = parcel.readInt() != 0
                val seatSelection = if (parcel.readInt() != 0) SeatSelection.CREATOR.createFromParcel(parcel)
                else null
                val detailText = parcel.readString()
                val headerText = parcel.readString()
                val priceAdvisory = parcel.readString()
                // This is the raw string, and the pricingMode getter converts it on demand.
                val pricingMode = parcel.readString()
                val payoutMethodStatus = if (parcel.readInt() != 0) ListingPayoutMethodStatus.CREATOR.createFromParcel(parcel) else null
                val payoutMethodsList: ArrayList<PayoutMethod>? = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<PayoutMethod>(size)
                    for (i in size.downTo(1)) {
                        list.add(PayoutMethod.CREATOR.createFromParcel(parcel))
                    }
                    list
                } else null

                val eligiblePayoutMethodsList: ArrayList<EligiblePayoutMethod>? = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<EligiblePayoutMethod>(size)
                    for (i in size.downTo(1)) {
                        list.add(EligiblePayoutMethod.CREATOR.createFromParcel(parcel))
                    }
                    list
                } else null
                val payoutMethodId = parcel.readString()
                // These arguments are positional and must follow the constructor's parameter
                // order, which is not the same as their names suggest to a reader scanning
                // quickly.
                return PrelistInfo(
                    lineItemsList, maxPricePerTicket, defaultQuantity, maxQuantity,
                    minQuantity, feePercentage, splitOptionsList, priceRecommendation, recoupmentRequired,
                    verifiedPhoneRequired, seatSelection, detailText, headerText, priceAdvisory,
                    pricingMode, payoutMethodStatus, payoutMethodsList, eligiblePayoutMethodsList, payoutMethodId
                )
            }
        }
    }

    // Returning 0 declares that the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Nested objects are written with flags 0, so the flags passed in here are not forwarded to
    // them.
    override fun writeToParcel(
        parcel: Parcel, flags: Int
    ) {
        if (lineItems == null) {
            parcel.writeInt(0)
        } else {
            // Flag 1 marks a present list, and the size follows so the reader knows how many
            // elements to consume.
            parcel.writeInt(1)
            parcel.writeInt(lineItems!!.size)
            for (item in lineItems!!) {
                item.writeToParcel(parcel, 0)
            }
        }
        // writeSerializable accepts null and encodes it itself, which matches readSerializable and
        // the nullable cast on the read side.
        parcel.writeSerializable(maxPricePerTicket)
        if (defaultQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(defaultQuantity!!)
        }
        parcel.writeInt(maxQuantity)
        if (minQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minQuantity!!)
        }
        parcel.writeFloat(feePercentage)
        if (splitOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(splitOptions!!.size)
            for (item in splitOptions!!) {
                item.writeToParcel(parcel, 0)
            }
        }
        if (priceRecommendation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            priceRecommendation!!.writeToParcel(parcel, 0)
        }
        // true is written as 1 and false as 0, which matches the != 0 test on read.
        parcel.writeInt(if (recoupmentRequired == true) 1 else 0)
        parcel.writeInt(if (verifiedPhoneRequired == true) 1 else 0)
        if (seatSelection == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            seatSelection!!.writeToParcel(parcel, 0)
        }
        parcel.writeString(detailText)
        parcel.writeString(headerText)
        parcel.writeString(priceAdvisory)
        // The raw string is stored rather than the converted PricePerTicketMode, so after
        // unparcelling the getter rebuilds the mode from it.
        parcel.writeString(_pricingMode)
        if (payoutMethodStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payoutMethodStatus!!.writeToParcel(parcel, 0)
        }
        if (payoutMethods == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(payoutMethods!!.size)
            for (item in payoutMethods!!) {
                item.writeToParcel(parcel, 0)
            }
        }
        if (eligiblePayoutMethods == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(eligiblePayoutMethods!!.size)
            for (item in eligiblePayoutMethods!!) {
                item.writeToParcel(parcel, 0)
            }
        }
        // This is the last field written, and it must stay last to match the final readString in
        // createFromParcel.
        parcel.writeString(payoutMethodId)
    }

    // This is converted from the raw string on every access through
    // PricePerTicketMode.fromSerializedName, and nothing is cached.
    val pricingMode: PricePerTicketMode
        get() = PricePerTicketMode.fromSerializedName(_pricingMode)
}
