/*
 * Holds the experiments attached to discovery content and parcels them as a count followed by each
 * experiment in list order.
 */
package com.galrotro.api.model.discovery.content

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.response.meta.MetaExperiment

data class DiscoveryContentMeta(
  override var experiments: List<MetaExperiment> = listOf()
) : DiscoveryContentMetaSealed() {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(this.experiments.size)
    this.experiments.forEach {
      it.writeToParcel(dest, 0)
    }
  }

  companion object CREATOR : Parcelable.Creator<DiscoveryContentMeta> {
    override fun createFromParcel(parcel: Parcel): DiscoveryContentMeta {
      // Reads the count first, then that many experiments in order. A count of 0, written for an
      // empty list, yields an empty list.
      val size = parcel.readInt()
      val experiments = arrayListOf<MetaExperiment>()
      repeat(size) {
        experiments.add(MetaExperiment.CREATOR.createFromParcel(parcel))
      }
      return DiscoveryContentMeta(experiments)
    }

    override fun newArray(size: Int): Array<DiscoveryContentMeta?> {
      return arrayOfNulls(size)
    }
  }
}
