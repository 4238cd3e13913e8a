/*
 * Carries a purchase API response, with Gson names for its JSON keys and Parcelable support for
 * Android. writeToParcel writes the fields in declaration order, and Creator.createFromParcel
 * reads them back in that same order, so adding or reordering a field means changing both. Access
 * token, purchases, delivery methods and market fields are written with their own writeToParcel
 * and rebuilt through their CREATOR. Meta and errors go through writeParcelable and
 * readParcelable.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galrotro.android.gson.exclusion.SerializeExclude
import com.galrotro.api.model.auth.AccessToken
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.response.meta.Meta

data class PurchaseResponse(
    @JvmField @SerializedName("access_token") var accessToken: AccessToken?,
    @JvmField var purchases: MutableList<Purchase>? = mutableListOf(),
    @JvmField @SerializedName("transfer_initiation") var transferInitiation: Boolean?,
    @SerializeExclude override val meta: Meta?,
    @SerializeExclude override val errors: MutableList<ApiError> = mutableListOf(),
    @SerializeExclude override val splits: MutableList<Int>? = mutableListOf(),
    @SerializedName("delivery_methods") override val availableDeliveryMethods: MutableList<PurchaseDelivery>? = mutableListOf(),
    @SerializedName("market_specific_fields") override val marketSpecificFields: PurchaseSummaryMarketSpecificFields?
) : Parcelable, PurchaseApiResponse {
    /**
     * This is null when purchases is null; on an empty list, get(0) throws
     * IndexOutOfBoundsException.
     */
    override val purchase: Purchase?
        get() = purchases?.get(0)


    override fun describeContents(): Int = 0

    // Nullable values and lists are preceded by a 1/0 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            accessToken?.let {
                writeInt(1)
                // The token is written inline without a class name, so the reader must call
                // AccessToken.CREATOR directly rather than readParcelable.
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
            purchases?.let {
                writeInt(1)
                // The count comes right after the flag; for example, two purchases give 1, 2, and
                // then each purchase's own fields.
                writeInt(it.size)
                it.forEach { item ->
                    item.writeToParcel(this, 0)
                }
            } ?: writeInt(0)
            transferInitiation?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
            // No presence flag here: writeParcelable records null or the class itself, which
            // readParcelable with a class loader expects.
            writeParcelable(meta, flags)
            // errors has a non-null type, so this branch always writes 1.
            errors?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { item ->
                    writeParcelable(item, flags)
                }
            } ?: writeInt(0)
            splits?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { value ->
                    writeInt(value)
                }
            } ?: writeInt(0)
            availableDeliveryMethods?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { item ->
                    item.writeToParcel(this, 0)
                }
            } ?: writeInt(0)
            // This is the last value written, so anything appended after it must also be read
            // after marketSpecificFields.
            marketSpecificFields?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<PurchaseResponse> {
        override fun createFromParcel(source: Parcel): PurchaseResponse {
            // run makes the Parcel the receiver, so each bare readInt pulls the next value in
            // write order.
            return source.run {
                PurchaseResponse(
                    accessToken = if (readInt() != 0) AccessToken.CREATOR.createFromParcel(this) else null,
                    purchases = if (readInt() != 0) {
                        val size = readInt()
                        mutableListOf<Purchase>().apply {
                            // size downTo 1 loops exactly size times, and a size of 0 gives an
                            // empty list.
                            for (i in size downTo 1) {
                                // Inside apply, plain this is the list being filled, so this@run
                                // is needed to pass the Parcel.
                                add(Purchase.CREATOR.createFromParcel(this@run))
                            }
                        }
                    } else null,
                    transferInitiation = if (readInt() != 0) readInt() != 0 else null,
                    meta = source.readParcelable(PurchaseResponse::class.java.classLoader),
                    errors = if (readInt() != 0) {
                        // A 0 flag yields an empty list rather than null, because errors is
                        // non-nullable.
                        val size = readInt()
                        mutableListOf<ApiError>().let {
                            for (i in size downTo 1) {
                                // The !! relies on the writer having stored only non-null ApiError
                                // items.
                                it.add(readParcelable(PurchaseResponse::class.java.classLoader)!!)
                            }
                            it
                        }
                    } else mutableListOf(),
                    splits = if (readInt() != 0) {
                        val size = readInt()
                        mutableListOf<Int>().let {
                            for (i in size downTo 1) {
                                it.add(readInt())
                            }
                            it
                        }
                    } else null,
                    availableDeliveryMethods = if (readInt() != 0) {
                        val size = readInt()
                        mutableListOf<PurchaseDelivery>().let {
                            for (i in size downTo 1) {
                                // let does not change the receiver, so this@run and plain this
                                // both refer to the Parcel here.
                                it.add(PurchaseDelivery.CREATOR.createFromParcel(this@run))
                            }
                            it
                        }
                    } else null,
                    marketSpecificFields = if (readInt() != 0)
                        PurchaseSummaryMarketSpecificFields.CREATOR.createFromParcel(this) else null
                )
            }
        }

        override fun newArray(size: Int): Array<PurchaseResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<PurchaseResponse> = Creator()
    }
}
