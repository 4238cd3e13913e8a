/*
 * Declares chainable setters that configure a row showing an EventTicketsBarcodeSquareView: its
 * id, the ticket, the ticket group and display mode, colors, a list of nested models, and click
 * and lifecycle callbacks. Each method returns the builder, so calls can be strung together. The
 * Epoxy listeners are typed to EventTicketsBarcodeSquareViewModel_ and its view.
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

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface EventTicketsBarcodeSquareViewModelBuilder {
  /**
   * The id overloads accept numbers, char sequences, or a key plus a number, giving several ways
   * to form one identity for the model.
   */
  EventTicketsBarcodeSquareViewModelBuilder id(long id);

  EventTicketsBarcodeSquareViewModelBuilder id(long id1, long id2);

  EventTicketsBarcodeSquareViewModelBuilder id(CharSequence key);

  EventTicketsBarcodeSquareViewModelBuilder id(CharSequence key1, long id);

  EventTicketsBarcodeSquareViewModelBuilder id(CharSequence key1, CharSequence... keys);

  EventTicketsBarcodeSquareViewModelBuilder id(Number... ids);

  EventTicketsBarcodeSquareViewModelBuilder onlyItem(boolean onlyItem);

  EventTicketsBarcodeSquareViewModelBuilder colors(Colors colors);

  EventTicketsBarcodeSquareViewModelBuilder ticket(EventTicket ticket);

  EventTicketsBarcodeSquareViewModelBuilder ticketGroup(EventTicketGroup ticketGroup);

  EventTicketsBarcodeSquareViewModelBuilder displayMode(EventTicketGroup.DisplayMode displayMode);

  /**
   * Accepts models of any view type, as the EpoxyModel<?> wildcard allows.
   */
  EventTicketsBarcodeSquareViewModelBuilder data(List<? extends EpoxyModel<?>> data);

  /**
   * A Kotlin callback called with a ticket and its group that returns Unit; the icon listener
   * below has the same shape.
   */
  EventTicketsBarcodeSquareViewModelBuilder ticketCardClickListener(
      Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketCardClickListener);

  EventTicketsBarcodeSquareViewModelBuilder ticketIconClickListener(
      Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketIconClickListener);

  /**
   * Lifecycle listeners receive the concrete model and view types, so callbacks need no casts.
   */
  EventTicketsBarcodeSquareViewModelBuilder onBind(
      OnModelBoundListener<EventTicketsBarcodeSquareViewModel_, EventTicketsBarcodeSquareView> onModelBound);

  EventTicketsBarcodeSquareViewModelBuilder onUnbind(
      OnModelUnboundListener<EventTicketsBarcodeSquareViewModel_, EventTicketsBarcodeSquareView> onModelUnbound);

  EventTicketsBarcodeSquareViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsBarcodeSquareViewModel_, EventTicketsBarcodeSquareView> onModelVisibilityStateChanged);

  EventTicketsBarcodeSquareViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsBarcodeSquareViewModel_, EventTicketsBarcodeSquareView> onModelVisibilityChanged);

  /**
   * Lets a caller supply a callback that replaces the model's span size.
   */
  EventTicketsBarcodeSquareViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
