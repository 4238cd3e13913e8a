/*
 * Builds a HorizontalCarouselViewModel_ from the builder lambda and adds it to the collector.
 */
package com.galrotro.android.ui.view.epoxy

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.horizontalCarouselView(
    modelInitializer: HorizontalCarouselViewModelBuilder.() -> Unit
) {
    add(HorizontalCarouselViewModel_().apply(modelInitializer))
}
