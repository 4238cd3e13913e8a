/*
 * Describes a purchase's order status, display text, message and UTC timestamp as read from JSON
 * by Gson. The timestamp is parsed by UtcIso8601DateTypeAdapter, and status strings map to
 * OrderStatus constants through SerializedName. It is Parcelable, and writeToParcel and
 * Creator.createFromParcel must keep the same field order.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.android.gson.adapter.UtcIso8601DateTypeAdapter

import java.util.Date

data class PurchaseStatus(
    @JvmField var status: OrderStatus?,
    @JvmField @SerializedName("display_status") var displayStatus: String?,
    @JvmField var message: String?,
    @JvmField @SerializedName("datetime_utc") @JsonAdapter(UtcIso8601DateTypeAdapter::class) var dateTime: Date?
) : Parcelable {
    enum class OrderStatus {
        @SerializedName("pending") PENDING,
        @SerializedName("confirmed") CONFIRMED,
        @SerializedName("rejected") REJECTED,
        @SerializedName("exception") EXCEPTION,
        @SerializedName("unavailable") UNAVAILABLE,
        @SerializedName("unsupported") UNSUPPORTED
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            status?.let {
                writeInt(1)
                // The enum is stored as its constant name after a 1 flag and restored with
                // valueOf, which throws if the name is not one of the constants.
                writeString(it.name)
            } ?: writeInt(0)
            writeString(displayStatus)
            writeString(message)
            // The Date goes through Java serialization, and writeSerializable handles null itself,
            // so there is no presence flag.
            writeSerializable(dateTime)
        }
    }

    class Creator : Parcelable.Creator<PurchaseStatus> {
        override fun createFromParcel(source: Parcel): PurchaseStatus {
            return source.run {
                PurchaseStatus(
                    status = if (readInt() != 0) OrderStatus.valueOf(readString()!!) else null,
                    displayStatus = readString(),
                    message = readString(),
                    dateTime = readSerializable() as Date?
                )
            }
        }

        override fun newArray(size: Int): Array<PurchaseStatus?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<PurchaseStatus> = Creator()
    }
}
