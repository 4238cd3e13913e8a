/*
 * Holds a checkout purchase-summary API response and lets it travel between Android components as
 * a Parcelable. writeToParcel writes purchase, meta, errors, splits, delivery methods and
 * market-specific fields in a fixed order, and Creator.createFromParcel reads them back in that
 * same order. Each nullable value except meta starts with a presence flag, and lists add an
 * element count. The nested purchase, delivery-method and market-specific objects write and read
 * their own fields through their own writeToParcel methods and CREATOR objects.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.response.meta.Meta

data class PurchaseSummaryResponse(
    override val purchase: Purchase?,
    override val meta: Meta?,
    override val errors: List<ApiError> = ArrayList(),
    override val splits: List<Int>? = ArrayList(),
    @SerializedName("delivery_methods")
    override val availableDeliveryMethods: List<PurchaseDelivery>? = ArrayList(),
    @SerializedName("market_specific_fields")
    override val marketSpecificFields: PurchaseSummaryMarketSpecificFields?
) : Parcelable, PurchaseApiResponse {

    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a presence flag (1 = present, 0 = null)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        purchase?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        // Meta has no flag of its own here; writeParcelable records the class and any null itself,
        // and readParcelable at the matching step restores it.
        dest.writeParcelable(meta, flags)
        // Same flag-count-items layout as the other lists, for example two errors are written as
        // 1, 2, then each error parcelable.
        errors?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { err ->
                dest.writeParcelable(err, flags)
            }
        } ?: dest.writeInt(0)
        // A split list [3, 5] is written as 1, 2, 3, 5; a null list is written as a single 0.
        splits?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { err ->
                dest.writeInt(err)
            }
        } ?: dest.writeInt(0)
        availableDeliveryMethods?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { method ->
                method.writeToParcel(dest, 0)
            }
        } ?: dest.writeInt(0)
        // After the flag, the nested object writes its own fields inline, and the reader must call
        // that type's CREATOR at the same position.
        marketSpecificFields?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
    }

    class Creator : Parcelable.Creator<PurchaseSummaryResponse> {
        override fun createFromParcel(source: Parcel): PurchaseSummaryResponse {
            val purchase: Purchase? = if (source.readInt() != 0) {
                Purchase.CREATOR.createFromParcel(source)
            } else {
                null
            }
            // This class's class loader is passed so the framework can resolve the concrete
            // parcelable class named in the parcel.
            val meta: Meta? = source.readParcelable(PurchaseSummaryResponse::class.java.classLoader)
            val errors: ArrayList<ApiError>? = if (source.readInt() != 0) {
                var errorCount = source.readInt()
                val errorsTemp = ArrayList<ApiError>(errorCount)
                while (errorCount != 0) {
                    // The !! throws if an error entry reads back as null.
                    errorsTemp.add(source.readParcelable(PurchaseSummaryResponse::class.java.classLoader)!!)
                    errorCount--
                }
                errorsTemp
            } else {
                null
            }
            // Reads the flag, then the count, then that many ints, mirroring the writer.
            val splits: ArrayList<Int>? = if (source.readInt() != 0) {
                var splitCount = source.readInt()
                val splitsTemp = ArrayList<Int>(splitCount)
                while (splitCount != 0) {
                    splitsTemp.add(source.readInt())
                    splitCount--
                }
                splitsTemp
            } else {
                null
            }
            val availableDeliveryMethods: ArrayList<PurchaseDelivery>? = if (source.readInt() != 0) {
                var availableDeliveryMethodsCount = source.readInt()
                val availableDeliveryMethodsTemp = ArrayList<PurchaseDelivery>(availableDeliveryMethodsCount)
                while (availableDeliveryMethodsCount != 0) {
                    availableDeliveryMethodsTemp.add(PurchaseDelivery.CREATOR.createFromParcel(source))
                    availableDeliveryMethodsCount--
                }
                availableDeliveryMethodsTemp
            } else {
                null
            }
            // The flag read here is the last value in the layout, so any field added later must be
            // appended on both sides after it.
            val marketSpecificFields: PurchaseSummaryMarketSpecificFields? = if (source.readInt() != 0) {
                PurchaseSummaryMarketSpecificFields.CREATOR.createFromParcel(source)
            } else {
                null
            }
            
            // A missing error list becomes an empty list, while splits and delivery methods stay
            // null when their flag was 0.
            return PurchaseSummaryResponse(
                purchase, meta, errors ?: ArrayList(), splits, availableDeliveryMethods, marketSpecificFields
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PurchaseSummaryResponse?>(size)
    }

    companion object {

        /**
         * Exposed as a static field because the Parcelable framework looks up CREATOR by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseSummaryResponse> = Creator()
    }
}
