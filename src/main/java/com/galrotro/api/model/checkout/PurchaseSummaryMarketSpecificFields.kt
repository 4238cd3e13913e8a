/*
 * Holds market-specific checkout data that Gson fills from JSON keys and that is passed between
 * Android components as a Parcelable. writeToParcel writes the public key and cart id as strings,
 * then the coupon count and each coupon, then the Google Pay flag as an int. Creator reads the
 * values back in exactly that order, so a change to one side must be made on the other too.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PurchaseSummaryMarketSpecificFields(
    @JvmField
    @SerializedName("android_pay_public_key")
    var androidPayPublicKey: String? = null,
    @JvmField
    @SerializedName("cart_id")
    var cartId: String? = null,
    @JvmField
    @SerializedName("cart_coupons")
    var cartCoupons: List<CartCoupon> = emptyList(),
    @SerializedName("supports_google_pay")
    var supportsGooglePay: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(androidPayPublicKey)
        dest.writeString(cartId)
        // The count goes before the coupons so the reader knows how many coupon records follow,
        // for example 2 then two coupons.
        dest.writeInt(cartCoupons.size)
        cartCoupons.forEach { it.writeToParcel(dest, 0) }
        // The boolean is stored as 1 or 0; on reading, any nonzero value becomes true.
        dest.writeInt(if (supportsGooglePay) 1 else 0)
    }

    class Creator : Parcelable.Creator<PurchaseSummaryMarketSpecificFields> {
        override fun createFromParcel(source: Parcel): PurchaseSummaryMarketSpecificFields {
            val androidPayPublicKey = source.readString()
            val cartId = source.readString()
            var cartCount = source.readInt()
            val cartCoupons = ArrayList<CartCoupon>(cartCount)
            // Counts down from the stored size, so a count of 0 gives an empty list.
            while (cartCount != 0) {
                cartCoupons.add(CartCoupon.CREATOR.createFromParcel(source))
                cartCount--
            }
            val supportsGooglePay = source.readInt() != 0
    
            return PurchaseSummaryMarketSpecificFields(
                androidPayPublicKey,
                cartId,
                cartCoupons,
                supportsGooglePay
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PurchaseSummaryMarketSpecificFields?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseSummaryMarketSpecificFields> = Creator()
    }
}
