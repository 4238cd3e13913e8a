/*
 * Declares the chained setters a caller uses to configure one featured-card model for a carousel.
 * They cover identity through the id overloads, bind, unbind and visibility callbacks, span
 * sizing, and the card's content: data, context, action listener and the onlyItem flag. Every
 * method returns the builder type, so calls chain in any order on one instance.
 * CarouselItemFeaturedCardViewModel_ implements it and narrows each return to its own type.
 */
package com.galrotro.android.dayofevent.generic.content.view.carousel;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;
import com.galrotro.android.dayofevent.generic.content.view.GenericContentActionView;
import com.galrotro.domain.common.model.content.GenericContent;

public interface CarouselItemFeaturedCardViewModelBuilder {

    /**
     * The six id overloads only feed the base model's identity, which is what the list uses to
     * match a card across updates; pick one form and use it for every card.
     */
    CarouselItemFeaturedCardViewModelBuilder id(long id);

    CarouselItemFeaturedCardViewModelBuilder id(long id1, long id2);

    CarouselItemFeaturedCardViewModelBuilder id(CharSequence charSequence);

    CarouselItemFeaturedCardViewModelBuilder id(CharSequence charSequence, long id);

    CarouselItemFeaturedCardViewModelBuilder id(CharSequence charSequence, CharSequence... charSequences);

    CarouselItemFeaturedCardViewModelBuilder id(Number... ids);

    /**
     * The callbacks are typed to the concrete model and view, so a handler gets both without
     * casting.
     */
    CarouselItemFeaturedCardViewModelBuilder onBind(OnModelBoundListener<CarouselItemFeaturedCardViewModel_, CarouselItemFeaturedCardView> onModelBoundListener);

    CarouselItemFeaturedCardViewModelBuilder onUnbind(OnModelUnboundListener<CarouselItemFeaturedCardViewModel_, CarouselItemFeaturedCardView> onModelUnboundListener);

    CarouselItemFeaturedCardViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CarouselItemFeaturedCardViewModel_, CarouselItemFeaturedCardView> onModelVisibilityChangedListener);

    CarouselItemFeaturedCardViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CarouselItemFeaturedCardViewModel_, CarouselItemFeaturedCardView> onModelVisibilityStateChangedListener);

    CarouselItemFeaturedCardViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    /**
     * The model compares this value with equals, so giving equal cards to two models makes them
     * count as unchanged.
     */
    CarouselItemFeaturedCardViewModelBuilder data(GenericContent.Item.ItemGeneric.ItemCarousel.CarouselItem.FeaturedCard card);

    CarouselItemFeaturedCardViewModelBuilder genericContentContext(GenericContentContext context);

    CarouselItemFeaturedCardViewModelBuilder listener(GenericContentActionView.Listener listener);

    /**
     * A plain flag passed to the view on bind; the model keeps false until it is set.
     */
    CarouselItemFeaturedCardViewModelBuilder onlyItem(boolean onlyItem);
}
