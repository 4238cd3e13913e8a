/*
 * Joins the names of the marketplaces whose ids appear in marketplaceIds into one readable phrase.
 * It looks each id up in marketplaces, keeps the order of marketplaceIds, and places the localized
 * sge_and string before the last name.
 */
package com.galrotro.android.sdk.sale.utilities

import android.content.Context
import com.galrotro.android.sdk.sale.R
import com.galrotro.domain.common.model.tickets.Marketplace
import com.galrotro.domain.common.model.tickets.MarketplaceId

object MarketplaceHelper {
    @JvmStatic
    fun getUserVisibleMarketplaceNames(context: Context, marketplaces: List<Marketplace>, marketplaceIds: List<MarketplaceId>) : String {
        // Ids with no matching marketplace are dropped. A repeated id yields its name twice.
        val enabledMarketplaceNames =  marketplaceIds
            .map { enabledMarketplaceId ->
                marketplaces.firstOrNull { it.id === enabledMarketplaceId }
            }
            .filterNotNull()
            .map { it.name }

        // For names A, B, C, the first two are joined with the default ", " separator and the
        // postfix appends the last, giving "A, B <sge_and> C".
        if (enabledMarketplaceNames.size > 2) {
            return enabledMarketplaceNames.subList(0, enabledMarketplaceNames.size - 1)
                .joinToString(postfix = " ${context.getString(R.string.sge_and)} ${enabledMarketplaceNames.last()}")
        } else if (enabledMarketplaceNames.size == 2) {
            return "${enabledMarketplaceNames[0]} ${context.getString(R.string.sge_and)} ${enabledMarketplaceNames[1]}"
        } else if (enabledMarketplaceNames.size == 1) {
            return enabledMarketplaceNames[0] ?: ""
        } else {
            // No matches gives an empty string rather than an exception.
            return ""
        }
    }
}
