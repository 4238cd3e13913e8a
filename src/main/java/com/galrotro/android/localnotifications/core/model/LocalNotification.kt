/*
 * Describes one scheduled local notification as a Gson-serializable value. It holds the
 * notification's channel and work-group identifiers, text, link, icon and importance, plus a
 * sealed presentation style and a sealed delivery condition. Each sealed base keeps a "type" field
 * that its subclass constructor fills, so the serialized form names the subclass next to that
 * subclass's own fields.
 */
package com.galrotro.android.localnotifications.core.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.galrotro.android.gson.adapter.UtcIso8601DateTypeAdapter
import java.util.Date

/**
 * Only vibrate has a default value, and only channelDescription may be null; every other property
 * must be supplied.
 */
data class LocalNotification(
    @SerializedName("id")
    val id: String,

    @SerializedName("source_identifier")
    val sourceIdentifier: String,

    @SerializedName("channel_group_id")
    val channelGroupId: String,

    @SerializedName("channel_id")
    val channelId: String,

    @SerializedName("channel_name")
    val channelName: String,

    @SerializedName("channel_description")
    val channelDescription: String?,

    @SerializedName("work_group_id")
    val workGroupId: String,

    @SerializedName("importance")
    val importance: Importance,

    @SerializedName("body")
    val body: String,

    @SerializedName("url")
    val url: String,

    @SerializedName("icon")
    val icon: Int,

    /** Off unless the source asks for it, as a new channel is; a tap always clears the notification. */
    @SerializedName("vibrate")
    val vibrate: Boolean = false,

    @SerializedName("presentation_style")
    val style: PresentationStyle,

    @SerializedName("condition")
    val condition: Condition
) {
    sealed class PresentationStyle(
        @SerializedName("type")
        open val type: Type
    ) {
        /**
         * Standard is the only entry, serialized as "standard". A new style needs both a Type
         * entry and a subclass that passes that entry to the base.
         */
        enum class Type {
            @SerializedName("standard")
            Standard
        }

        data class Standard(
            @SerializedName("large_image")
            val largeImagePath: String?
        ) : PresentationStyle(type = Type.Standard)
    }

    /**
     * Each subclass passes its own scheduleAt up, so an instance carries the same Date in two
     * fields: the base one under "base_schedule_at" and the override under "schedule_at".
     */
    sealed class Condition(
        @SerializedName("type")
        open val type: Type,
        @JsonAdapter(UtcIso8601DateTypeAdapter::class)
        @SerializedName("base_schedule_at")
        open val scheduleAt: Date
    ) {
        enum class Type {
            ExactTime,
            TimeWindow,
            GeofencedExactTime,
            GeofencedTimeWindow,
        }

        /**
         * Fires at one instant, with no window and no location.
         */
        data class ExactTime(
            @JsonAdapter(UtcIso8601DateTypeAdapter::class)
            @SerializedName("schedule_at")
            override val scheduleAt: Date
        ) : Condition(type = Type.ExactTime, scheduleAt = scheduleAt)

        /**
         * Adds deliverBy as the end of a window that starts at scheduleAt.
         */
        data class TimeWindow(
            @JsonAdapter(UtcIso8601DateTypeAdapter::class)
            @SerializedName("schedule_at")
            override val scheduleAt: Date,
            @JsonAdapter(UtcIso8601DateTypeAdapter::class)
            @SerializedName("deliver_by")
            val deliverBy: Date
        ) : Condition(type = Type.TimeWindow, scheduleAt = scheduleAt)

        /**
         * Adds a circle given by latitude, longitude and radius to a single scheduled time.
         */
        data class GeofencedExactTime(
            @SerializedName("radius")
            val radius: Double,
            @SerializedName("latitude")
            val latitude: Double,
            @SerializedName("longitude")
            val longitude: Double,
            @JsonAdapter(UtcIso8601DateTypeAdapter::class)
            @SerializedName("schedule_at")
            override val scheduleAt: Date,
        ) : Condition(type = Type.GeofencedExactTime, scheduleAt = scheduleAt)

        /**
         * Combines the circle of GeofencedExactTime with the window of TimeWindow, under the same
         * JSON keys as each.
         */
        data class GeofencedTimeWindow(
            @SerializedName("radius")
            val radius: Double,
            @SerializedName("latitude")
            val latitude: Double,
            @SerializedName("longitude")
            val longitude: Double,
            @JsonAdapter(UtcIso8601DateTypeAdapter::class)
            @SerializedName("schedule_at")
            override val scheduleAt: Date,
            @JsonAdapter(UtcIso8601DateTypeAdapter::class)
            @SerializedName("deliver_by")
            val deliverBy: Date,
        ) : Condition(type = Type.GeofencedTimeWindow, scheduleAt = scheduleAt)
    }

    /**
     * Serialized as "high", "default" and "low".
     */
    enum class Importance {
        @SerializedName("high")
        High,

        @SerializedName("default")
        Default,

        @SerializedName("low")
        Low,
    }
}
