/*
 * Wraps the promo code list response together with its meta block, and makes the whole response
 * Parcelable by delegating to the nested types. Both properties default to a fresh value, but
 * either may be null, so each one gets a 1/0 presence marker. The list is flattened as a count
 * followed by each PromoCode's own parcel form, and the reader rebuilds it using the same count.
 */
package com.galrotro.api.model.promocodes

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class PromoCodeResponse(

    @JvmField var meta: PromoCodeResponseMeta? = PromoCodeResponseMeta(),
    @SerializedName("available_discounts")
    @JvmField var availablePromoCodes: List<PromoCode>? = arrayListOf()

): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val localMeta = meta
        if (localMeta != null) {
            dest.writeInt(1)
            // Meta writes its fields inline with no class name, so the reader must call
            // PromoCodeResponseMeta.CREATOR directly at this same position.
            localMeta.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        val localAvailablePromoCodes = availablePromoCodes
        if (localAvailablePromoCodes != null) {
            dest.writeInt(1)
            // For example, two codes write 1, then 2, then the two PromoCode records back to back.
            dest.writeInt(localAvailablePromoCodes.size)
            for (promoCode in localAvailablePromoCodes) {
                promoCode.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<PromoCodeResponse> {
            override fun createFromParcel(source: Parcel): PromoCodeResponse {
                return PromoCodeResponse(
                    if (source.readInt() != 0) PromoCodeResponseMeta.CREATOR.createFromParcel(source) else null,
                    if (source.readInt() != 0) {
                        val size = source.readInt()
                        // The list is presized to the stored count. An empty list is stored as
                        // size 0 and comes back empty, not null.
                        val writeList = ArrayList<PromoCode>(size)
                        for (i in 0 until size) {
                            writeList.add(PromoCode.CREATOR.createFromParcel(source))
                        }
                        writeList
                    } else {
                        null
                    }
                )
            }

            override fun newArray(size: Int): Array<PromoCodeResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
