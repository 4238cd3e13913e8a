/*
 * Adds a GenericImageCardViewModel_, configured by the given builder block, to the Epoxy model
 * collector.
 */
package com.galrotro.android.dayofevent.widgets.imagecard

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.genericImageCardView(
  modelInitializer: GenericImageCardViewModelBuilder.() -> Unit,
) {
  add(
    GenericImageCardViewModel_()
      .apply(modelInitializer)
  )
}
