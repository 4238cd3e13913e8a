/*
 * A discovery content item carrying optional prompt data and an optional DiscoveryContentMeta,
 * sent across an Android Parcel. Every nullable non-string field is written as an int presence
 * marker followed by its value, and CREATOR reads those markers in the same order to decide
 * whether to rebuild each part. Both nested objects are written inline through their own
 * writeToParcel, so no class name is stored and the reader calls their CREATORs directly.
 */
package com.galrotro.api.model.discovery.content

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.response.PromptData

data class DiscoveryContentPrompt @JvmOverloads constructor(
    override var id: String?,
    override var type: String?,
    @SerializedName("data_type")
    override var _dataType: String?,
    @SerializedName("style_type")
    override var _styleType: String?,
    var data: PromptData?,
    var meta: DiscoveryContentMeta? = DiscoveryContentMeta(),
    @SerializedName("rank")
    override var _rank: Long? = 0L,
    @SerializedName("parent_rank")
    override var _parentRank: Long? = 0L
) : DiscoveryContent(), Parcelable {

    /**
     * Returns a shallow copy, so the data and meta objects are shared with the original.
     */
    override fun makeCopy(): DiscoveryContent {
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
        // The elvis branch runs only when data is null, because the let block returns Unit, which
        // is never null, so the 0 marker is never written after a 1.
        data?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)

        meta?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)

        _rank?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)

        _parentRank?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscoveryContentPrompt> =
            object : Parcelable.Creator<DiscoveryContentPrompt> {
                override fun createFromParcel(source: Parcel): DiscoveryContentPrompt {
                    return DiscoveryContentPrompt(
                        id = source.readString(),
                        type = source.readString(),
                        _dataType = source.readString(),
                        _styleType = source.readString(),
                        data = if (source.readInt() != 0) PromptData.CREATOR.createFromParcel(source) else null,
                        meta = if (source.readInt() != 0) DiscoveryContentMeta.CREATOR.createFromParcel(source) else null,
                        _rank = if (source.readInt() != 0) source.readLong() else null,
                        _parentRank = if (source.readInt() != 0) source.readLong() else null
                    )
                }

                override fun newArray(size: Int): Array<DiscoveryContentPrompt?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
