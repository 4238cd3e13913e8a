/*
 * Describes a failed track or untrack attempt and turns it into a user-facing message. An error
 * built from a raw id carries its own type and name. An error built from a TrackingItem reads the
 * id, type and short name from that item when it is created. getGeneralTrackingErrorMessage picks
 * a string resource first by whether tracking or untracking was intended, then by whether a name
 * is known, and falls back to a per-type message when the name is null.
 */
package com.galrotro.android.dayofevent.tracking

import android.content.Context

import com.galrotro.java.tracker.TrackerAction

sealed class TrackingError {

    abstract val id: Long
    abstract val type: EntityType
    abstract val name: String?
    abstract val trackIntention: Boolean
    abstract val successAction: TrackerAction?

    data class TrackingIdError(
        override val id: Long,
        override val type: EntityType,
        override val name: String?,
        override val trackIntention: Boolean,
        override val successAction: TrackerAction?
    ) : TrackingError()

    data class TrackingItemError(
        val trackingItem: TrackingItem,
        override val trackIntention: Boolean,
        override val successAction: TrackerAction?
    ) : TrackingError() {

        // These are read from trackingItem once, at construction, rather than on each access.
        override val type: EntityType = trackingItem.type
        override val name: String? = trackingItem.shortName
        override val id: Long = trackingItem.id
    }

    fun getGeneralTrackingErrorMessage(context: Context): String {
        // Copying name into a local lets the null check smart-cast it, which an abstract property
        // does not allow.
        val itemName = name
        return if (trackIntention) {
            if (itemName != null) {
                context.getString(R.string.sg_track_error_with_name, itemName)
            } else {
                when (type) {
                    EntityType.EVENT -> context.getString(R.string.sg_track_event_error)
                    EntityType.PERFORMER -> context.getString(R.string.sg_track_performer_error)
                    EntityType.VENUE -> context.getString(R.string.sg_track_venue_error)
                }
            }
        } else {
            if (itemName != null) {
                context.getString(R.string.sg_untrack_error_with_name, itemName)
            } else {
                // Example: trackIntention false, name null and type VENUE yields
                // sg_untrack_venue_error.
                when (type) {
                    EntityType.EVENT -> context.getString(R.string.sg_untrack_event_error)
                    EntityType.PERFORMER -> context.getString(R.string.sg_untrack_performer_error)
                    EntityType.VENUE -> context.getString(R.string.sg_untrack_venue_error)
                }
            }
        }
    }
}
