/*
 * Carries a transfer type and its UTC timestamp, which Gson fills from JSON and which is passed
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel must
 * agree on order: a presence int, then the enum name when present, then the date as a
 * Serializable.
 */
package com.galrotro.domain.common.model.transfers

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.android.gson.adapter.UtcIso8601DateTypeAdapter
import java.util.Date

data class TransferStatus(
    @JvmField var type: TransferType?,
    @JsonAdapter(UtcIso8601DateTypeAdapter::class)
    @SerializedName(value = "datetime_utc")
    @JvmField var statusDateUtc: Date?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // The type is stored by constant name behind a 1/0 flag, so a null type writes only 0.
            type?.run {
                writeInt(1)
                writeString(name)
            } ?: writeInt(0)
            writeSerializable(statusDateUtc)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<TransferStatus> {
        /**
         * valueOf throws IllegalArgumentException if the stored name matches no TransferType
         * constant.
         */
        override fun createFromParcel(source: Parcel) = TransferStatus(
            type = if (source.readInt() != 0) TransferType.valueOf(source.readString()!!) else null,
            statusDateUtc = source.readSerializable() as Date?
        )

        override fun newArray(size: Int): Array<TransferStatus?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferStatus> = Creator()
    }
}
