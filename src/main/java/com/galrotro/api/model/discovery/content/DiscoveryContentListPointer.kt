/*
 * Models a discovery content entry that points to a list through a non-null DiscoveryListResource
 * instead of holding the list itself, with Gson keys mapped onto the fields. writeToParcel and the
 * CREATOR write and read the fields in the same fixed order for passing through Android parcels,
 * so any field change must be made on both sides.
 */
package com.galrotro.api.model.discovery.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.discovery.DiscoveryListResource

data class DiscoveryContentListPointer @JvmOverloads constructor(
  override var id: String?,
  override var type: String?,

  @SerializedName("data_type")
  override var _dataType: String?,

  @SerializedName("style_type")
  override var _styleType: String?,

  var data: DiscoveryListResource,

  @SerializedName("rank")
  override var _rank: Long? = 0,

  @SerializedName("parent_rank")
  override var _parentRank: Long? = 0
) : DiscoveryContent(), Parcelable {
  override fun makeCopy(): DiscoveryContentListPointer {
    // The copy is shallow, so it shares the same DiscoveryListResource instance with the original.
    return this.copy()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(this.id)
    parcel.writeString(this.type)
    parcel.writeString(this._dataType)
    parcel.writeString(this._styleType)
    // Because data is non-null, it is written with no presence flag. The reader calls
    // DiscoveryListResource.CREATOR directly at the matching position.
    this.data.writeToParcel(parcel, 0)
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

  companion object CREATOR : Parcelable.Creator<DiscoveryContentListPointer> {
    /**
     * The rank fields use the 1/0 flag written above. A 0 flag yields null, not the constructor
     * default of 0.
     */
    override fun createFromParcel(parcel: Parcel): DiscoveryContentListPointer {
      return DiscoveryContentListPointer(
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          DiscoveryListResource.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() != 0) parcel.readLong() else null,
          if (parcel.readInt() != 0) parcel.readLong() else null)
    }

    override fun newArray(size: Int): Array<DiscoveryContentListPointer?> {
      return arrayOfNulls(size)
    }
  }
}
