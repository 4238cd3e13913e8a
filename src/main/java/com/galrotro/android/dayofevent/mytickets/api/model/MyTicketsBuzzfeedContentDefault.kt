package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcelable
import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import kotlinx.android.parcel.Parcelize

/**
 * Generic content item to represent a content item from response with an unmapped DataType
 */
@Parcelize
data class MyTicketsBuzzfeedContentDefault(
    override val id: String,
    override val type: String?,

    override var localMetadata: BuzzfeedContent.LocalMetadata?,
    override val meta: MyTicketsBuzzfeedContent.MetaDefault?,
) : MyTicketsBuzzfeedContent(), Parcelable
