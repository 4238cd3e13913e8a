/*
 * Carries listing statistics that Gson parses from JSON, a count plus three optional prices, and
 * moves them across Parcel boundaries. The OrNullIfZero getters let display code treat a zero
 * price the same as a missing one.
 */
package com.galrotro.domain.common.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class ListingStats(
    @field:SerializedName("listing_count")
    @JvmField var listingCount: Int = 0,

    @field:SerializedName("average_price")
    @JvmField var averagePrice: BigDecimal? = null,

    @field:SerializedName("lowest_price")
    @JvmField var lowestPrice: BigDecimal? = null,

    @field:SerializedName("highest_price")
    @JvmField var highestPrice: BigDecimal? = null
) : Parcelable {

    /**
     * Uses signum() rather than equals, so a zero of any scale counts as zero. BigDecimal("0.00")
     * yields null, while 0.01 is returned unchanged.
     */
    val lowestPriceOrNullIfZero: BigDecimal?
        get() = lowestPrice.let { if (it == null || it.signum() == 0) null else it }

    val averagePriceOrNullIfZero: BigDecimal?
        get() = averagePrice.let { if (it == null || it.signum() == 0) null else it }

    val highestPriceOrNullIfZero: BigDecimal?
        get() = highestPrice.let { if (it == null || it.signum() == 0) null else it }

    override fun describeContents() = 0

    /**
     * Each BigDecimal goes through writeSerializable, which also accepts null, so no presence flag
     * is needed. The reader casts the values back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(listingCount)
        dest.writeSerializable(averagePrice)
        dest.writeSerializable(lowestPrice)
        dest.writeSerializable(highestPrice)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListingStats> = object : Parcelable.Creator<ListingStats> {
            override fun createFromParcel(source: Parcel): ListingStats = ListingStats(
                source.readInt(),
                source.readSerializable() as BigDecimal?,
                source.readSerializable() as BigDecimal?,
                source.readSerializable() as BigDecimal?
            )

            override fun newArray(size: Int): Array<ListingStats?> = arrayOfNulls(size)
        }
    }
}
