/*
 * Sealed base for My Tickets feed items, fixing BuzzfeedContent to its own data and style enum
 * types. The raw data_type and style_type JSON strings are kept as read, and the parse methods
 * turn them into enum values. Each subclass supplies meta, which may be null, and its own equals
 * and hashCode.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import kotlinx.android.parcel.Parcelize

sealed class MyTicketsBuzzfeedContent : BuzzfeedContent<MyTicketsBuzzfeedDataType, MyTicketsBuzzfeedStyleType>(), Parcelable {

    @SerializedName("data_type")
    override val rawDataType: String? = null

    @SerializedName("style_type")
    override val rawStyleType: String? = null

    /**
     * Some content items do not contain meta at all, so it is optional
     */
    abstract val meta: Meta?

    abstract override fun equals(other: Any?): Boolean

    abstract override fun hashCode(): Int

    abstract class Meta {
        abstract val cache: Boolean
        abstract val experiments: List<Experiment>?

        @Parcelize
        data class Experiment(
            @SerializedName("should_participate")
            val shouldParticipate: Boolean,
            val name: String?,
            val bucket: String?
        ) : Parcelable
    }

    /**
     * Built with no arguments, it holds cache false and an empty, non-null experiment list.
     */
    @Parcelize
    data class MetaDefault(
        override val cache: Boolean = false,
        override val experiments: List<Meta.Experiment>? = emptyList()
    ) : Meta(), Parcelable

    /**
     * Scans every constant for a matching serializedName; a string that no constant declares falls
     * back to UNKNOWN instead of throwing, and style types below follow the same rule.
     */
    override fun parseToDataType(dataType: String?): MyTicketsBuzzfeedDataType {
        return MyTicketsBuzzfeedDataType.values().firstOrNull { it.serializedName == dataType } ?: MyTicketsBuzzfeedDataType.UNKNOWN
    }

    override fun parseToStyleType(styleType: String?): MyTicketsBuzzfeedStyleType {
        return MyTicketsBuzzfeedStyleType.values().firstOrNull { it.serializedName == styleType } ?: MyTicketsBuzzfeedStyleType.UNKNOWN
    }
}
