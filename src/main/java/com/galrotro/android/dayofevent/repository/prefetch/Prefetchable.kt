/*
 * Wraps prefetchable feed content and derives the id used by both the prefetch jobs and the purge.
 * Ticket pointers always have an id and decide prefetching from their own flag. Membership cards
 * get an id only from a matching route, and are prefetched exactly when they have one.
 */
package com.galrotro.android.dayofevent.repository.prefetch

import android.net.Uri
import com.galrotro.android.constants.Constants
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCard
import com.galrotro.domain.common.model.content.GenericContent

sealed class Prefetchable {
    class EventTicketsPrefetchable(val pointer: MyTicketsBuzzfeedContentEventTicketsPointer) : Prefetchable() {
        override fun prefetchId(): Prefetchable.PrefetchId.Valid = Prefetchable.PrefetchId.Valid(pointer.data.eventId)

        override fun shouldPrefetch(): Boolean = pointer.data.prefetch
    }

    class MembershipCardPrefetchable(val membershipCard: MyTicketsCard) : Prefetchable() {
        override fun prefetchId(): Prefetchable.PrefetchId {
            val action = membershipCard.data.action
            if (action is GenericContent.Item.ItemAction.Action.Route) {
                val meta = action.meta

                // Uri.parse throws on null, so a route without a path has no id
                val uri = Uri.parse(meta?.path ?: return Prefetchable.PrefetchId.Unknown)
                // Only routes whose authority equals MEMBERSHIP_CARD's count. The last path
                // segment becomes the id, so a matching path ending in 42 yields Valid("42"),
                // while a path with no segments yields Unknown.
                if (uri.authority == Constants.GalroTroUris.MEMBERSHIP_CARD.authority) {
                    return uri.lastPathSegment?.let { id ->
                        Prefetchable.PrefetchId.Valid(id)
                    } ?: Prefetchable.PrefetchId.Unknown
                }
            }

            return Prefetchable.PrefetchId.Unknown
        }

        override fun shouldPrefetch(): Boolean = prefetchId() !is Prefetchable.PrefetchId.Unknown
    }

    sealed class PrefetchId {
        data class Valid(val value: String) : PrefetchId()
        object Unknown : PrefetchId()
    }

    abstract fun prefetchId(): PrefetchId

    abstract fun shouldPrefetch(): Boolean
}
