/*
 * Holds one trending-item entry of a discovery feed, read by Gson from snake_case keys and carried
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel are a
 * matched pair. The four strings go first, then each nullable field is preceded by an int flag
 * that is 1 when present and 0 when null, and the reader takes flags and values in exactly that
 * order. The companion CREATOR is the static field Parcel uses to rebuild the object.
 */
package com.galrotro.api.model.discovery.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.response.TrendingItemData

/**
 * Discovery content wrapper object for content which is represented by an trending item.
 */
data class DiscoveryContentTrendingItem(
    override var id: String?,
    override var type: String?,
    @SerializedName("data_type")
    override var _dataType: String?,
    @SerializedName("style_type")
    override var _styleType: String?,
    var data: TrendingItemData?,
    var meta: DiscoveryContentMeta? = DiscoveryContentMeta(),
    @SerializedName("rank")
    override var _rank: Long? = 0,
    @SerializedName("parent_rank")
    override var _parentRank: Long? = 0,
) : DiscoveryContent(), Parcelable {

    /**
     * copy() is the data-class shallow copy, so the original and the copy share the same data and
     * meta objects.
     */
    override fun makeCopy(): DiscoveryContent = copy()

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(_dataType)
        parcel.writeString(_styleType)
        // A 1 flag tells createFromParcel that a TrendingItemData follows. A 0 means nothing
        // follows and the field is restored as null, even for meta, whose constructor default is
        // non-null.
        if (data != null) {
            parcel.writeInt(1)
            data?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (meta != null) {
            parcel.writeInt(1)
            meta?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // The flag lets a null rank come back as null instead of 0. For example, rank 5 is written
        // as 1 and then 5, while a null rank is written as a single 0.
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

    class Creator : Parcelable.Creator<DiscoveryContentTrendingItem> {
        override fun createFromParcel(`in`: Parcel): DiscoveryContentTrendingItem {
            // The reads must follow writeToParcel field by field, because reordering either side
            // misaligns every later value.
            return DiscoveryContentTrendingItem(
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                if (`in`.readInt() != 0) TrendingItemData.CREATOR.createFromParcel(`in`) else null,
                if (`in`.readInt() != 0) DiscoveryContentMeta.CREATOR.createFromParcel(`in`) else null,
                if (`in`.readInt() != 0) `in`.readLong() else null,
                if (`in`.readInt() != 0) `in`.readLong() else null,
            )
        }

        override fun newArray(size: Int): Array<DiscoveryContentTrendingItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscoveryContentTrendingItem> = Creator()
    }
}
