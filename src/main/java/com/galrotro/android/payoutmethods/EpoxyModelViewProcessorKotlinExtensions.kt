/*
 * Lets an Epoxy model collector add a configured payout method view model.
 */
package com.galrotro.android.payoutmethods

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.payoutMethodView(
  modelInitializer: PayoutMethodViewModelBuilder.() -> Unit,
) {
  // The initializer configures the new model before it is added.
  add(PayoutMethodViewModel_().also(modelInitializer))
}
