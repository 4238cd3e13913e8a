/*
 * Carries a code with an optional event id and market slug, used as a Gson request body and as an
 * Android parcel. The reader takes fields in write order: code, then the event-id flag and value,
 * then the market slug.
 */
package com.galrotro.api.model.codes

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CodesRequestBody(
  val code: String,
  @SerializedName("event_id") val eventId: Long?,
  @SerializedName("market") val marketSlug: String?
) : Parcelable {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      writeString(code)

      // writeLong has no null form, so a 1/0 flag comes before the id; a null eventId writes only
      // 0 and no long.
      if (eventId != null) {
        writeInt(1)
        writeLong(eventId)
      } else {
        writeInt(0)
      }

      writeString(marketSlug)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<CodesRequestBody> = Creator()
  }

  class Creator : Parcelable.Creator<CodesRequestBody> {
    override fun createFromParcel(parcel: Parcel): CodesRequestBody {
      return CodesRequestBody(
        code = parcel.readString()!!,
        eventId = if (parcel.readInt() != 0) parcel.readLong() else null,
        marketSlug = parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<CodesRequestBody?> {
      return arrayOfNulls(size)
    }
  }
}
