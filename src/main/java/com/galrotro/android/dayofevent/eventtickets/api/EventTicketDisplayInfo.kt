/*
 * Holds how an event ticket is displayed (layouts, layout styles, a full and a short title, and
 * meta items), with field names that Gson maps from JSON, and lets it be passed between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order, and Creator reads
 * them back in that same order. The meta list is stored as a presence flag, then a count, then
 * each item.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoProvider
import com.galrotro.android.dayofevent.api.model.core.EventTicketLayout
import com.galrotro.android.dayofevent.api.model.core.EventTicketLayoutStyles
import com.galrotro.android.dayofevent.api.model.core.MetaItem
import com.galrotro.android.dayofevent.api.model.core.TitleMetadata

data class EventTicketDisplayInfo(
  override val layouts: EventTicketLayout? = null,
  @SerializedName("layout_styles") override val layoutStyles: EventTicketLayoutStyles? = null,
  override val title: TitleMetadata? = null,
  @SerializedName("short_title") override val shortTitle: TitleMetadata? = null,
  override val meta: List<MetaItem>? = emptyList()
) : Parcelable, EventTicketDisplayInfoProvider {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Field order here must match createFromParcel exactly, so a new field has to be written and
   * read at the same position.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(this.layouts, flags)
    dest.writeParcelable(this.layoutStyles, flags)
    dest.writeParcelable(this.title, flags)
    dest.writeParcelable(this.shortTitle, flags)
    // A leading 1 marks a present list, 0 a null one
    if (this.meta != null) {
      dest.writeInt(1)
      // The count tells the reader how many items follow; for example, two items are written as 1,
      // 2, item, item.
      dest.writeInt(meta.size)
      meta.forEach { metaItem -> dest.writeParcelable(metaItem, flags) }
    } else {
      dest.writeInt(0)
    }
  }

  class Creator : Parcelable.Creator<EventTicketDisplayInfo> {
    override fun createFromParcel(source: Parcel): EventTicketDisplayInfo {
      val layouts = source.readParcelable<EventTicketLayout>(EventTicketDisplayInfo::class.java.classLoader)
      val layoutStyles = source.readParcelable<EventTicketLayoutStyles>(EventTicketDisplayInfo::class.java.classLoader)
      val title = source.readParcelable<TitleMetadata>(EventTicketDisplayInfo::class.java.classLoader)
      val shortTitle = source.readParcelable<TitleMetadata>(EventTicketDisplayInfo::class.java.classLoader)

      // Any non-zero flag counts as present, so an empty list comes back as flag 1 and count 0,
      // which gives an empty list rather than null.
      val meta: List<MetaItem>? = when (source.readInt()) {
        0 -> null
        else -> {
          var metaInt = source.readInt()
          val metaArr = ArrayList<MetaItem>(metaInt)
          while (metaInt != 0) {
            // The !! throws if an item comes back as null.
            metaArr.add(source.readParcelable<MetaItem>(EventTicketDisplayInfo::class.java.classLoader)!!)
            metaInt -= 1
          }
          metaArr
        }
      }

      return EventTicketDisplayInfo(layouts, layoutStyles, title, shortTitle, meta)
    }

    override fun newArray(size: Int): Array<EventTicketDisplayInfo?> = arrayOfNulls(size)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<EventTicketDisplayInfo> = Creator()
  }

}
