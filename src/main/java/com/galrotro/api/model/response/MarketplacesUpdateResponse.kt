/*
 * Holds the marketplace ids that Gson maps from the user_marketplace_ids field, starting as an
 * empty list.
 */
package com.galrotro.api.model.response

import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.tickets.MarketplaceId

data class MarketplacesUpdateResponse(
    @SerializedName("user_marketplace_ids")
    var marketplaceIds: ArrayList<MarketplaceId> = ArrayList()
)
