/*
 * DSL shortcuts for adding the three order-status Epoxy models inside a ModelCollector block.
 */
package com.galrotro.android.dayofevent.orderstatus.view

import com.airbnb.epoxy.ModelCollector

/**
 * Each call creates a new model, runs the caller's builder block on it, and then adds it. Ids and
 * props must be set inside the block.
 */
inline fun ModelCollector.orderStatusHeaderCardView(modelInitializer: OrderStatusHeaderCardViewModelBuilder.() -> Unit) {
  add(OrderStatusHeaderCardViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.orderStatusHeaderView(modelInitializer: OrderStatusHeaderViewModelBuilder.() -> Unit) {
  add(OrderStatusHeaderViewModel_().apply(modelInitializer))
}

/**
 * Expression body that returns whatever add returns, unlike the two block-bodied versions above.
 */
inline fun ModelCollector.orderStatusMultipleParentView(modelInitializer: OrderStatusMultipleParentViewModelBuilder.() -> Unit)
    = add(OrderStatusMultipleParentViewModel_().apply(modelInitializer))
