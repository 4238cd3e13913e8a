/*
 * Carries the meta block of a promo code response, whose only field is the id of a discount that
 * was added, and parcels it as a single string. PromoCodeResponse calls its writeToParcel inline
 * and reads it back through this CREATOR.
 */
package com.galrotro.api.model.promocodes

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PromoCodeResponseMeta (

    @SerializedName("added_discount_id")
    @JvmField var addedPromoCodeId: String? = null

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, so a missing id round-trips as null.
        dest.writeString(addedPromoCodeId)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<PromoCodeResponseMeta> {
            override fun createFromParcel(source: Parcel): PromoCodeResponseMeta {
                return PromoCodeResponseMeta(source.readString())
            }

            override fun newArray(size: Int): Array<PromoCodeResponseMeta?> {
                return arrayOfNulls(size)
            }
        }
    }
}
