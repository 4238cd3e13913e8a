/*
 * Declares the chained setters for configuring a carousel model. They cover identity through the
 * id overloads, bind, unbind and visibility callbacks, span sizing, and the child models the
 * carousel shows. Each setter returns the builder type, so calls chain in any order on one
 * instance.
 */
package com.galrotro.android.dayofevent.generic.content.view.carousel;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

public interface GenericContentCarouselViewModelBuilder {

    /**
     * The id overloads set only the base model's identity; use the same form each time so the
     * carousel keeps one identity across updates.
     */
    GenericContentCarouselViewModelBuilder id(long id);

    GenericContentCarouselViewModelBuilder id(long id1, long id2);

    GenericContentCarouselViewModelBuilder id(CharSequence charSequence);

    GenericContentCarouselViewModelBuilder id(CharSequence charSequence, long id);

    GenericContentCarouselViewModelBuilder id(CharSequence charSequence, CharSequence... charSequences);

    GenericContentCarouselViewModelBuilder id(Number... ids);

    /**
     * The callbacks name GenericContentCarouselViewModel_ and GenericContentCarouselView, so a
     * handler receives the carousel model and view without casting.
     */
    GenericContentCarouselViewModelBuilder onBind(OnModelBoundListener<GenericContentCarouselViewModel_, GenericContentCarouselView> onModelBoundListener);

    GenericContentCarouselViewModelBuilder onUnbind(OnModelUnboundListener<GenericContentCarouselViewModel_, GenericContentCarouselView> onModelUnboundListener);

    GenericContentCarouselViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GenericContentCarouselViewModel_, GenericContentCarouselView> onModelVisibilityChangedListener);

    GenericContentCarouselViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GenericContentCarouselViewModel_, GenericContentCarouselView> onModelVisibilityStateChangedListener);

    GenericContentCarouselViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    /**
     * Takes the child models to lay out inside the carousel. The wildcard accepts a list that
     * mixes model types, so featured-card models can sit next to other kinds.
     */
    GenericContentCarouselViewModelBuilder models(List<? extends EpoxyModel<?>> list);
}
