/*
 * Carries seven nullable strings about the app, device, OS and session, and parcels them as a flat
 * sequence of strings.
 */
package com.galrotro.api.model.auth

import android.os.Parcel
import android.os.Parcelable

data class AuthIdentifierInfo(
        @JvmField val appDeviceManufacturer: String?,
        @JvmField val appDeviceModel: String?,
        @JvmField val appDeviceUnique: String?,
        @JvmField val appOs: String?,
        @JvmField val appOsVersion: String?,
        @JvmField val appVersion: String?,
        @JvmField val sessionId: String?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Fields are written in declaration order, and createFromParcel passes its reads to the
     * constructor by position. Any reordering, added field or removed field here must be mirrored
     * there, or values end up in the wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so absent values come back as null
        // after the round trip.
        out.writeString(appDeviceManufacturer)
        out.writeString(appDeviceModel)
        out.writeString(appDeviceUnique)
        out.writeString(appOs)
        out.writeString(appOsVersion)
        out.writeString(appVersion)
        out.writeString(sessionId)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<AuthIdentifierInfo> {
            override fun createFromParcel(parcel: Parcel): AuthIdentifierInfo {
                return AuthIdentifierInfo(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AuthIdentifierInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
