/*
 * Exposes the listing analytics sink and the marketplace controller, so a Dagger component
 * implementing it can supply both to the listing flow.
 */
package com.galrotro.android.dayofevent.ticketsale.listonseatgeek.dagger

import com.galrotro.android.dayofevent.ticketsale.listonseatgeek.analytics.ListOnGalroTroAnalytics
import com.galrotro.android.sdk.sale.MarketplaceController

interface ListOnGalroTroInjector {
    val listOnGalroTroAnalytics: ListOnGalroTroAnalytics
    val marketplaceController: MarketplaceController
}
