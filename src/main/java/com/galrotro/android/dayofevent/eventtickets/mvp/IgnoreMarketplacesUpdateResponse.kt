/*
 * A stateless handler that discards any MarketplacesUpdateResponse, for callers that must pass
 * one.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.api.model.response.MarketplacesUpdateResponse

internal object IgnoreMarketplacesUpdateResponse : (MarketplacesUpdateResponse) -> Unit {
    override fun invoke(p1: MarketplacesUpdateResponse) {
        // no-op
    }
}
