/*
 * Kotlin builder helpers for Epoxy's ModelCollector, one per ticket view model type. Each helper
 * creates a fresh model, runs the caller's builder lambda on it and then adds it to the collector.
 * The lambda always runs before add, so the model is fully configured by the time the collector
 * holds it. Epoxy keeps models in the order they are added, so the order of these calls inside a
 * build block sets the order of rows on screen.
 */
package com.galrotro.android.dayofevent.mytickets.view

import com.airbnb.epoxy.ModelCollector

/**
 * The lambda has the model builder as its receiver, so callers set properties directly, for
 * example an id and data, without naming the model.
 */
fun ModelCollector.myTicketsBuzzfeedBannerView(
    modelInitializer: MyTicketsBuzzfeedBannerViewModelBuilder.() -> Unit
) {
    // apply returns the model itself, so the configured instance is what gets added; a new model
    // is created on every call, never reused.
    add(
        MyTicketsBuzzfeedBannerViewModel_().apply(modelInitializer)
    )
}

fun ModelCollector.myTicketsBuzzfeedCardView(
    modelInitializer: MyTicketsBuzzfeedCardViewModelBuilder.() -> Unit
) {
    add(
        MyTicketsBuzzfeedCardViewModel_().apply(modelInitializer)
    )
}

fun ModelCollector.myTicketsBuzzfeedEventTicketsPointerCompactView(
    modelInitializer: MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder.() -> Unit
) {
    add(
        MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_().apply(modelInitializer)
    )
}

fun ModelCollector.myTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView(
    modelInitializer: MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModelBuilder.() -> Unit
) {
    add(
        MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_().apply(modelInitializer)
    )
}

fun ModelCollector.myTicketsBuzzfeedEventTicketsPointerFeaturedView(
    modelInitializer: MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModelBuilder.() -> Unit
) {
    add(
        MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_().apply(modelInitializer)
    )
}

/**
 * Same pattern as the helpers above, for the ingestion row model.
 */
fun ModelCollector.myTicketsBuzzfeedIngestionView(
    modelInitializer: MyTicketsBuzzfeedIngestionViewModelBuilder.() -> Unit
) {
    add(
        MyTicketsBuzzfeedIngestionViewModel_().apply(modelInitializer)
    )
}

fun ModelCollector.myTicketsBuzzfeedInvalidView(
    modelInitializer: MyTicketsBuzzfeedInvalidViewModelBuilder.() -> Unit
) {
    add(
        MyTicketsBuzzfeedInvalidViewModel_().apply(modelInitializer)
    )
}

fun ModelCollector.myTicketsBuzzfeedListVerticalHeaderView(
    modelInitializer: MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder.() -> Unit
) {
    add(
        MyTicketsBuzzfeedListVerticalHeaderViewModel_().apply(modelInitializer)
    )
}

fun ModelCollector.myTicketsBuzzfeedPromptNormalView(
    modelInitializer: MyTicketsBuzzfeedPromptNormalViewModelBuilder.() -> Unit
) {
    add(
        MyTicketsBuzzfeedPromptNormalViewModel_().apply(modelInitializer)
    )
}

/**
 * Same pattern, for the incoming transfer row model.
 */
fun ModelCollector.myTicketsBuzzfeedTransferIncomingNormalView(
    modelInitializer: MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder.() -> Unit
) {
    add(
        MyTicketsBuzzfeedTransferIncomingNormalViewModel_().apply(modelInitializer)
    )
}
