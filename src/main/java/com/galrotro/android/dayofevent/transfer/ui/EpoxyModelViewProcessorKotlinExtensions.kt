/*
 * Adds a TransferManagerViewModel_ to an Epoxy model collector, configured by the given builder
 * lambda.
 */
package com.galrotro.android.dayofevent.transfer.ui

import com.airbnb.epoxy.ModelCollector

public inline fun ModelCollector.transferManagerView(
  modelInitializer: TransferManagerViewModelBuilder.() -> Unit,
) {
  add(TransferManagerViewModel_().apply(modelInitializer))
}
