/*
 * Models the conditions a response can carry: a geofence, an exact time or a time window, each a
 * Parcelable subclass tagged with a Type. The tag comes from each subclass's constructor, and
 * Unknown has no fields beyond it.
 */
package com.galrotro.android.dayofevent.notifications.api

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.android.gson.adapter.UtcIso8601DateTypeAdapter
import kotlinx.parcelize.Parcelize
import java.util.Date

sealed class ConditionResponse(val type: Type) : Parcelable {
    @Parcelize
    data class GeofenceResponse(
        @SerializedName("radius")
        val radius: Double,
        @SerializedName("coordinates")
        val coordinates: CoordinateResponse
    ) : ConditionResponse(Type.GeoFence)

    /**
     * Only the UTC time uses UtcIso8601DateTypeAdapter; localTime uses Gson's default Date
     * handling and may be null.
     */
    @Parcelize
    data class ExactTimeResponse(
        @JsonAdapter(UtcIso8601DateTypeAdapter::class)
        @SerializedName("time_utc")
        val time: Date,
        @SerializedName("time_user_local")
        val localTime: Date?
    ) : ConditionResponse(Type.ExactTime)

    /**
     * Both UTC bounds use the adapter, while the local bounds are nullable and use default Date
     * parsing.
     */
    @Parcelize
    data class TimeWindowResponse(
        @JsonAdapter(UtcIso8601DateTypeAdapter::class)
        @SerializedName("start_utc")
        val startTime: Date,
        @JsonAdapter(UtcIso8601DateTypeAdapter::class)
        @SerializedName("end_utc")
        val endTime: Date,
        @SerializedName("start_user_local")
        val localStartTime: Date?,
        @SerializedName("end_user_local")
        val localEndTime: Date?
    ) : ConditionResponse(Type.TimeWindow)

    @Parcelize
    object Unknown : ConditionResponse(Type.Unknown)

    /**
     * Gson reads each lowercase string as its constant; an unlisted string becomes null, not
     * Unknown.
     */
    enum class Type {
        @SerializedName("geofence")
        GeoFence,

        @SerializedName("time_window")
        TimeWindow,

        @SerializedName("exact_time")
        ExactTime,

        @SerializedName("unknown")
        Unknown
    }
}
