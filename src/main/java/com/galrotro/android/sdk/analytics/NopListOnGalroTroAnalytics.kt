package com.galrotro.android.sdk.analytics

import com.galrotro.android.dayofevent.api.model.core.internal.ListOnGalroTroRequest
import com.galrotro.android.dayofevent.ticketsale.listonseatgeek.analytics.ListOnGalroTroAnalytics

/**
 * ListOnGalroTroAnalytics that ignores every event. It keeps no state and has no side effects, so
 * it can stand in wherever no listing analytics are wanted.
 */
object NopListOnGalroTroAnalytics : ListOnGalroTroAnalytics {
    override fun onUpsellSellItemClick(data: ListOnGalroTroRequest.Analytics) {}
    override fun onUpsellSellItemShow(data: ListOnGalroTroRequest.Analytics) {}
    override fun onUpsellSellCreateSubmit(data: ListOnGalroTroRequest.Analytics) {}
    override fun onUpsellSellCreateSuccess(listingId: String, data: ListOnGalroTroRequest.Analytics) {}
    override fun onUpsellSellCreateError(errorCode: Long, errorMessage: String, data: ListOnGalroTroRequest.Analytics) {}
}
