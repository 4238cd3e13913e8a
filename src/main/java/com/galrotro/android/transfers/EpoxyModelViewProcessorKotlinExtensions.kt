/*
 * Adds a TransferableTicketView model, configured by the given builder lambda, to an Epoxy
 * collector.
 */
package com.galrotro.android.transfers

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.transferableTicketView(modelInitializer: TransferableTicketViewModelBuilder.() -> Unit) {
  add(TransferableTicketViewModel_().apply(modelInitializer))
}
