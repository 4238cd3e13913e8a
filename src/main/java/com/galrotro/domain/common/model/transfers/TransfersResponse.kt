/*
 * Response body holding a Meta, a mutable list of transfers and the unverified counts read from
 * the JSON key "unverified_counts". Meta goes through writeParcelable, which records its class
 * name, so the Creator reads it back with this class's loader. The list and the counts use the
 * same 1/0 flag and size scheme as TransfersMeta.
 */
package com.galrotro.domain.common.model.transfers

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.response.meta.Meta

data class TransfersResponse(
    var meta: Meta?,
    var transfers: MutableList<Transfer>?,
    @SerializedName(
        value = "unverified_counts"
    ) var transfersUnverifiedCount: TransfersUnverifiedCount?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // writeParcelable passes on the incoming flags, while each Transfer below is written
            // with 0.
            writeParcelable(meta, flags)
            transfers?.run {
                writeInt(1)
                writeInt(size)
                forEach { it.writeToParcel(dest, 0) }
            } ?: writeInt(0)
            transfersUnverifiedCount?.run {
                writeInt(1)
                transfersUnverifiedCount?.writeToParcel(dest, 0)
            } ?: writeInt(0)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<TransfersResponse> {
        /**
         * The read order mirrors writeToParcel: meta, then the list flag, size and items, then the
         * counts flag and the counts.
         */
        override fun createFromParcel(source: Parcel) = TransfersResponse(
            meta = source.readParcelable(TransfersResponse::class.java.classLoader),
            transfers = if (source.readInt() != 0) MutableList(source.readInt()) { Transfer.CREATOR.createFromParcel(source) } else null,
            transfersUnverifiedCount = if (source.readInt() != 0) TransfersUnverifiedCount.CREATOR.createFromParcel(source) else null
        )

        override fun newArray(size: Int): Array<TransfersResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransfersResponse> = Creator()
    }
}
