/*
 * Holds a discovery content item made only of the common fields it overrides from
 * DiscoveryContent. Gson fills those fields from JSON under the SerializedName keys, and the class
 * is passed between Android components as a Parcelable. writeToParcel writes the id, the type, the
 * data type, the style type, the rank and the parent rank, in that order. CREATOR.createFromParcel
 * must read them back in the same order, because a Parcel stores no field names.
 */
package com.galrotro.api.model.discovery.content

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DiscoveryContentDefault(
    /*
     * Abstract common properties
     */
    override var id: String?,
    override var type: String?,
    @SerializedName("data_type")
    override var _dataType: String?,
    @SerializedName("style_type")
    override var _styleType: String?,
    @SerializedName("rank")
    override var _rank: Long? = 0,
    @SerializedName("parent_rank")
    override var _parentRank: Long? = 0
): DiscoveryContent(), Parcelable {
    /**
     * The data-class copy() gives a new object with the same property values, so reassigning a var
     * on the copy leaves this object unchanged.
     */
    override fun makeCopy(): DiscoveryContentDefault {
        return this.copy()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.let {
            it.writeString(this.id)
            it.writeString(this.type)
            it.writeString(this._dataType)
            it.writeString(this._styleType)
            // Nullable longs are written as a presence flag followed by the value
            val rank = this._rank
            // For example, a rank of 5 writes int 1 and then long 5, while null writes only int 0,
            // so the reader checks the flag before reading a long.
            if (rank != null) {
                it.writeInt(1)
                it.writeLong(rank)
            } else {
                it.writeInt(0)
            }
            val parentRank = this._parentRank
            if (parentRank != null) {
                it.writeInt(1)
                it.writeLong(parentRank)
            } else {
                it.writeInt(0)
            }
        }
    }

    companion object CREATOR: Parcelable.Creator<DiscoveryContentDefault> {
        override fun createFromParcel(parcel: Parcel): DiscoveryContentDefault {
            // A null rank read back stays null rather than the default 0, because the named
            // argument replaces the default.
            return DiscoveryContentDefault(
                id = parcel.readString(),
                type = parcel.readString(),
                _dataType = parcel.readString(),
                _styleType = parcel.readString(),
                _rank = if (parcel.readInt() != 0) parcel.readLong() else null,
                _parentRank = if (parcel.readInt() != 0) parcel.readLong() else null
            )
        }

        override fun newArray(size: Int): Array<DiscoveryContentDefault?> {
            return arrayOfNulls(size)
        }
    }
}
