/*
 * Parcels a nullable list of Event for a GalroTroResponse whose meta type is PaginatedMeta.
 * writeToParcel writes a presence flag and the count, then each event through writeParcelable.
 * Creator reads them back in that order using this class's class loader.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.api.model.response.meta.PaginatedMeta
import com.galrotro.domain.common.model.event.Event

data class PaginatedEventsResponse(
  var events: MutableList<Event>? = ArrayList()
) : GalroTroResponse<PaginatedMeta>() {

  /**
   * Only events is parcelled; anything held by GalroTroResponse is not written here and comes back
   * unset after unparcelling.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    val events = events
    if (events != null) {
      writeInt(1)
      writeInt(events.size)
      for (event in events) {
        // writeParcelable records each event's class name ahead of its data, so the reading side
        // must use readParcelable rather than calling a creator directly, or the parcel would
        // misalign.
        writeParcelable(event, flags)
      }
    } else {
      writeInt(0)
    }
  }

  class Creator : Parcelable.Creator<PaginatedEventsResponse> {
    override fun createFromParcel(source: Parcel): PaginatedEventsResponse {
      val events: MutableList<Event>? = if (source.readInt() != 0) {
        val size = source.readInt()
        val list = ArrayList<Event>(size)
        repeat(size) {
          // The cast turns readParcelable's nullable result into Event, so a null entry in the
          // parcel would fail here.
          list.add(source.readParcelable<Event>(PaginatedEventsResponse::class.java.classLoader) as Event)
        }
        list
      } else {
        null
      }
      return PaginatedEventsResponse(events)
    }

    override fun newArray(size: Int): Array<PaginatedEventsResponse?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PaginatedEventsResponse> = Creator()
  }
}
