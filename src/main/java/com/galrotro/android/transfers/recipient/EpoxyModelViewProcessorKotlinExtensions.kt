/*
 * Kotlin DSL helpers for Epoxy. Each function creates a fresh generated model, runs the caller's
 * lambda on it through its builder interface, then adds it to the collector.
 */
package com.galrotro.android.transfers.recipient

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.transferRecipientHeaderItemView(modelInitializer: TransferRecipientHeaderItemViewModelBuilder.() -> Unit) {
    add(
        TransferRecipientHeaderItemViewModel_().apply {
            // The lambda runs before add, so the collector receives a fully configured model.
            modelInitializer()
        }
    )
}

fun ModelCollector.transferRecipientItemView(modelInitializer: TransferRecipientItemViewModelBuilder.() -> Unit) {
    add(
        TransferRecipientItemViewModel_().apply {
            modelInitializer()
        }
    )
}

fun ModelCollector.transferRecipientParsedItemView(modelInitializer: TransferRecipientParsedItemViewModelBuilder.() -> Unit) {
    add(
        TransferRecipientParsedItemViewModel_().apply {
            modelInitializer()
        }
    )
}
