/*
 * Describes the payment step of a checkout: the chosen method type, its method details, an applied
 * discount id and the promo code options, parceled field by field. Nullable fields are preceded by
 * a 1/0 flag and booleans are written as ints, so writeToParcel and createFromParcel must keep the
 * same order. The SerializedName keys map the JSON fields for Gson.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.promocodes.PromoCode

import java.util.ArrayList

data class PurchasePayment(
    @JvmField var type: PurchasePaymentType? = null,
    @JvmField var data: PaymentMethod? = null,
    @JvmField @SerializedName("discount_id") var promoCodeId: String? = null,
    @JvmField @SerializedName("payment_method_required") var paymentMethodRequired: Boolean = true,
    @JvmField @SerializedName("available_discounts") var availablePromoCodes: List<PromoCode>? = ArrayList(),
    @JvmField @SerializedName("eligible_for_promo") var eligibleForPromo: Boolean = false,
    @JvmField @SerializedName("promo_codes_enabled") var promoCodesEnabled: Boolean = false,
    @SerializedName("supports_promo_codes") private val supportsPromoCodes: Boolean = true
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchasePayment> = object : Parcelable.Creator<PurchasePayment> {
            override fun createFromParcel(source: Parcel): PurchasePayment = PurchasePayment(
                if (0 != source.readInt()) PurchasePaymentType.valueOf(source.readString()!!) else null,
                if (0 != source.readInt()) PaymentMethod.CREATOR.createFromParcel(source) else null,
                source.readString(),
                0 != source.readInt(),
                if (0 != source.readInt()) {
                    // A null list and an empty list stay distinct: null writes only flag 0, while
                    // an empty list writes flag 1 and a count of 0, which this loop skips.
                    var list = ArrayList<PromoCode>()
                    // Counts down from the stored size to 1, so a size of 3 reads three codes in
                    // the order they were written.
                    for (i in source.readInt() downTo 1) {
                        list.add(PromoCode.CREATOR.createFromParcel(source))
                    }
                    list
                } else {
                    null
                },
                0 != source.readInt(),
                0 != source.readInt(),
                0 != source.readInt()
            )

            override fun newArray(size: Int): Array<PurchasePayment?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (type != null) {
            dest.writeInt(1)
            dest.writeString(type!!.name)
        } else {
            dest.writeInt(0)
        }
        if (data != null) {
            dest.writeInt(1)
            data!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(promoCodeId)
        dest.writeInt(if (paymentMethodRequired) 1 else 0)
        if (availablePromoCodes != null) {
            dest.writeInt(1)
            dest.writeInt(availablePromoCodes!!.size)
            for (promo in availablePromoCodes!!) {
                promo.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(if (eligibleForPromo) 1 else 0)
        dest.writeInt(if (promoCodesEnabled) 1 else 0)
        dest.writeInt(if (supportsPromoCodes) 1 else 0)
    }
}
