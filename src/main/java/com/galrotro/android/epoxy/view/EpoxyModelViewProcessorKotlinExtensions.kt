/*
 * Lets Epoxy model-building blocks add an error-message model configured by a builder lambda.
 */
package com.galrotro.android.epoxy.view

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.epoxyErrorMessageView(modelInitializer: EpoxyErrorMessageViewModelBuilder.() -> Unit) {
    add(EpoxyErrorMessageViewModel_().apply(modelInitializer))
}
