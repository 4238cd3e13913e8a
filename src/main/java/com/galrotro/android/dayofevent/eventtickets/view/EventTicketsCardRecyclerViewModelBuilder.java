/*
 * Declares the chainable setters for a card-recycler model: several id forms, a list of child
 * models, bind, unbind and visibility listeners, a span-size callback, a text string and a view
 * theme. Each method returns the builder, so calls can be chained in any order.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme;

import java.util.List;

/**
 * A builder interface to set an attribute on EventTicketsCardRecyclerViewModel_.
 */
public interface EventTicketsCardRecyclerViewModelBuilder {

    /**
     * The id overloads take a long, two longs, a string, a string plus a long, several strings or
     * several numbers. A caller can key the model with whichever of these it has.
     */
    EventTicketsCardRecyclerViewModelBuilder id(long id);

    EventTicketsCardRecyclerViewModelBuilder id(long id1, long id2);

    EventTicketsCardRecyclerViewModelBuilder id(CharSequence id);

    EventTicketsCardRecyclerViewModelBuilder id(CharSequence id1, long id2);

    EventTicketsCardRecyclerViewModelBuilder id(CharSequence id1, CharSequence... id2);

    EventTicketsCardRecyclerViewModelBuilder id(Number... ids);

    /**
     * Takes the child models as a list of Epoxy models of any view type.
     */
    EventTicketsCardRecyclerViewModelBuilder models(List<? extends com.airbnb.epoxy.EpoxyModel<?>> models);

    /**
     * The four listener setters are typed to this card-recycler model and its view, so callbacks
     * receive those exact types.
     */
    EventTicketsCardRecyclerViewModelBuilder onBind(OnModelBoundListener<EventTicketsCardRecyclerViewModel_, EventTicketsCardRecyclerView> onModelBoundListener);

    EventTicketsCardRecyclerViewModelBuilder onUnbind(OnModelUnboundListener<EventTicketsCardRecyclerViewModel_, EventTicketsCardRecyclerView> onModelUnboundListener);

    EventTicketsCardRecyclerViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EventTicketsCardRecyclerViewModel_, EventTicketsCardRecyclerView> onModelVisibilityStateChangedListener);

    EventTicketsCardRecyclerViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EventTicketsCardRecyclerViewModel_, EventTicketsCardRecyclerView> onModelVisibilityChangedListener);

    /**
     * @param spanSizeOverride A callback that will be used to determine the span size of the model.
     */
    EventTicketsCardRecyclerViewModelBuilder spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    EventTicketsCardRecyclerViewModelBuilder text(String text);

    /**
     * Sets the ViewTheme for the model. It and text are the two plain value setters in this
     * builder.
     */
    EventTicketsCardRecyclerViewModelBuilder viewTheme(ViewTheme ticketViewTheme);
}
