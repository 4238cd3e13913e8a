/*
 * Describes a banner item in discovery content, carrying BannerData and optional meta alongside
 * the shared id, type and rank fields. writeToParcel emits fields in a fixed order and CREATOR
 * reads them back in that same order, so adding or reordering a field means changing both sides
 * together.
 */
package com.galrotro.api.model.discovery.content

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.response.BannerData

/**
 * Describes a banner to display
 */
data class DiscoveryContentBanner @JvmOverloads constructor(
  override var id: String?,
  override var type: String?,
  @SerializedName("data_type") override var _dataType: String?,
  @SerializedName("style_type") override var _styleType: String?,
  var data: BannerData,
  var meta: DiscoveryContentMeta? = DiscoveryContentMeta(),
  @SerializedName("rank") override var _rank: Long? = 0,
  @SerializedName("parent_rank") override var _parentRank: Long? = 0
) : DiscoveryContent(), Parcelable {

  /**
   * Uses the data-class copy, which is shallow: data and meta are shared with the original.
   */
  override fun makeCopy(): DiscoveryContent = this.copy()

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(this.id)
    dest.writeString(this.type)
    dest.writeString(this._dataType)
    dest.writeString(this._styleType)
    // data is non-null, so it is written without a presence marker, unlike meta and the ranks
    // below.
    data.writeToParcel(dest, 0)
    val meta = this.meta
    if (meta != null) {
      dest.writeInt(1)
      meta.writeToParcel(dest, 0)
    } else {
      dest.writeInt(0)
    }
    // Each nullable Long is written as a 1 flag then the value, or a lone 0. A null _rank
    // therefore round-trips as null, while rank still reports 0.
    val rank = this._rank
    if (rank != null) {
      dest.writeInt(1)
      dest.writeLong(rank)
    } else {
      dest.writeInt(0)
    }
    val parentRank = this._parentRank
    if (parentRank != null) {
      dest.writeInt(1)
      dest.writeLong(parentRank)
    } else {
      dest.writeInt(0)
    }
  }

  override fun describeContents() = 0

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DiscoveryContentBanner> = object : Parcelable.Creator<DiscoveryContentBanner> {
      override fun createFromParcel(source: Parcel): DiscoveryContentBanner = DiscoveryContentBanner(
        id = source.readString(),
        type = source.readString(),
        _dataType = source.readString(),
        _styleType = source.readString(),
        data = BannerData.CREATOR.createFromParcel(source),
        meta = if (source.readInt() != 0) DiscoveryContentMeta.CREATOR.createFromParcel(source) else null,
        _rank = if (source.readInt() != 0) source.readLong() else null,
        _parentRank = if (source.readInt() != 0) source.readLong() else null
      )

      override fun newArray(size: Int): Array<DiscoveryContentBanner?> = arrayOfNulls(size)
    }
  }
}
