/*
 * Parcelable feed item that carries a MyTicketsEventTicketPointerData payload along with the
 * shared id, type, local metadata and optional meta, and also implements
 * EventTicketContentProvider. Both data and localMetadata are var, so they can be replaced after
 * construction.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcelable
import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.android.dayofevent.api.model.core.EventTicketContentProvider
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MyTicketsBuzzfeedContentEventTicketsPointer(
    override val id: String,
    override val type: String?,

    override var localMetadata: BuzzfeedContent.LocalMetadata?,
    override val meta: MyTicketsBuzzfeedContent.MetaDefault?,
    override var data: MyTicketsEventTicketPointerData
) : MyTicketsBuzzfeedContent(), Parcelable, EventTicketContentProvider
