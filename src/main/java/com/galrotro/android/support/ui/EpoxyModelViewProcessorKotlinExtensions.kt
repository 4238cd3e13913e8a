/*
 * Lets Epoxy model-building blocks add a configured BottomSheetTitleViewModel_ with builder
 * syntax.
 */
package com.galrotro.android.support.ui

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.bottomSheetTitleView(modelInitializer: BottomSheetTitleViewModelBuilder.() -> Unit) {
    add(BottomSheetTitleViewModel_().apply(modelInitializer))
}
