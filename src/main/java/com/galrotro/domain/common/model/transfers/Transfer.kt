/*
 * Describes a ticket transfer from a sender to a recipient, with price, quantity, event, ticket
 * group, status and acknowledgements, filled from JSON and sent through Parcels. writeToParcel and
 * createFromParcel must handle fields in the same order: id, createdAt, quantity, pricePerTicket,
 * total, sender, recipient, signature, event, ticketGroup, status, acknowledgements. sender, event
 * and status are written inline behind a 1/0 flag. recipient and ticketGroup go through
 * writeParcelable. Date and BigDecimal values are written as Serializable.
 */
package com.galrotro.domain.common.model.transfers

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.SgUser
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.tickets.TicketGroup
import java.math.BigDecimal
import java.util.Date
import kotlinx.parcelize.parcelableCreator

data class Transfer(
  @JvmField
  var id: Long,
  @SerializedName("created_at")
  @JvmField
  var createdAt: Date?,
  @JvmField
  var quantity: Int,
  @SerializedName("price_per_ticket")
  @JvmField
  var pricePerTicket: BigDecimal? = BigDecimal.ZERO,
  @JvmField
  var total: BigDecimal?,
  @JvmField
  var sender: SgUser?,
  @JvmField
  var recipient: TransferRecipient?,
  @JvmField
  var signature: String?,
  @JvmField
  var event: Event?,
  @SerializedName("ticket_group")
  @JvmField
  var ticketGroup: TicketGroup?,
  @JvmField
  var status: TransferStatus?,
  @JvmField
  var acknowledgements: List<Acknowledgement>? = listOf(),
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int,
  ) = with(parcel) {
    writeLong(id)
    writeSerializable(createdAt)
    writeInt(quantity)
    // writeSerializable accepts null, and the reader's `as BigDecimal?` cast turns a null entry
    // back into null.
    writeSerializable(pricePerTicket)
    writeSerializable(total)
    sender?.let {
      writeInt(1)
      it.writeToParcel(this, 0)
    } ?: writeInt(0)
    writeParcelable(recipient, flags)
    writeString(signature)
    // event is written with its own writeToParcel, and the reader rebuilds it through
    // parcelableCreator<Event>() without a stored class name.
    event?.let {
      writeInt(1)
      it.writeToParcel(this, 0)
    } ?: writeInt(0)
    writeParcelable(ticketGroup, flags)
    status?.let {
      writeInt(1)
      it.writeToParcel(this, 0)
    } ?: writeInt(0)
    // Uses the same flag, size and items layout as the ticket groups in TicketIngestion; an empty
    // list writes 1 and 0.
    acknowledgements?.let {
      writeInt(1)
      writeInt(it.size)
      it.forEach {
        writeParcelable(it, flags)
      }
    } ?: writeInt(0)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<Transfer> {
      override fun createFromParcel(parcel: Parcel): Transfer = with(parcel) {
        Transfer(
          id = readLong(),
          createdAt = readSerializable() as Date?,
          quantity = readInt(),
          pricePerTicket = readSerializable() as BigDecimal?,
          total = readSerializable() as BigDecimal?,
          sender = readInt().let {
            if (it != 0) SgUser.CREATOR.createFromParcel(this) else null
          },
          recipient = readParcelable(Transfer::class.java.classLoader),
          signature = readString(),
          event = readInt().let {
            if (it != 0) parcelableCreator<Event>().createFromParcel(this) else null
          },
          ticketGroup = readParcelable(Transfer::class.java.classLoader),
          status = readInt().let {
            if (it != 0) TransferStatus.CREATOR.createFromParcel(this) else null
          },
          acknowledgements = readInt().let {
            if (it != 0) mutableListOf<Acknowledgement>().apply {
              repeat(readInt()) {
                // Acknowledgement elements are non-null, so `!!` throws if an item reads back as
                // null.
                add(readParcelable(Transfer::class.java.classLoader)!!)
              }
            } else null
          },
        )
      }

      override fun newArray(size: Int): Array<Transfer?> = arrayOfNulls(size)
    }
  }
}
