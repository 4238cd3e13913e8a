/*
 * Wraps the single image reference that Gson reads from the JSON key "default", in a form SgUser
 * can nest inside its own Parcel.
 */
package com.galrotro.domain.common.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SgUserImages(
    @field:SerializedName("default")
    @JvmField var defaultImage: String?
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Writes only this one string, so SgUser's reader consumes exactly one readString for the
     * nested object.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(defaultImage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SgUserImages> = object : Parcelable.Creator<SgUserImages> {
            override fun createFromParcel(source: Parcel): SgUserImages = SgUserImages(source.readString())
            override fun newArray(size: Int): Array<SgUserImages?> = arrayOfNulls(size)
        }
    }
}
