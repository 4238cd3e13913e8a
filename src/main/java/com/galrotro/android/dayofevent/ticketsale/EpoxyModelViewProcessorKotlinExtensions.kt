/*
 * Adds a DSL builder that configures a ticket-sale line item model and adds it to the Epoxy
 * collector.
 */
package com.galrotro.android.dayofevent.ticketsale

import com.airbnb.epoxy.ModelCollector

internal fun ModelCollector.ticketSaleLineItemView(modelInitializer: TicketSaleLineItemViewModelBuilder.() -> Unit) {
    add(TicketSaleLineItemViewModel_().apply(modelInitializer))
}
