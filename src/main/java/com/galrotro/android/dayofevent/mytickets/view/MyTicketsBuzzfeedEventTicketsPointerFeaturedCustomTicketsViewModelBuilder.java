/*
 * Declares the chainable setters for a featured custom tickets model: several ways to set its id,
 * a listener, pointer data, callbacks for bind, unbind and visibility events, and a span size
 * override. Each method returns the builder, so a caller can set several values in one chained
 * expression.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer;

public interface MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModelBuilder {
  /**
   * The id overloads take a single long, two longs, a key, a key with a long, several keys, or
   * several numbers, so callers can build an id from whatever values they already have.
   */
  MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModelBuilder id(long id);

  MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModelBuilder id(long id1, long id2);

  MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModelBuilder id(CharSequence key);

  MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModelBuilder id(CharSequence key, long id);

  MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModelBuilder id(CharSequence key1, CharSequence... keys);

  MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModelBuilder id(Number... keys);

  /**
   * Sets the listener that is passed on to the featured tickets view.
   */
  MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModelBuilder listener(
      MyTicketsEpoxyTransformer.Listener listener);

  /**
   * Sets the pointer data content shown by the featured tickets view.
   */
  MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModelBuilder data(
      MyTicketsBuzzfeedContentEventTicketsPointer data);

  /**
   * The bind and unbind callbacks are typed to the featured model and view, so a callback receives
   * those concrete types without casting.
   */
  MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModelBuilder onBind(
      OnModelBoundListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView> listener);

  MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModelBuilder onUnbind(
      OnModelUnboundListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView> listener);

  /**
   * The two visibility callbacks cover different events: one receives visibility changes and the
   * other receives visibility state changes.
   */
  MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView> listener);

  MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView> listener);

  /**
   * Takes a callback that decides how many grid spans the featured model uses.
   */
  MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
