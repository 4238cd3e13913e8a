/*
 * Holds one ticket ingestion record that Gson fills from JSON, mapping the snake_case keys named
 * in @SerializedName, and lets it travel through Android Parcels. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: id, meta, status, userId,
 * createdAt, pdfFilename, ticketGroups. The nullable status and ticketGroups are each preceded by
 * an int flag, 1 when present and 0 when null, which the reader checks before reading any further
 * data.
 */
package com.galrotro.domain.common.model.tickets.ingestions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.response.meta.Meta
import com.galrotro.domain.common.model.tickets.TicketGroup
import java.util.Date

data class TicketIngestion(
  @JvmField
  var id: Long = 0,
  var meta: Meta? = null,
  @JvmField
  var status: TicketIngestionStatus? = null,
  @SerializedName("user_id")
  var userId: Long = 0,
  @SerializedName("created_at")
  @JvmField
  var createdAt: Date? = null,
  @SerializedName("pdf_filename")
  @JvmField
  var pdfFilename: String? = null,
  @SerializedName("ticket_groups")
  @JvmField
  var ticketGroups: List<TicketGroup>? = null,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int,
  ) = with(parcel) {
    writeLong(id)
    writeParcelable(meta, flags)
    // status is written by its own writeToParcel rather than writeParcelable, so no class name is
    // stored; the flag alone tells the reader whether a status follows.
    status?.let {
      writeInt(1)
      it.writeToParcel(this, 0)
    } ?: writeInt(0)
    writeLong(userId)
    writeSerializable(createdAt)
    writeString(pdfFilename)
    // The list is laid out as flag, size, items; two groups give 1, 2, group, group, and a null
    // list gives only 0.
    ticketGroups?.let {
      writeInt(1)
      writeInt(it.size)
      it.forEach {
        writeParcelable(it, flags)
      }
    } ?: writeInt(0)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<TicketIngestion> {
      override fun createFromParcel(parcel: Parcel): TicketIngestion = with(parcel) {
        TicketIngestion(
          id = readLong(),
          meta = readParcelable(TicketIngestion::class.java.classLoader),
          status = readInt().let {
            // The status is read directly through its CREATOR to match the inline write above.
            if (it != 0) TicketIngestionStatus.CREATOR.createFromParcel(this) else null
          },
          userId = readLong(),
          createdAt = readSerializable() as Date?,
          pdfFilename = readString(),
          ticketGroups = readInt().let {
            if (it != 0) mutableListOf<TicketGroup>().apply {
              repeat(readInt()) {
                // The list holds non-null elements, so every item written should read back; `!!`
                // throws if one comes back null.
                add(readParcelable(TicketIngestion::class.java.classLoader)!!)
              }
            } else null
          },
        )
      }

      override fun newArray(size: Int): Array<TicketIngestion?> = arrayOfNulls(size)
    }
  }
}
