/*
 * Holds a list of transfers and the unverified counts, written into a Parcel by hand. Each
 * nullable field is written as a 1/0 presence flag followed by its payload. The list also carries
 * its size, so the Creator knows how many Transfer records to read back, in the same order.
 */
package com.galrotro.domain.common.model.transfers

import android.os.Parcel
import android.os.Parcelable

data class TransfersMeta(
    val transfers: List<Transfer>? = mutableListOf(),
    val transfersUnverifiedCount: TransfersUnverifiedCount? = TransfersUnverifiedCount()
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // A null list writes just 0, while an empty one writes 1 and then 0, so the two stay
            // distinct after reading back; two transfers write 1, 2 and then both records.
            transfers?.run {
                writeInt(1)
                writeInt(size)
                forEach { it.writeToParcel(dest, 0) }
            } ?: writeInt(0)
            transfersUnverifiedCount?.run {
                writeInt(1)
                transfersUnverifiedCount.writeToParcel(dest, 0)
            } ?: writeInt(0)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<TransfersMeta> {
        /**
         * Fields are read in exactly the write order, because any mismatch shifts every later
         * read.
         */
        override fun createFromParcel(source: Parcel) = TransfersMeta(
            transfers = if (source.readInt() != 0) MutableList(source.readInt()) { Transfer.CREATOR.createFromParcel(source) } else null,
            transfersUnverifiedCount = if (source.readInt() != 0) TransfersUnverifiedCount.CREATOR.createFromParcel(source) else null
        )

        override fun newArray(size: Int): Array<TransfersMeta?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransfersMeta> = Creator()
    }
}
