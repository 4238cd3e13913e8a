/*
 * Builder-style helpers for an Epoxy ModelCollector. Each function creates a new generated model,
 * lets the caller's lambda configure it through the matching builder interface, and then adds it
 * to the collector. The order of the calls therefore sets the order of the models.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.selectMultiCell(modelInitializer: SelectMultiCellModelBuilder.() -> Unit) {
    // apply runs the lambda on the new model before add, so every property the caller sets is in
    // place when the model is collected.
    add(SelectMultiCellModel_().apply(modelInitializer))
}

fun ModelCollector.selectTicketCell(modelInitializer: SelectTicketCellModelBuilder.() -> Unit) {
    add(SelectTicketCellModel_().apply(modelInitializer))
}

fun ModelCollector.selectTicketGroupCell(modelInitializer: SelectTicketGroupCellModelBuilder.() -> Unit) {
    add(SelectTicketGroupCellModel_().apply(modelInitializer))
}

fun ModelCollector.selectTicketMultiCell(modelInitializer: SelectTicketMultiCellModelBuilder.() -> Unit) {
    add(SelectTicketMultiCellModel_().apply(modelInitializer))
}

fun ModelCollector.viewPdfCell(modelInitializer: ViewPdfCellModelBuilder.() -> Unit) {
    add(ViewPdfCellModel_().apply(modelInitializer))
}
