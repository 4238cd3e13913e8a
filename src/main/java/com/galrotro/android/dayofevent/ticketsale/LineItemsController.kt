/*
 * Epoxy controller that turns a list of marketplace line items into one line-item view model per
 * item, in list order.
 */
package com.galrotro.android.dayofevent.ticketsale

import com.airbnb.epoxy.TypedEpoxyController
import com.galrotro.api.model.sales.MarketplaceLineItem

internal class LineItemsController : TypedEpoxyController<List<MarketplaceLineItem>>() {
    override fun buildModels(data: List<MarketplaceLineItem>) {
        // Model ids come from each item's hashCode, so equal items get equal ids.
        data.forEach { lineItem ->
            TicketSaleLineItemViewModel_()
                .id(lineItem.hashCode())
                .data(lineItem)
                .addTo(this)
        }
    }
}
