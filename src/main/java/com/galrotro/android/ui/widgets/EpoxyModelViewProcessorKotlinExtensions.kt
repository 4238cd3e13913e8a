/*
 * Configures a KeylineViewModel_ with the lambda and adds it to the collector.
 */
package com.galrotro.android.ui.widgets

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.keylineView(
    modelInitializer: KeylineViewModelBuilder.() -> Unit
) {
    add(KeylineViewModel_().apply(modelInitializer))
}
