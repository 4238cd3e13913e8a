/*
 * Carries the user fields returned in an auth error, plus an optional nested image holder. Gson
 * reads them from JSON, and they are passed between Android components as Parcelables. The id and
 * images fields have no SerializedName, so Gson matches them by their field names. UserInfo writes
 * its five strings, then the id, then a presence flag and the image. UserInfoImage writes its
 * single string. Each CREATOR reads back in exactly that order, so any change to a writeToParcel
 * must be mirrored in the matching reader.
 */
package com.galrotro.api.model.error.auth

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserInfo(
    @JvmField
    @SerializedName("username")
    var userName: String?,
    @JvmField
    @SerializedName("first_name")
    var firstName: String?,
    @JvmField
    @SerializedName("last_name")
    var lastName: String?,
    @JvmField
    @SerializedName("short_full_name")
    var shortFullName: String?,
    @JvmField
    @SerializedName("full_name")
    var fullName: String?,
    @JvmField
    var id: Int,
    @JvmField
    var images: UserInfoImage?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userName)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(shortFullName)
        dest.writeString(fullName)
        dest.writeInt(id)
        // Nested objects get a flag and strings do not: writeString handles null, but the image's
        // own writeToParcel cannot be called on null.
        if (images != null) {
            dest.writeInt(1)
            images!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = object : Parcelable.Creator<UserInfo> {
            // Arguments are read in constructor order, which matches the write order. A flag of 0
            // means nothing follows it, so the image reader is skipped and images stays null.
            override fun createFromParcel(`in`: Parcel): UserInfo {
                return UserInfo(
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readInt(),
                    if (`in`.readInt() != 0) UserInfoImage.CREATOR.createFromParcel(`in`) else null
                )
            }

            override fun newArray(size: Int): Array<UserInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Wraps one image string. It has no SerializedName, so Gson reads it from the JSON key
     * defaultImage.
     */
    data class UserInfoImage(
        @JvmField
        var defaultImage: String?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(defaultImage)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UserInfoImage> = object : Parcelable.Creator<UserInfoImage> {
                override fun createFromParcel(`in`: Parcel): UserInfoImage {
                    return UserInfoImage(
                        `in`.readString()
                    )
                }

                override fun newArray(size: Int): Array<UserInfoImage?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
