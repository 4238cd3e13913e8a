/*
 * These are Kotlin builder-style helpers that let an Epoxy ModelCollector add each generated
 * transfer-initiation view model in a single call, configured through that model's builder lambda.
 */
package com.galrotro.android.transfers.initiation

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.transferInitiationEventView(
    modelInitializer: TransferInitiationEventViewModelBuilder.() -> Unit,
) {
    // apply runs the initializer on a fresh model before add, so the props set in the lambda are
    // in place when the collector receives the model.
    add(TransferInitiationEventViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.transferInitiationHeaderView(
    modelInitializer: TransferInitiationHeaderViewModelBuilder.() -> Unit,
) {
    add(TransferInitiationHeaderViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.transferableTicketGroupHeaderView(
    modelInitializer: TransferableTicketGroupHeaderViewModelBuilder.() -> Unit,
) {
    add(TransferableTicketGroupHeaderViewModel_().apply(modelInitializer))
}
