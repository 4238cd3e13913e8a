/*
 * Holds the click id, redirect URL and expected commission that Gson maps from click_id,
 * redirect_url and expected_commission, and parcels them in a fixed order.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Contains a click id, expected commission and a redirect url for an event
 *
 */

data class EventClickResponse(
    @JvmField @SerializedName("click_id") var clickId: Long,
    @JvmField @SerializedName("redirect_url") var redirectUrl: String?,
    @JvmField @SerializedName("expected_commission") var expectedCommission: BigDecimal?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The order must match createFromParcel: a long, then a string, then a serialized value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(clickId)
        dest.writeString(redirectUrl)
        // BigDecimal is Serializable, so it goes through Java serialization, and a null commission
        // is written as null too.
        dest.writeSerializable(expectedCommission)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventClickResponse> = object : Parcelable.Creator<EventClickResponse> {
            // The cast is to a nullable type, so a null read back does not throw.
            override fun createFromParcel(source: Parcel): EventClickResponse =
                EventClickResponse(source.readLong(), source.readString(), source.readSerializable() as BigDecimal?)
            override fun newArray(size: Int): Array<EventClickResponse?> = arrayOfNulls(size)
        }
    }
}
