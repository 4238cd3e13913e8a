/*
 * Declares a chainable builder for an Epoxy model that binds to EventTicketsBarcodeRectangleView.
 * Every setter returns the builder, so an id, lifecycle listeners, ticket and group data, colors
 * and display flags can be set in one chain on the model.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.core.Colors;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface EventTicketsBarcodeRectangleViewModelBuilder {
    /**
     * Epoxy diffs list changes by the model's long id, so whichever overload is used, the id must
     * stay stable for the same ticket across rebuilds and unique among models in one list.
     */
    EventTicketsBarcodeRectangleViewModelBuilder id(long id);

    EventTicketsBarcodeRectangleViewModelBuilder id(long id, long id2);

    EventTicketsBarcodeRectangleViewModelBuilder id(CharSequence key);

    EventTicketsBarcodeRectangleViewModelBuilder id(CharSequence key, long id);

    /**
     * The secondary keys are folded together with the main key into the single long id, so
     * different key combinations give different ids.
     */
    EventTicketsBarcodeRectangleViewModelBuilder id(CharSequence key,
            CharSequence... secondaryKeys);

    EventTicketsBarcodeRectangleViewModelBuilder id(Number... ids);

    /**
     * Epoxy calls this listener with the model and its view each time the model is bound to a
     * view.
     */
    EventTicketsBarcodeRectangleViewModelBuilder onBind(
            OnModelBoundListener<EventTicketsBarcodeRectangleViewModel_, EventTicketsBarcodeRectangleView> listener);

    EventTicketsBarcodeRectangleViewModelBuilder onUnbind(
            OnModelUnboundListener<EventTicketsBarcodeRectangleViewModel_, EventTicketsBarcodeRectangleView> listener);

    EventTicketsBarcodeRectangleViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<EventTicketsBarcodeRectangleViewModel_, EventTicketsBarcodeRectangleView> listener);

    EventTicketsBarcodeRectangleViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<EventTicketsBarcodeRectangleViewModel_, EventTicketsBarcodeRectangleView> listener);

    EventTicketsBarcodeRectangleViewModelBuilder displayMode(EventTicketGroup.DisplayMode displayMode);

    EventTicketsBarcodeRectangleViewModelBuilder ticket(EventTicket ticket);

    EventTicketsBarcodeRectangleViewModelBuilder ticketGroup(EventTicketGroup ticketGroup);

    EventTicketsBarcodeRectangleViewModelBuilder onlyItem(boolean onlyItem);

    EventTicketsBarcodeRectangleViewModelBuilder colors(Colors colors);

    EventTicketsBarcodeRectangleViewModelBuilder brightnessModeEnabled(boolean brightnessModeEnabled);

    /**
     * A Kotlin function type receiving the clicked ticket and its group; Java callers must return
     * Unit.INSTANCE from the lambda.
     */
    EventTicketsBarcodeRectangleViewModelBuilder ticketCardClickListener(
            Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketCardClickListener);

    /**
     * Lets the model choose how many grid columns it spans in a grid layout instead of using the
     * default span.
     */
    EventTicketsBarcodeRectangleViewModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
