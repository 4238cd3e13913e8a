/*
 * Models a discovery content entry that wraps a nested DiscoveryList plus meta, with Gson mapping
 * snake_case JSON keys such as data_type and list_key onto the fields. For Android parcels,
 * writeToParcel lays the fields out in a fixed order and the CREATOR reads them back in that same
 * order, so the two must change together. makeCopy returns a copy whose nested list and meta come
 * from their own copy methods.
 */
package com.galrotro.api.model.discovery.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.discovery.DiscoveryList

data class DiscoveryContentList @JvmOverloads constructor(
  override var id: String?,
  override var type: String?,

  @SerializedName("data_type")
  override var _dataType: String?,

  @SerializedName("style_type")
  override var _styleType: String?,

  var data: DiscoveryList?,

  var meta: DiscoveryContentMetaList? = DiscoveryContentMetaList(),

  @SerializedName("rank")
  override var _rank: Long? = 0,

  @SerializedName("parent_rank")
  override var _parentRank: Long? = 0,

  @SerializedName("list_key")
  var listKey: String?
) : DiscoveryContent(), Parcelable {
  override fun makeCopy(): DiscoveryContentList {
    // A plain data class copy would share data and meta with the original, so each is replaced by
    // the result of its own copy call. The String and Long fields are immutable and can be shared.
    return this.copy(data = data?.makeCopy(), meta = meta?.copy())
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Each nullable object or Long is preceded by an int flag: 1 when present and 0 when null, with
   * nothing else written for null. For example, _rank = 5 writes 1 then 5, while _rank = null
   * writes just 0.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(this.id)
    dest.writeString(this.type)
    dest.writeString(this._dataType)
    dest.writeString(this._styleType)
    val data = this.data
    if (data != null) {
      dest.writeInt(1)
      data.writeToParcel(dest, 0)
    } else {
      dest.writeInt(0)
    }
    val meta = this.meta
    if (meta != null) {
      dest.writeInt(1)
      meta.writeToParcel(dest, 0)
    } else {
      dest.writeInt(0)
    }
    if (this._rank != null) {
      dest.writeInt(1)
      dest.writeLong(this._rank!!)
    } else {
      dest.writeInt(0)
    }
    if (this._parentRank != null) {
      dest.writeInt(1)
      dest.writeLong(this._parentRank!!)
    } else {
      dest.writeInt(0)
    }
    dest.writeString(this.listKey)
  }

  companion object CREATOR : Parcelable.Creator<DiscoveryContentList> {
    override fun createFromParcel(parcel: Parcel): DiscoveryContentList {
      // Arguments are read in exactly the write order. A null meta read here is passed explicitly,
      // so it stays null rather than taking the DiscoveryContentMetaList() default.
      return DiscoveryContentList(
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          if (parcel.readInt() != 0) DiscoveryList.CREATOR.createFromParcel(parcel) else null,
          if (parcel.readInt() != 0) DiscoveryContentMetaList.CREATOR.createFromParcel(parcel) else null,
          if (parcel.readInt() != 0) parcel.readLong() else null,
          if (parcel.readInt() != 0) parcel.readLong() else null,
          parcel.readString())
    }

    override fun newArray(size: Int): Array<DiscoveryContentList?> {
      return arrayOfNulls(size)
    }
  }
}
