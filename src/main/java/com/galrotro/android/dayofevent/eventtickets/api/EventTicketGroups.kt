/*
 * Holds a header, an optional display mode and an optional list of ticket groups, parsed by Gson
 * and passed as a Parcelable. writeToParcel stores the list as flag, count and then each group
 * written inline, stores the mode as a flag and then the enum name, and stores the header last.
 * Creator reads them back in the same order.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EventTicketGroups(
  val data: List<EventTicketGroup>? = null,
  @SerializedName("display_mode") val displayMode: EventTicketGroups.DisplayMode?,
  val header: String
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // A leading 1 marks a present value, 0 a null one
    if (this.data != null) {
      dest.writeInt(1)
      dest.writeInt(this.data.size)
      // Each group writes itself without type information, so the reader must call
      // EventTicketGroup.CREATOR directly instead of readParcelable.
      data.forEach { it.writeToParcel(dest, 0) }
    } else {
      dest.writeInt(0)
    }

    if (this.displayMode != null) {
      dest.writeInt(1)
      // The Kotlin constant name, such as "PASSES", is stored here rather than the JSON name
      // "passes", because valueOf needs it when reading.
      dest.writeString(this.displayMode.name)
    } else {
      dest.writeInt(0)
    }

    dest.writeString(this.header)
  }

  class Creator : Parcelable.Creator<EventTicketGroups> {
    override fun createFromParcel(source: Parcel): EventTicketGroups {
      val data: List<EventTicketGroup>? = when (source.readInt()) {
        0 -> null
        else -> {
          var dataSize = source.readInt()
          val dataArr = ArrayList<EventTicketGroup>(dataSize)
          while (dataSize != 0) {
            dataArr.add(EventTicketGroup.CREATOR.createFromParcel(source))
            dataSize -= 1
          }
          dataArr
        }
      }

      val displayMode: DisplayMode? = when (source.readInt()) {
        0 -> null
        else -> DisplayMode.valueOf(source.readString()!!)
      }

      // The header must be present, and the !! throws if a null string is read.
      val header: String = source.readString()!!

      return EventTicketGroups(data, displayMode, header)
    }
    override fun newArray(size: Int): Array<EventTicketGroups?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<EventTicketGroups> = Creator()
  }

  enum class DisplayMode {
    @SerializedName("single") SINGLE,
    @SerializedName("collapsed") COLLAPSED,
    @SerializedName("passes") PASSES
  }
}
