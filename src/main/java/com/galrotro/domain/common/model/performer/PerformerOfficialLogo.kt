/*
 * Wraps a single optional logo URL. The URL is parcelled as one string, so writeToParcel and
 * CREATOR each handle exactly that one value.
 */
package com.galrotro.domain.common.model.performer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A performer's official logo; Performer.smallImage prefers [smallImageUrl] when it is not blank.
 */
data class PerformerOfficialLogo(
    @SerializedName("small_image_url") @JvmField var smallImageUrl: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(smallImageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PerformerOfficialLogo> = object : Parcelable.Creator<PerformerOfficialLogo> {
            // readString returns null for a logo that was written without a URL.
            override fun createFromParcel(source: Parcel): PerformerOfficialLogo = PerformerOfficialLogo(source.readString())

            override fun newArray(size: Int): Array<PerformerOfficialLogo?> = arrayOfNulls(size)
        }
    }
}
