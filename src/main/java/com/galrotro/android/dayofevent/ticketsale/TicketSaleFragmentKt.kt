package com.galrotro.android.dayofevent.ticketsale

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketListings
import com.galrotro.domain.common.model.tickets.Marketplace
import com.galrotro.domain.common.model.tickets.MarketplaceDisplayMode
import com.galrotro.domain.common.model.tickets.MarketplaceId

/**
 * Returns null only when listing data is present and has no user marketplace ids.
 */
internal fun EventTicketGroup.getPreferredMarketplace(
    data: EventTicketListings.Listing?,
): MarketplaceId? {
    // Null marketplaces give null here, which callers treat as "not found".
    fun findMarketplace(filter: (Marketplace) -> Boolean): MarketplaceId? {
        return marketplaces?.firstOrNull(filter)?.id
    }

    val preferredMarketPlace = when {
        // With listing data, the user's marketplaces are used below
        data != null -> null

        // No marketplaces present - always fall back
        this.marketplaces == null -> MarketplaceId.GALROTRO

        // First look for marketplaces that should be always offered to the user,
        // then pick the first visible marketplace, otherwise fall back to SG
        else -> findMarketplace { it.displayMode == MarketplaceDisplayMode.REQUIRED_FIRST }
            ?: findMarketplace { it.displayMode != MarketplaceDisplayMode.NONE }
            ?: MarketplaceId.GALROTRO
    }

    // When data is present the branch above is null, so the listing's first user marketplace wins.
    return preferredMarketPlace ?: data?.getUserMarketPlaceIds()?.firstOrNull()
}
