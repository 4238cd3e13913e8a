/*
 * Packs an event's promotion list and its event id into a Parcel and rebuilds them through
 * CREATOR. Both sides use the same field order.
 */
package com.galrotro.api.model.promotions

import android.os.Parcel
import android.os.Parcelable

data class EventPromotions(
  val promotions: List<EventPromotion>,
  val eventId: String
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The count goes first so the reader knows how many promotions to read before it reaches
    // eventId.
    parcel.writeInt(promotions.size)
    for (promotion in promotions) {
      parcel.writeParcelable(promotion, flags)
    }
    parcel.writeString(eventId)
  }

  class Creator : Parcelable.Creator<EventPromotions> {
    override fun createFromParcel(parcel: Parcel): EventPromotions {
      var count = parcel.readInt()
      val promotions = ArrayList<EventPromotion?>(count)
      while (count != 0) {
        // Each promotion is read with this class's loader, so a count of 2 runs the loop twice
        // before eventId.
        promotions.add(parcel.readParcelable(EventPromotions::class.java.classLoader))
        count--
      }
      @Suppress("UNCHECKED_CAST")
      return EventPromotions(promotions as List<EventPromotion>, parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<EventPromotions?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<EventPromotions> = Creator()
  }
}
