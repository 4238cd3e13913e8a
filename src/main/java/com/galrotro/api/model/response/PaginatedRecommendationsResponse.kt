/*
 * Parcels a nullable list of Recommendation for a GalroTroResponse typed with PaginatedMeta, and
 * writeToParcel writes only that list. The list is encoded as a 1/0 presence flag, the size, then
 * each recommendation's own fields with no class header. Creator reads back the same sequence.
 */
package com.galrotro.api.model.response

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.Recommendation
import com.galrotro.api.model.response.meta.PaginatedMeta

data class PaginatedRecommendationsResponse(
  var recommendations: MutableList<Recommendation>? = ArrayList()
) : GalroTroResponse<PaginatedMeta>() {

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    val recommendations = recommendations
    if (recommendations != null) {
      writeInt(1)
      // For example, two recommendations write 1, then 2, then both bodies. A null list writes
      // only 0 and is rebuilt as null.
      writeInt(recommendations.size)
      for (recommendation in recommendations) {
        recommendation.writeToParcel(this, 0)
      }
    } else {
      writeInt(0)
    }
  }

  class Creator : Parcelable.Creator<PaginatedRecommendationsResponse> {
    override fun createFromParcel(source: Parcel): PaginatedRecommendationsResponse {
      val recommendations: MutableList<Recommendation>? = if (source.readInt() != 0) {
        val size = source.readInt()
        val list = ArrayList<Recommendation>(size)
        // The bodies carry no class header, so the parcelize creator for Recommendation reads each
        // one in place, consuming exactly what its writeToParcel wrote.
        repeat(size) { list.add(parcelableCreator<Recommendation>().createFromParcel(source)) }
        list
      } else {
        null
      }
      return PaginatedRecommendationsResponse(recommendations)
    }

    override fun newArray(size: Int): Array<PaginatedRecommendationsResponse?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PaginatedRecommendationsResponse> = Creator()
  }
}
