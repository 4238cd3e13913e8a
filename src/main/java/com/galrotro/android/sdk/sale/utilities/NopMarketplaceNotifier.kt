/*
 * Supplies a MarketplaceNotifier whose publish call ignores the sale it is given.
 */
package com.galrotro.android.sdk.sale.utilities

import com.galrotro.android.sdk.sale.MarketplaceNotifier
import com.galrotro.api.model.sales.Sale

internal object NopMarketplaceNotifier : MarketplaceNotifier {
    override fun publishMarketplaceSaleNotification(sale: Sale) {
        // no-op
    }
}
