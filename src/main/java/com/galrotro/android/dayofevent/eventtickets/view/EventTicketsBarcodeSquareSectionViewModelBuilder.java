/*
 * Declares the chained setters for a section model whose view gets a single TicketMeta and a
 * Colors value. Every method returns the builder so calls can be chained, and the listener types
 * tie callbacks to EventTicketsBarcodeSquareSectionViewModel_ and its view.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.core.Colors;
import com.galrotro.domain.common.model.tickets.TicketMeta;

public interface EventTicketsBarcodeSquareSectionViewModelBuilder {
  /**
   * Takes one TicketMeta, whereas the row-seat model takes a pair.
   */
  EventTicketsBarcodeSquareSectionViewModelBuilder data(TicketMeta data);

  /**
   * Colors comes from the event API's core model package.
   */
  EventTicketsBarcodeSquareSectionViewModelBuilder colors(Colors colors);

  EventTicketsBarcodeSquareSectionViewModelBuilder id(long id);

  /**
   * Each id overload forms one identity from its arguments: two longs, a key with a long, a key
   * with more keys, or a list of numbers.
   */
  EventTicketsBarcodeSquareSectionViewModelBuilder id(long id1, long id2);

  EventTicketsBarcodeSquareSectionViewModelBuilder id(CharSequence key);

  EventTicketsBarcodeSquareSectionViewModelBuilder id(CharSequence key, long id);

  EventTicketsBarcodeSquareSectionViewModelBuilder id(CharSequence key,
      CharSequence... otherIds);

  EventTicketsBarcodeSquareSectionViewModelBuilder id(Number... ids);

  /**
   * Bound, unbound and the two visibility callbacks each take the concrete model and view types,
   * so a listener receives them without casting.
   */
  EventTicketsBarcodeSquareSectionViewModelBuilder onBind(
      OnModelBoundListener<EventTicketsBarcodeSquareSectionViewModel_, EventTicketsBarcodeSquareSectionView> listener);

  EventTicketsBarcodeSquareSectionViewModelBuilder onUnbind(
      OnModelUnboundListener<EventTicketsBarcodeSquareSectionViewModel_, EventTicketsBarcodeSquareSectionView> listener);

  EventTicketsBarcodeSquareSectionViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsBarcodeSquareSectionViewModel_, EventTicketsBarcodeSquareSectionView> listener);

  EventTicketsBarcodeSquareSectionViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsBarcodeSquareSectionViewModel_, EventTicketsBarcodeSquareSectionView> listener);

  /**
   * Lets the caller replace the model's own span size in a grid layout.
   */
  EventTicketsBarcodeSquareSectionViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback);
}
