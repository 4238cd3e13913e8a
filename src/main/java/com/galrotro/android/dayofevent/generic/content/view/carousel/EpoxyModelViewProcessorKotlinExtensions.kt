/*
 * Inline ModelCollector extensions: each creates the generated Epoxy model for one carousel view,
 * runs the caller's builder block on it, then adds it to the collector.
 */
package com.galrotro.android.dayofevent.generic.content.view.carousel

import com.airbnb.epoxy.ModelCollector

public inline fun ModelCollector.carouselItemFeaturedCardView(
    crossinline modelInitializer: CarouselItemFeaturedCardViewModelBuilder.() -> Unit
): Unit = add(CarouselItemFeaturedCardViewModel_().also(modelInitializer))

public inline fun ModelCollector.genericContentCarouselView(
    crossinline modelInitializer: GenericContentCarouselViewModelBuilder.() -> Unit
): Unit = add(GenericContentCarouselViewModel_().also(modelInitializer))
