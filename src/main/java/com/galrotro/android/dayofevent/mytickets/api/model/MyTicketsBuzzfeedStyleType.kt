/*
 * Lists the my-tickets buzzfeed layout styles, each constant pairing its Gson JSON name with the
 * same serializedName string.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import com.google.gson.annotations.SerializedName
import com.galrotro.android.buzzfeed.model.BuzzfeedStyleTypeEnum

enum class MyTicketsBuzzfeedStyleType(
    override val serializedName: String,
) : BuzzfeedStyleTypeEnum {
    @SerializedName("list_vertical")
    LIST_VERTICAL("list_vertical"),

    @SerializedName("featured")
    FEATURED("featured"),

    @SerializedName("compact")
    COMPACT("compact"),

    @SerializedName("season_ticketholder")
    SEASON_TICKETHOLDER("season_ticketholder"),

    UNKNOWN("null"),
}
