/*
 * Holds market-specific purchase request fields, which Gson maps from snake_case JSON keys and
 * which can also pass through an Android Parcel. writeToParcel and Creator.createFromParcel must
 * handle the same three values in the same order: the two nullable strings, then the cart flag
 * stored as an int.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PurchaseRequestMarketSpecificFields @JvmOverloads constructor(
    @JvmField @SerializedName("sgo_ac") val openAccessCode: String? = null,
    @SerializedName("cart_id") var cartId: String? = null,
    @SerializedName("cart_capable") val cartCapable: Boolean = true
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(openAccessCode)
        parcel.writeString(cartId)
        // The flag is written as 1 or 0, and reading treats any nonzero int as true.
        parcel.writeInt(if (cartCapable) 1 else 0)
    }

    class Creator : Parcelable.Creator<PurchaseRequestMarketSpecificFields> {
        override fun createFromParcel(source: Parcel) = PurchaseRequestMarketSpecificFields(
            source.readString(),
            source.readString(),
            source.readInt() != 0
        )

        override fun newArray(size: Int): Array<PurchaseRequestMarketSpecificFields?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<PurchaseRequestMarketSpecificFields> = Creator()
    }
}
