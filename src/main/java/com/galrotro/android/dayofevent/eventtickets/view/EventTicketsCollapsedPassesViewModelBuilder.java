/*
 * Declares the chained setters for building an EventTicketsCollapsedPassesViewModel_: an id in
 * several forms, the ticket group, a listener from EventTicketsEpoxyTransformer, a position,
 * lifecycle callbacks and a span size override. Every method returns the builder, so the calls can
 * be chained in one expression.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsEpoxyTransformer;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;

/**
 * A builder interface to generate {@link EventTicketsCollapsedPassesViewModel_} instances.
 */
public interface EventTicketsCollapsedPassesViewModelBuilder {
  /**
   * The six id overloads take a number, a pair of numbers, a text key, a key with more keys, a key
   * with a number, or any count of numbers.
   */
  EventTicketsCollapsedPassesViewModelBuilder id(long id);

  EventTicketsCollapsedPassesViewModelBuilder id(long id1, long id2);

  EventTicketsCollapsedPassesViewModelBuilder id(CharSequence id);

  EventTicketsCollapsedPassesViewModelBuilder id(CharSequence id1, CharSequence... id2);

  EventTicketsCollapsedPassesViewModelBuilder id(CharSequence id, long id2);

  EventTicketsCollapsedPassesViewModelBuilder id(Number... ids);

  EventTicketsCollapsedPassesViewModelBuilder ticketGroup(EventTicketGroup ticketGroup);

  EventTicketsCollapsedPassesViewModelBuilder listener(EventTicketsEpoxyTransformer.Listener listener);

  EventTicketsCollapsedPassesViewModelBuilder position(Position position);

  /**
   * The bound, unbound and visibility callbacks are typed to the concrete model and
   * EventTicketsCollapsedPassesView, so a callback receives both without a cast.
   */
  EventTicketsCollapsedPassesViewModelBuilder onBind(
      OnModelBoundListener<EventTicketsCollapsedPassesViewModel_, EventTicketsCollapsedPassesView> listener);

  EventTicketsCollapsedPassesViewModelBuilder onUnbind(
      OnModelUnboundListener<EventTicketsCollapsedPassesViewModel_, EventTicketsCollapsedPassesView> listener);

  EventTicketsCollapsedPassesViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsCollapsedPassesViewModel_, EventTicketsCollapsedPassesView> listener);

  EventTicketsCollapsedPassesViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsCollapsedPassesViewModel_, EventTicketsCollapsedPassesView> listener);

  EventTicketsCollapsedPassesViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
