/*
 * Describes one experiment's name, bucket and participation flag, as Gson maps them from JSON
 * where the flag arrives as should_participate. It round-trips them through a Parcel as two
 * strings followed by an int.
 */
package com.galrotro.api.model.response.meta

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MetaExperiment(
    var name: String?,
    var bucket: String?,
    @SerializedName("should_participate")
    var shouldParticipate: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(bucket)
        // The flag is stored as 1 or 0, and createFromParcel treats any nonzero int as true.
        dest.writeInt(if (shouldParticipate) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MetaExperiment> = object : Parcelable.Creator<MetaExperiment> {
            override fun createFromParcel(source: Parcel): MetaExperiment {
                return MetaExperiment(source.readString(), source.readString(), 0 != source.readInt())
            }

            override fun newArray(size: Int): Array<MetaExperiment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
