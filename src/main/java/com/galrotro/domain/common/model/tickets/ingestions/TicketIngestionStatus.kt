/*
 * Pairs an optional reason string with an optional TicketIngestionStatusType and parcels both. The
 * enum is stored by its name behind a 1/0 flag, and createFromParcel reads reason, then the flag,
 * then the name, mirroring writeToParcel.
 */
package com.galrotro.domain.common.model.tickets.ingestions

import android.os.Parcel
import android.os.Parcelable

data class TicketIngestionStatus(
  @JvmField
  var reason: String?,
  @JvmField
  var type: TicketIngestionStatusType?,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int,
  ) = with(dest) {
    writeString(reason)
    type?.let {
      writeInt(1)
      writeString(it.name)
    } ?: writeInt(0)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<TicketIngestionStatus> {
      override fun createFromParcel(parcel: Parcel): TicketIngestionStatus = with(parcel) {
        TicketIngestionStatus(
          reason = readString(),
          type = readInt().let {
            // enumValueOf throws IllegalArgumentException when the stored name matches no
            // constant.
            if (it != 0) enumValueOf<TicketIngestionStatusType>(readString()!!) else null
          },
        )
      }

      override fun newArray(size: Int): Array<TicketIngestionStatus?> = arrayOfNulls(size)
    }
  }
}
