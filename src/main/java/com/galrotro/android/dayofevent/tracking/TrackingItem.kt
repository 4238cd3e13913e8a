/*
 * Wraps an event, performer or venue domain model in one type with a shared entity type, id and
 * optional display name, so a tracking error can describe any of them.
 */
package com.galrotro.android.dayofevent.tracking

sealed class TrackingItem {
    abstract val type: EntityType
    abstract val shortName: String?
    abstract val id: Long

    data class Event(val event: com.galrotro.domain.common.model.event.Event) : TrackingItem() {
        override val type: EntityType = EntityType.EVENT
        override val shortName: String? = event.shortTitle
        override val id: Long = event.id
    }

    data class Performer(val performer: com.galrotro.domain.common.model.performer.Performer) : TrackingItem() {
        override val type: EntityType = EntityType.PERFORMER
        override val shortName: String? = performer.shortName
        override val id: Long = performer.id
    }

    data class Venue(val venue: com.galrotro.domain.common.model.venue.Venue) : TrackingItem() {
        override val type: EntityType = EntityType.VENUE
        /**
         * A venue supplies its full name here, whereas an event gives its short title and a
         * performer its short name.
         */
        override val shortName: String? = venue.name
        override val id: Long = venue.id
    }
}
