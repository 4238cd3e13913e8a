/*
 * Holds one checkout timeline step that Gson fills from snake_case JSON, parsing the timestamp
 * through UtcIso8601DateTypeAdapter. It also moves the step across Android parcels. writeToParcel
 * and Creator.createFromParcel share one field order with no tags, so changing either side alone
 * breaks reading.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.android.gson.adapter.UtcIso8601DateTypeAdapter
import java.util.Date

data class TimelineEntry(
  @JvmField var status: TimelineEntryStatus?,
  @JvmField @SerializedName("status_mood") var statusMood: TimelineEntryStatusMood?,
  @JvmField @SerializedName("display_title") var displayTitle: String?,
  @JvmField @SerializedName("display_message") var displayMessage: String?,
  @JsonAdapter(UtcIso8601DateTypeAdapter::class)
  @JvmField @SerializedName("datetime_utc") var datetimeUtc: Date = Date(),
  @JvmField @SerializedName("is_speculative") var isSpeculative: Boolean
) : Parcelable {

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // each enum is preceded by a presence flag
    if (status != null) {
      dest.writeInt(1)
      // Enums are written by name and restored with valueOf, so a name that no longer exists in
      // the enum throws IllegalArgumentException on read.
      dest.writeString(status!!.name)
    } else {
      dest.writeInt(0)
    }
    if (statusMood != null) {
      dest.writeInt(1)
      dest.writeString(statusMood!!.name)
    } else {
      dest.writeInt(0)
    }
    dest.writeString(displayTitle)
    dest.writeString(displayMessage)
    // The Date is written with Java serialization and cast back on read; the field is non-null, so
    // the cast always has a Date to work with.
    dest.writeSerializable(datetimeUtc)
    // Parcel has no boolean write here, so true is stored as 1 and false as 0; the reader treats
    // any nonzero value as true.
    dest.writeInt(if (isSpeculative) 1 else 0)
  }

  override fun describeContents() = 0

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<TimelineEntry> = Creator()
  }

  class Creator : Parcelable.Creator<TimelineEntry> {
    override fun createFromParcel(source: Parcel): TimelineEntry {
      // Reads in the same order as writeToParcel: flag and name, flag and name, title, message,
      // date, boolean. For example, a null status wrote only 0, so readInt returns 0 and no string
      // is read for it.
      return TimelineEntry(
        status = if (source.readInt() != 0) TimelineEntryStatus.valueOf(source.readString()!!) else null,
        statusMood = if (source.readInt() != 0) TimelineEntryStatusMood.valueOf(source.readString()!!) else null,
        displayTitle = source.readString(),
        displayMessage = source.readString(),
        datetimeUtc = source.readSerializable() as Date,
        isSpeculative = (source.readInt() != 0)
      )
    }

    override fun newArray(size: Int): Array<TimelineEntry?> {
      return arrayOfNulls(size)
    }
  }
}
