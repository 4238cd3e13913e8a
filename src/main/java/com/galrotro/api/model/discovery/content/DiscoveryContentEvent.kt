/*
 * Wraps an Event as discovery content, next to the common fields overridden from DiscoveryContent.
 * Gson maps the JSON keys named by SerializedName, and isTracking is marked SerializeExclude. The
 * parcel layout is four strings, the Event as a parcelable, the tracking flag as an int, and then
 * two flag-prefixed longs. createFromParcel reads these back in exactly the same order.
 */
package com.galrotro.api.model.discovery.content

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galrotro.android.gson.exclusion.SerializeExclude
import com.galrotro.domain.common.model.event.Event

data class DiscoveryContentEvent(
    override var id: String?,
    override var type: String?,

    @SerializedName("data_type")
    override var _dataType: String?,

    @SerializedName("style_type")
    override var _styleType: String?,

    var data: Event,
    @SerializeExclude
    var isTracking: Boolean = false,

    @SerializedName("rank")
    override var _rank: Long? = 0,

    @SerializedName("parent_rank")
    override var _parentRank: Long? = 0
): DiscoveryContent(), Parcelable {

    /**
     * copy() is shallow, so the copy and this object share one Event instance, and changes inside
     * it show through both.
     */
    override fun makeCopy(): DiscoveryContentEvent {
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
            // The flags are passed through to the Event, and the reader needs a class loader that
            // can find the Event class.
            it.writeParcelable(this.data, flags)
            // The Boolean is stored as 1 or 0, and the reader treats any non-zero value as true.
            it.writeInt(if (this.isTracking) 1 else 0)
            // Nullable longs are written as a presence flag followed by the value
            val rank = this._rank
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

    companion object CREATOR : Parcelable.Creator<DiscoveryContentEvent> {
        override fun createFromParcel(parcel: Parcel): DiscoveryContentEvent {
            return DiscoveryContentEvent(
                id = parcel.readString(),
                type = parcel.readString(),
                _dataType = parcel.readString(),
                _styleType = parcel.readString(),
                data = parcel.readParcelable<Event>(DiscoveryContentEvent::class.java.classLoader)!!,
                isTracking = parcel.readInt() != 0,
                _rank = if (parcel.readInt() != 0) parcel.readLong() else null,
                _parentRank = if (parcel.readInt() != 0) parcel.readLong() else null
            )
        }

        /**
         * Returns size null slots for the Parcelable framework to fill when it reads typed arrays.
         */
        override fun newArray(size: Int): Array<DiscoveryContentEvent?> {
            return arrayOfNulls(size)
        }
    }
}
