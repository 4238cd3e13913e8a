/*
 * Parcels a single integer field so the response can pass between Android components.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Defaults to 0 when built without a value; since every parameter has a default, the data class
 * also gets a no-argument constructor.
 */
data class DeviceInfoResponse(var ignored: Int = 0) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ignored)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceInfoResponse> = object : Parcelable.Creator<DeviceInfoResponse> {
            override fun createFromParcel(parcel: Parcel): DeviceInfoResponse {
                return DeviceInfoResponse(parcel.readInt())
            }

            override fun newArray(size: Int): Array<DeviceInfoResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
