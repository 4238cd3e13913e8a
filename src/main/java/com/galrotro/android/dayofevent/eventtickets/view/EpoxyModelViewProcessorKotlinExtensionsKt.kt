/*
 * Gives an Epoxy model-building block one call per ticket view type. Each function creates a fresh
 * model instance, runs the caller's lambda on it through that model's builder interface to set its
 * props, then hands that same instance to the ModelCollector. Because apply returns its receiver
 * and the lambda finishes before add, every property set in the lambda is already on the model
 * when it is collected. Models are added in the order these calls are made.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import com.airbnb.epoxy.ModelCollector

/**
 * crossinline forbids a bare return inside the lambda, so the lambda cannot jump out of the
 * enclosing model-building function partway through.
 */
inline fun ModelCollector.eventTicketsBarcodeRectangleGateView(crossinline modelInitializer: EventTicketsBarcodeRectangleGateViewModelBuilder.() -> Unit) {
  add(EventTicketsBarcodeRectangleGateViewModel_().apply { modelInitializer() })
}

/**
 * Calling this twice adds two separate models, so each call's lambda should give its model its own
 * id, since Epoxy tells models apart by id.
 */
inline fun ModelCollector.eventTicketsBarcodeRectangleView(crossinline modelInitializer: EventTicketsBarcodeRectangleViewModelBuilder.() -> Unit) {
  add(EventTicketsBarcodeRectangleViewModel_().apply { modelInitializer() })
}

inline fun ModelCollector.eventTicketsBarcodeSingleLineView(crossinline modelInitializer: EventTicketsBarcodeSingleLineViewModelBuilder.() -> Unit) {
  add(EventTicketsBarcodeSingleLineViewModel_().apply { modelInitializer() })
}

inline fun ModelCollector.eventTicketsBarcodeSquareRowSeatView(crossinline modelInitializer: EventTicketsBarcodeSquareRowSeatViewModelBuilder.() -> Unit) {
  add(EventTicketsBarcodeSquareRowSeatViewModel_().apply { modelInitializer() })
}

inline fun ModelCollector.eventTicketsBarcodeSquareSectionView(crossinline modelInitializer: EventTicketsBarcodeSquareSectionViewModelBuilder.() -> Unit) {
  add(EventTicketsBarcodeSquareSectionViewModel_().apply { modelInitializer() })
}

inline fun ModelCollector.eventTicketsBarcodeSquareView(crossinline modelInitializer: EventTicketsBarcodeSquareViewModelBuilder.() -> Unit) {
  add(EventTicketsBarcodeSquareViewModel_().apply { modelInitializer() })
}

/**
 * Nothing is added if the lambda throws, because add runs only after apply returns.
 */
inline fun ModelCollector.eventTicketsCardRecyclerView(crossinline modelInitializer: EventTicketsCardRecyclerViewModelBuilder.() -> Unit) {
  add(EventTicketsCardRecyclerViewModel_().apply { modelInitializer() })
}

inline fun ModelCollector.eventTicketsCollapsedPassesView(crossinline modelInitializer: EventTicketsCollapsedPassesViewModelBuilder.() -> Unit) {
  add(EventTicketsCollapsedPassesViewModel_().apply { modelInitializer() })
}

inline fun ModelCollector.eventTicketsCollapsedTicketGroupCell(crossinline modelInitializer: EventTicketsCollapsedTicketGroupCellModelBuilder.() -> Unit) {
  add(EventTicketsCollapsedTicketGroupCellModel_().apply { modelInitializer() })
}

inline fun ModelCollector.eventTicketsCollapsedTicketGroupPassesContainerView(crossinline modelInitializer: EventTicketsCollapsedTicketGroupPassesContainerViewModelBuilder.() -> Unit) {
  add(EventTicketsCollapsedTicketGroupPassesContainerViewModel_().apply { modelInitializer() })
}

inline fun ModelCollector.eventTicketsErrorStateView(crossinline modelInitializer: EventTicketsErrorStateViewModelBuilder.() -> Unit) {
  add(EventTicketsErrorStateViewModel_().apply { modelInitializer() })
}

/**
 * Being inline, each call expands in place, so no function object is allocated for the lambda per
 * model.
 */
inline fun ModelCollector.eventTicketsHeadlineView(crossinline modelInitializer: EventTicketsHeadlineViewModelBuilder.() -> Unit) {
  add(EventTicketsHeadlineViewModel_().apply { modelInitializer() })
}

inline fun ModelCollector.eventTicketsHelpfulLinksCell(crossinline modelInitializer: EventTicketsHelpfulLinksCellModelBuilder.() -> Unit) {
  add(EventTicketsHelpfulLinksCellModel_().apply { modelInitializer() })
}

inline fun ModelCollector.eventTicketsHelpfulLinksView(crossinline modelInitializer: EventTicketsHelpfulLinksViewModelBuilder.() -> Unit) {
  add(EventTicketsHelpfulLinksViewModel_().apply { modelInitializer() })
}

/**
 * These functions do no checking of their own; anything the lambda leaves unset is added unset.
 */
inline fun ModelCollector.eventTicketsListingTransferCarouselView(crossinline modelInitializer: EventTicketsListingTransferCarouselViewModelBuilder.() -> Unit) {
  add(EventTicketsListingTransferCarouselViewModel_().apply { modelInitializer() })
}

inline fun ModelCollector.eventTicketsListingTransferView(crossinline modelInitializer: EventTicketsListingTransferViewModelBuilder.() -> Unit) {
  add(EventTicketsListingTransferViewModel_().apply { modelInitializer() })
}

inline fun ModelCollector.eventTicketsLoadingStateView(crossinline modelInitializer: EventTicketsLoadingStateViewModelBuilder.() -> Unit) {
  add(EventTicketsLoadingStateViewModel_().apply { modelInitializer() })
}

/**
 * The builder type limits the lambda to that model's setters, while the concrete
 * underscore-suffixed class is what reaches the collector.
 */
inline fun ModelCollector.eventTicketsSingleTicketGroupView(crossinline modelInitializer: EventTicketsSingleTicketGroupViewModelBuilder.() -> Unit) {
  add(EventTicketsSingleTicketGroupViewModel_().apply { modelInitializer() })
}
