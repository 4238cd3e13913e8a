/*
 * A discovery content item that carries a Performer, flattened to and from an Android Parcel.
 * writeToParcel writes the four nullable strings, the performer, a tracking flag, then each
 * nullable rank as a presence int followed by its long, and CREATOR reads the same sequence back.
 * makeCopy returns a shallow data-class copy, so the copy and the original share one Performer
 * instance.
 */
package com.galrotro.api.model.discovery.content

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galrotro.android.gson.exclusion.SerializeExclude
import com.galrotro.domain.common.model.performer.Performer

data class DiscoveryContentPerformer @JvmOverloads constructor(
    override var id: String?,
    override var type: String?,
    @SerializedName("data_type")
    override var _dataType: String?,
    @SerializedName("style_type")
    override var _styleType: String?,
    var data: Performer,
    @SerializeExclude
    var isTracking: Boolean = false,
    @SerializedName("rank")
    override var _rank: Long? = 0,
    @SerializedName("parent_rank")
    override var _parentRank: Long? = 0
) : DiscoveryContent(), Parcelable {

    override fun makeCopy(): DiscoveryContentPerformer {
        return copy()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.type)
        dest.writeString(this._dataType)
        dest.writeString(this._styleType)
        // writeParcelable also records the performer's class name, so the reader must use
        // readParcelable with a class loader rather than calling a CREATOR directly.
        dest.writeParcelable(this.data, flags)
        // The boolean travels as 1 or 0, and any non-zero value reads back as true.
        dest.writeInt(if (this.isTracking) 1 else 0)
        val _rank = this._rank
        // A 1 marker then the value, or a lone 0, keeps a null rank null instead of turning it
        // into 0; for example, a rank of 5 writes 1, 5 and reads back 5.
        if (_rank != null) {
            dest.writeInt(1)
            dest.writeLong(_rank)
        } else {
            dest.writeInt(0)
        }
        val _parentRank = this._parentRank
        if (_parentRank != null) {
            dest.writeInt(1)
            dest.writeLong(_parentRank)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscoveryContentPerformer> =
            object : Parcelable.Creator<DiscoveryContentPerformer> {
                override fun createFromParcel(source: Parcel): DiscoveryContentPerformer {
                    return DiscoveryContentPerformer(
                        id = source.readString(),
                        type = source.readString(),
                        _dataType = source.readString(),
                        _styleType = source.readString(),
                        data = source.readParcelable<Performer>(DiscoveryContentPerformer::class.java.classLoader)!!,
                        isTracking = source.readInt() != 0,
                        _rank = if (source.readInt() != 0) source.readLong() else null,
                        _parentRank = if (source.readInt() != 0) source.readLong() else null
                    )
                }

                override fun newArray(size: Int): Array<DiscoveryContentPerformer?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
