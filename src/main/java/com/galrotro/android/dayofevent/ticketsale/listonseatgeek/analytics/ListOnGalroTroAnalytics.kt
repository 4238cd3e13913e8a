/*
 * Declares callbacks that report each step of an upsell sell-listing flow (shown, clicked,
 * submitted, succeeded, failed), and every callback receives the same request analytics payload.
 */
package com.galrotro.android.dayofevent.ticketsale.listonseatgeek.analytics

import com.galrotro.android.dayofevent.api.model.core.internal.ListOnGalroTroRequest

interface ListOnGalroTroAnalytics {
    fun onUpsellSellItemShow(data: ListOnGalroTroRequest.Analytics)
    fun onUpsellSellItemClick(data: ListOnGalroTroRequest.Analytics)
    fun onUpsellSellCreateSubmit(data: ListOnGalroTroRequest.Analytics)
    fun onUpsellSellCreateSuccess(listingId: String, data: ListOnGalroTroRequest.Analytics)
    /**
     * Failures also report a numeric error code and a message.
     */
    fun onUpsellSellCreateError(errorCode: Long, errorMessage: String, data: ListOnGalroTroRequest.Analytics)
}
