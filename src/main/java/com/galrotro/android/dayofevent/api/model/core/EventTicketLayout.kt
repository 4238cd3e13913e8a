package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EventTicketLayout(
  val list: List<EventTicketDisplayInfoLayout>
) : Parcelable {

  // First known layout in the list, falling back to NO_IMAGE when there is none
  val primary: EventTicketDisplayInfoLayout
    get() {
      // UNKNOWN entries are skipped, so an empty list or one holding only UNKNOWN yields NO_IMAGE
      // rather than UNKNOWN.
      return list
        .firstOrNull { it != EventTicketDisplayInfoLayout.UNKNOWN }
        ?: EventTicketDisplayInfoLayout.NO_IMAGE
    }
}
