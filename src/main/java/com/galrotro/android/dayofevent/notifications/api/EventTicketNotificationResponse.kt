/*
 * Describes one notification item from the event tickets response, parsed by Gson and parcelable,
 * holding content, conditions, expiry and channel data.
 */
package com.galrotro.android.dayofevent.notifications.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * Two JSON keys differ from the property names here: "type" fills analyticsSlug and "meta" fills
 * channel.
 */
@Parcelize
data class EventTicketNotificationResponse(
    @SerializedName("id") val id: String,
    @SerializedName("conditions") val conditions: List<ConditionResponse>,
    @SerializedName("content") val content: NotificationContentResponse,
    @SerializedName("expire") val expiration: Date,
    @SerializedName("type") val analyticsSlug: String,
    @SerializedName("meta") val channel: ChannelResponse,
) : Parcelable
