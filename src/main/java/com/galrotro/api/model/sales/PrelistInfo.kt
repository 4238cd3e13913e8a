package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.sales.PricePerTicketMode
import java.math.BigDecimal

/**
 * Payload for the listing flow, filled by Gson from the JSON keys below and carried between
 * Android components as a Parcelable. Gson bypasses Kotlin defaults, so minQuantity's default of 1
 * applies only to direct construction.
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
                // Each nullable list is written as a presence flag (0 = null, 1 = present), then a
                // size, then that many elements. An empty list is flag 1 with size 0 and comes
                // back empty, not null.
                val lineItemsList: ArrayList<MarketplaceLineItem>? = if (parcel.readInt() != 0) {
                    val __listlineItems = parcel.readInt()
                    val __list = ArrayList<MarketplaceLineItem>(__listlineItems)
                    // Counts down from the size only to run the loop size times; elements are
                    // still appended in the order they were written.
                    for (i in __listlineItems.downTo(1)) {
                        val __listlineItemsElement = MarketplaceLineItem.CREATOR.createFromParcel(parcel)
                        __list.add(__listlineItemsElement)
                    }
                    __list
                } else {
                    null
                }
                // BigDecimal goes through Java serialization; writeSerializable also handles null,
                // so no separate flag is written.
                val maxPricePerTicketMax_price_per_ticket = parcel.readSerializable() as java.math.BigDecimal?
                val defaultQuantityDefault_quantity: Int? = if (parcel.readInt() != 0) parcel.readInt() else null
                val maxQuantityMax_quantity = parcel.readInt()
                val minQuantityMin_quantity: Int? = if (parcel.readInt() != 0) parcel.readInt() else null
                val feePercentageFee_percentage = parcel.readFloat()
                val splitOptionsList: ArrayList<SplitOption>? = if (parcel.readInt() != 0) {
                    val __listsplitOptions = parcel.readInt()
                    val __list = ArrayList<SplitOption>(__listsplitOptions)
                    for (i in __listsplitOptions.downTo(1)) {
                        val __listsplitOptionsElement = SplitOption.CREATOR.createFromParcel(parcel)
                        __list.add(__listsplitOptionsElement)
                    }
                    __list
                } else {
                    null
                }
                // Nested parcelables are read through their own CREATOR rather than
                // readParcelable, so no class name or class loader is involved. The writer must
                // use the matching flag-then-writeToParcel form.
                val priceRecommendationPrice_recommendation = if (parcel.readInt() != 0) PriceRecommendation.CREATOR.createFromParcel(parcel)
                else null
                // Booleans are stored as ints, and any nonzero value reads back as true.
                val recoupmentRequiredRecoupment_method_required = parcel.readInt() != 0
                val verifiedPhoneRequiredVerified_phone_required = parcel.readInt() != 0
                val seatSelectionSeat_selection = if (parcel.readInt() != 0) SeatSelection.CREATOR.createFromParcel(parcel)
                else null
                // Strings need no flag because readString returns null for a string written as
                // null.
                val detailTextDetail_text = parcel.readString()
                val headerTextHeader_text = parcel.readString()
                val priceAdvisoryPrice_field_advisory_text = parcel.readString()
                val _pricingModePrice_per_ticket_mode = parcel.readString()
                val payoutMethodStatusPayout_method_status = if (parcel.readInt() != 0) ListingPayoutMethodStatus.CREATOR.createFromParcel(parcel) else null
                val payoutMethodsPayout_methods: ArrayList<PayoutMethod>? = if (parcel.readInt() != 0) {
                    val __listpayoutMethods = parcel.readInt()
                    val __list = ArrayList<PayoutMethod>(__listpayoutMethods)
                    for (i in __listpayoutMethods.downTo(1)) {
                        val __listpayoutMethodsElement = PayoutMethod.CREATOR.createFromParcel(parcel)
                        __list.add(__listpayoutMethodsElement)
                    }
                    __list
                } else null

                val eligiblePayoutMethodsEligible_payout_method_types: ArrayList<EligiblePayoutMethod>? = if (parcel.readInt() != 0) {
                    val __listeligiblePayoutMethods = parcel.readInt()
                    val __list = ArrayList<EligiblePayoutMethod>(__listeligiblePayoutMethods)
                    for (i in __listeligiblePayoutMethods.downTo(1)) {
                        val __listeligiblePayoutMethodsElement = EligiblePayoutMethod.CREATOR.createFromParcel(parcel)
                        __list.add(__listeligiblePayoutMethodsElement)
                    }
                    __list
                } else null
                val payoutMethodIdPayout_method_id = parcel.readString()
                // The constructor arguments follow the declaration order, which is also the parcel
                // order. Adding or moving a field means changing this call, createFromParcel and
                // writeToParcel together.
                return PrelistInfo(
                    lineItemsList, maxPricePerTicketMax_price_per_ticket, defaultQuantityDefault_quantity, maxQuantityMax_quantity,
                    minQuantityMin_quantity, feePercentageFee_percentage, splitOptionsList, priceRecommendationPrice_recommendation, recoupmentRequiredRecoupment_method_required,
                    verifiedPhoneRequiredVerified_phone_required, seatSelectionSeat_selection, detailTextDetail_text, headerTextHeader_text, priceAdvisoryPrice_field_advisory_text,
                    _pricingModePrice_per_ticket_mode, payoutMethodStatusPayout_method_status, payoutMethodsPayout_methods, eligiblePayoutMethodsEligible_payout_method_types, payoutMethodIdPayout_method_id
                )
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // The write order must match createFromParcel field for field. Parcel has no field tags, so a
    // single mismatch shifts every later read.
    override fun writeToParcel(
        parcel: Parcel, flags: Int
    ) {
        if (lineItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lineItems!!.size)
            for (__listlineItemsElement in lineItems!!) {
                __listlineItemsElement.writeToParcel(parcel, 0)
            }
        }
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
            for (__listsplitOptionsElement in splitOptions!!) {
                __listsplitOptionsElement.writeToParcel(parcel, 0)
            }
        }
        if (priceRecommendation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            priceRecommendation!!.writeToParcel(parcel, 0)
        }
        // Comparing with true is redundant on a non-null Boolean; the result is always 1 or 0.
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
            for (__listpayoutMethodsElement in payoutMethods!!) {
                __listpayoutMethodsElement.writeToParcel(parcel, 0)
            }
        }
        if (eligiblePayoutMethods == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(eligiblePayoutMethods!!.size)
            for (__listeligiblePayoutMethodsElement in eligiblePayoutMethods!!) {
                __listeligiblePayoutMethodsElement.writeToParcel(parcel, 0)
            }
        }
        parcel.writeString(payoutMethodId)
    }

    // Recomputed on every access from the stored string, so it reflects any later change to the
    // JSON-backed field.
    val pricingMode: PricePerTicketMode
        get() = PricePerTicketMode.fromSerializedName(_pricingMode)
}
