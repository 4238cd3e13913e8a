/*
 * Kotlin DSL entry points for building Epoxy lists. Each function creates a fresh generated model,
 * lets the caller's builder lambda set its props, and adds the model to the collector.
 */
package com.galrotro.android.support.ui.view

import com.airbnb.epoxy.ModelCollector

public inline fun ModelCollector.contactSupportTopicItemView(
    modelInitializer: ContactSupportTopicItemViewModelBuilder.() -> Unit
): Unit {
    val model = ContactSupportTopicItemViewModel_()
    modelInitializer(model)
    // Added only after the initializer returns, so the collector receives the model with its props
    // set.
    add(model)
}

public inline fun ModelCollector.supportContactMethodItemView(
    modelInitializer: SupportContactMethodItemViewModelBuilder.() -> Unit
): Unit {
    val model = SupportContactMethodItemViewModel_()
    modelInitializer(model)
    add(model)
}

public inline fun ModelCollector.supportLoadingView(
    modelInitializer: SupportLoadingViewModelBuilder.() -> Unit
): Unit {
    val model = SupportLoadingViewModel_()
    modelInitializer(model)
    add(model)
}
