/*
 * Models a marketplace line item decoded by Gson, keeping the role as its raw JSON string and
 * turning it into a LineItemRole only when asked. Parcelling writes role, unit price and label,
 * and the creator reads them back in that same order.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.checkout.LineItemRole

import java.math.BigDecimal

data class MarketplaceLineItem(
    @SerializedName("role")
    val _role: String = "",

    @SerializedName("unit_price")
    val unitPrice: BigDecimal?,

    val label: String?
) : Parcelable {

    /**
     * Computed on every access; only _role is stored and parcelled.
     */
    val role: LineItemRole
        get() = LineItemRole.parse(_role)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this._role)
        parcel.writeSerializable(this.unitPrice)
        parcel.writeString(this.label)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarketplaceLineItem> {
        override fun createFromParcel(parcel: Parcel): MarketplaceLineItem {
            return MarketplaceLineItem(parcel.readString()!!, parcel.readSerializable() as BigDecimal?, parcel.readString())
        }

        override fun newArray(size: Int): Array<MarketplaceLineItem?> {
            return arrayOfNulls(size)
        }
    }

}
