/*
 * Lists the kinds of My Tickets feed items; each serializedName matches its Gson annotation,
 * except UNKNOWN, which has no annotation and carries the text "null".
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import com.google.gson.annotations.SerializedName
import com.galrotro.android.buzzfeed.model.BuzzfeedDataTypeEnum

enum class MyTicketsBuzzfeedDataType(
    override val serializedName: String
) : BuzzfeedDataTypeEnum {
    @SerializedName("list")
    LIST("list"),
    @SerializedName("prompt")
    PROMPT("prompt"),
    @SerializedName("notice")
    NOTICE("notice"),
    @SerializedName("event_tickets_pointer")
    EVENT_TICKETS_POINTER("event_tickets_pointer"),
    /**
     * The constant name and the wire value differ here: JSON "persistent_card" maps to
     * SEASON_TICKETHOLDER_CARD.
     */
    @SerializedName("persistent_card")
    SEASON_TICKETHOLDER_CARD("persistent_card"),
    @SerializedName("transfer")
    TRANSFER("transfer"),
    @SerializedName("ingestion")
    INGESTION("ingestion"),
    UNKNOWN("null")
}
