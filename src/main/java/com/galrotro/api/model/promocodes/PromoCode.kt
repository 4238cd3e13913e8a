/*
 * Describes one promo code from the API, with Gson reading the JSON fields and
 * UtcIso8601DateTypeAdapter parsing expiration. It implements Parcelable so it can be written to a
 * Parcel, including nested inside PromoCodeResponse. writeToParcel and CREATOR.createFromParcel
 * must keep the same field order. Strings and Serializable values carry their own nulls, while the
 * nullable discount type is preceded by a 1/0 marker before its name.
 */
package com.galrotro.api.model.promocodes

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.android.gson.adapter.UtcIso8601DateTypeAdapter
import java.math.BigDecimal
import java.util.Date

data class PromoCode (

    @JvmField var id: String,
    @JvmField var label: String,
    @JvmField var description: String?,
    @JvmField var status: String?,
    @SerializedName("discount_type")
    @JvmField var discountType: Companion.DiscountType?,
    @JvmField var discount: BigDecimal?,

    @JsonAdapter(UtcIso8601DateTypeAdapter::class)
    @JvmField var expiration: Date?,
    @SerializedName("usable_in_this_context")
    @JvmField var usableInThisContext: Boolean

): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(label)
        dest.writeString(description)
        dest.writeString(status)

        val localDiscountType = discountType
        if (localDiscountType != null) {
            dest.writeInt(1)
            dest.writeString(localDiscountType.name)
        } else {
            dest.writeInt(0)
        }

        dest.writeSerializable(discount)
        dest.writeSerializable(expiration)
        dest.writeInt(if (usableInThisContext) 1 else 0)
    }

    companion object {

        const val NONE = ""

        @JvmField val CREATOR = object : Parcelable.Creator<PromoCode> {
            override fun createFromParcel(source: Parcel): PromoCode {
                return PromoCode(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString(),
                    source.readString(),
                    if (source.readInt() != 0) DiscountType.valueOf(source.readString()!!) else null,
                    source.readSerializable() as BigDecimal?,
                    source.readSerializable() as Date?,
                    source.readInt() != 0
                )
            }
            override fun newArray(size: Int): Array<PromoCode?> {
                return arrayOfNulls(size)
            }
        }

        enum class DiscountType(@JvmField val serializedName: String) {
            @SerializedName("dollar")
            DOLLAR("dollar"),
            @SerializedName("percent")
            PERCENT("percent")
        }
    }
}
