/*
 * Parcelable ticket display data that implements EventTicketDisplayInfoProvider. Gson maps
 * snake_case JSON keys onto its fields through SerializedName.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoProvider
import com.galrotro.android.dayofevent.api.model.core.EventTicketLayout
import com.galrotro.android.dayofevent.api.model.core.EventTicketLayoutStyles
import com.galrotro.android.dayofevent.api.model.core.MetaItem
import com.galrotro.android.dayofevent.api.model.core.TitleMetadata
import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable and defaults to null, so any key may be absent. The meta list is read
 * from the ticket_meta key rather than meta.
 */
@Parcelize
data class EventTicketPointerDisplayInfo(
  override val layouts: EventTicketLayout? = null,

  @SerializedName("layout_styles")
  override val layoutStyles: EventTicketLayoutStyles? = null,

  override val title: TitleMetadata? = null,

  @SerializedName("short_title")
  override val shortTitle: TitleMetadata? = null,

  @SerializedName("ticket_meta")
  override val meta: List<MetaItem>? = null
) : EventTicketDisplayInfoProvider, Parcelable
