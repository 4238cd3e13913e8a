/*
 * Wraps a Venue as one discovery content entry, read by Gson and carried between Android
 * components as a Parcelable. writeToParcel writes the strings, the venue, a tracking int and the
 * flagged ranks. Creator reads them back in that same order, so the two must change together.
 */
package com.galrotro.api.model.discovery.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.android.gson.exclusion.SerializeExclude
import com.galrotro.domain.common.model.venue.Venue

/**
 * Discovery content wrapper object for content which is represented by an venue.
 */
data class DiscoveryContentVenue(
    override var id: String?,
    override var type: String?,
    @SerializedName("data_type")
    override var _dataType: String?,
    @SerializedName("style_type")
    override var _styleType: String?,
    var data: Venue,
    @SerializeExclude
    var isTracking: Boolean = false,
    @SerializedName("rank")
    override var _rank: Long? = 0,
    @SerializedName("parent_rank")
    override var _parentRank: Long? = 0,
) : DiscoveryContent(), Parcelable {

    /**
     * The data-class copy is shallow, so the copy shares the same Venue instance.
     */
    override fun makeCopy(): DiscoveryContentVenue = copy()

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(_dataType)
        parcel.writeString(_styleType)
        // data is non-null, so no presence flag is written. The reader asserts the venue back as
        // non-null.
        parcel.writeParcelable(data, flags)
        // The Boolean is stored as 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (isTracking) 1 else 0)
        // Each rank is written as a flag and then a long, so a null rank comes back as null rather
        // than 0.
        if (_rank != null) {
            parcel.writeInt(1)
            parcel.writeLong(_rank!!)
        } else {
            parcel.writeInt(0)
        }
        if (_parentRank != null) {
            parcel.writeInt(1)
            parcel.writeLong(_parentRank!!)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<DiscoveryContentVenue> {
        override fun createFromParcel(`in`: Parcel): DiscoveryContentVenue {
            // readParcelable is given this class's class loader to locate Venue's creator.
            return DiscoveryContentVenue(
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readParcelable<Venue>(DiscoveryContentVenue::class.java.classLoader)!!,
                `in`.readInt() != 0,
                if (`in`.readInt() != 0) `in`.readLong() else null,
                if (`in`.readInt() != 0) `in`.readLong() else null
            )
        }

        override fun newArray(size: Int): Array<DiscoveryContentVenue?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscoveryContentVenue> = Creator()
    }
}
