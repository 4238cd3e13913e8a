/*
 * Kotlin DSL builders that let Epoxy model-building code add the three transfer-accept
 * acknowledgement and payment-method item models inline, configuring each model through a receiver
 * lambda before it is added to the collector.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.airbnb.epoxy.ModelCollector

/**
 * The model is created fresh, configured by the lambda, then passed to add, so every call adds
 * exactly one model.
 */
public inline fun ModelCollector.transferAcceptExplicitAcknowledgementView(modelInitializer: TransferAcceptExplicitAcknowledgementViewModelBuilder.() -> Unit) {
    add(TransferAcceptExplicitAcknowledgementViewModel_().apply(modelInitializer))
}
public inline fun ModelCollector.transferAcceptImplicitAcknowledgementView(modelInitializer: TransferAcceptImplicitAcknowledgementViewModelBuilder.() -> Unit) {
    add(TransferAcceptImplicitAcknowledgementViewModel_().apply(modelInitializer))
}
public inline fun ModelCollector.transferAcceptPaymentMethodItemView(modelInitializer: TransferAcceptPaymentMethodItemViewModelBuilder.() -> Unit) {
    add(TransferAcceptPaymentMethodItemViewModel_().apply(modelInitializer))
}
