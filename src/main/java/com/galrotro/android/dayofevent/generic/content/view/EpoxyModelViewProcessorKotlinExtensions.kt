/*
 * Adds one builder function per generic content view model, so callers can declare models inside
 * an Epoxy model-building block. Every function follows the same pattern: create a new model
 * instance, run the caller's initializer on it, then add it to the receiving collector. The model
 * is only added after it is configured.
 */
package com.galrotro.android.dayofevent.generic.content.view

import com.airbnb.epoxy.ModelCollector

/**
 * Being inline with a receiver lambda, the initializer body is copied into the call site and runs
 * with the model builder as this, so callers write genericContentAuxiliaryButtonView { ... } and
 * set props directly.
 */
public inline fun ModelCollector.genericContentAuxiliaryButtonView(modelInitializer: GenericContentAuxiliaryButtonViewModelBuilder.() -> Unit) {
  // apply returns the model itself after the initializer runs, so add receives the configured
  // instance; each call adds exactly one new model.
  add(GenericContentAuxiliaryButtonViewModel_().apply(modelInitializer))
}

public inline fun ModelCollector.genericContentBulletedItemView(modelInitializer: GenericContentBulletedItemViewModelBuilder.() -> Unit) {
  add(GenericContentBulletedItemViewModel_().apply(modelInitializer))
}

public inline fun ModelCollector.genericContentButtonView(modelInitializer: GenericContentButtonViewModelBuilder.() -> Unit) {
  add(GenericContentButtonViewModel_().apply(modelInitializer))
}

public inline fun ModelCollector.genericContentHeadlineView(modelInitializer: GenericContentHeadlineViewModelBuilder.() -> Unit) {
  add(GenericContentHeadlineViewModel_().apply(modelInitializer))
}

public inline fun ModelCollector.genericContentImageView(modelInitializer: GenericContentImageViewModelBuilder.() -> Unit) {
  add(GenericContentImageViewModel_().apply(modelInitializer))
}

public inline fun ModelCollector.genericContentKeylineView(modelInitializer: GenericContentKeylineViewModelBuilder.() -> Unit) {
  add(GenericContentKeylineViewModel_().apply(modelInitializer))
}

public inline fun ModelCollector.genericContentLabelValueView(modelInitializer: GenericContentLabelValueViewModelBuilder.() -> Unit) {
  add(GenericContentLabelValueViewModel_().apply(modelInitializer))
}

public inline fun ModelCollector.genericContentLabelView(modelInitializer: GenericContentLabelViewModelBuilder.() -> Unit) {
  add(GenericContentLabelViewModel_().apply(modelInitializer))
}

public inline fun ModelCollector.genericContentLineItemNormalView(modelInitializer: GenericContentLineItemNormalViewModelBuilder.() -> Unit) {
  add(GenericContentLineItemNormalViewModel_().apply(modelInitializer))
}

public inline fun ModelCollector.genericContentLineItemTotalView(modelInitializer: GenericContentLineItemTotalViewModelBuilder.() -> Unit) {
  add(GenericContentLineItemTotalViewModel_().apply(modelInitializer))
}

public inline fun ModelCollector.genericContentParagraphView(modelInitializer: GenericContentParagraphViewModelBuilder.() -> Unit) {
  add(GenericContentParagraphViewModel_().apply(modelInitializer))
}

public inline fun ModelCollector.genericContentRowButtonView(modelInitializer: GenericContentRowButtonViewModelBuilder.() -> Unit) {
  add(GenericContentRowButtonViewModel_().apply(modelInitializer))
}
