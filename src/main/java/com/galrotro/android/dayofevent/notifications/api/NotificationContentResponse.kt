/*
 * Holds a notification's text, link and optional thumbnail, parsed by Gson; the thumbnail is
 * passed on into the Standard presentation style.
 */
package com.galrotro.android.dayofevent.notifications.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NotificationContentResponse(
    @SerializedName("text") val text: String,
    @SerializedName("link") val link: String,
    @SerializedName("thumbnail") val thumbnail: String?,
) : Parcelable
