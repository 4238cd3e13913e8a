/*
 * Builder functions that let an Epoxy ModelCollector add membership card error, header and loading
 * models. Each call creates a new model, runs the caller's initializer on it, and then adds it.
 */
package com.galrotro.android.dayofevent.membershipcards.view

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.membershipCardErrorView(
    modelInitializer: MembershipCardErrorViewModelBuilder.() -> Unit,
) {
    // The initializer runs before add, so the model is configured before the collector receives
    // it.
    add(
        MembershipCardErrorViewModel_()
            .apply(modelInitializer)
    )
}

fun ModelCollector.membershipCardHeaderView(
    modelInitializer: MembershipCardHeaderViewModelBuilder.() -> Unit,
) {
    add(
        MembershipCardHeaderViewModel_()
            .apply(modelInitializer)
    )
}

fun ModelCollector.membershipCardLoadingView(
    modelInitializer: MembershipCardLoadingViewModelBuilder.() -> Unit,
) {
    add(
        MembershipCardLoadingViewModel_()
            .apply(modelInitializer)
    )
}
