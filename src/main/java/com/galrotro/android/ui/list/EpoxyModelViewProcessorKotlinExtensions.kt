/*
 * Let Epoxy builder blocks create a footer model, configure it with the given lambda, and only
 * then add it to the collector.
 */
package com.galrotro.android.ui.list

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.listSectionFooterView(modelInitializer: ListSectionFooterViewModelBuilder.() -> Unit) {
    add(ListSectionFooterViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.listSectionFooterViewWrapWidth(modelInitializer: ListSectionFooterViewWrapWidthModelBuilder.() -> Unit) {
    add(ListSectionFooterViewWrapWidthModel_().apply(modelInitializer))
}
