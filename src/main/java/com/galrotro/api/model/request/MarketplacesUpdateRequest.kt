/*
 * Gson request body carrying the user's marketplace ids under the user_marketplace_ids key.
 */
package com.galrotro.api.model.request

import com.google.gson.annotations.SerializedName
import com.galrotro.domain.common.model.tickets.MarketplaceId

data class MarketplacesUpdateRequest(
    @SerializedName("user_marketplace_ids")
    @JvmField var marketplaceIds: ArrayList<MarketplaceId>
)
