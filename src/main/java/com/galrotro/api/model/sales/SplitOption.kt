/*
 * Holds the text fields and default flag of one split option, mapped from JSON keys by Gson and
 * moved between Android components as a Parcelable. writeToParcel writes the five nullable strings
 * and then the flag, and createFromParcel reads them back in exactly that order, so a new field
 * must be added to both in step.
 */
package com.galrotro.api.model.sales

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SplitOption(
        @SerializedName("annotation_text")
        @JvmField
        var annotationText: String?,

        @JvmField
        var type: String?,

        @JvmField
        var description: String?,

        @JvmField
        var label: String?,

        @SerializedName("short_description")
        @JvmField
        var shortDescription: String?,

        @SerializedName("default")
        @JvmField
        var isDefault: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(annotationText)
        parcel.writeString(type)
        parcel.writeString(description)
        parcel.writeString(label)
        parcel.writeString(shortDescription)
        // The flag is written as 1 for true and 0 for false, and the reader treats any nonzero
        // value as true.
        parcel.writeInt(if (isDefault) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SplitOption> {
        override fun createFromParcel(`in`: Parcel): SplitOption {
            val annotationText = `in`.readString()
            val type = `in`.readString()
            val description = `in`.readString()
            val label = `in`.readString()
            val shortDescription = `in`.readString()
            val isDefault = `in`.readInt() != 0

            return SplitOption(annotationText, type, description, label, shortDescription, isDefault)
        }

        override fun newArray(size: Int): Array<SplitOption?> {
            return arrayOfNulls(size)
        }

    }
}
