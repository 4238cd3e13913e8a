/*
 * Declares the chainable builder for the Epoxy model of the barcode gate view. Each method returns
 * the builder, so calls can be strung together to set the model's id, its bind, unbind and
 * visibility listeners, and its ticket, group, display, color and nested-model properties.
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

/**
 * Builder interface for the generated Epoxy model of EventTicketsBarcodeRectangleGateView.
 */
public interface EventTicketsBarcodeRectangleGateViewModelBuilder {

  /**
   * Epoxy uses the id to match this model across rebuilds when it diffs the list, so the id should
   * stay stable and unique among sibling models.
   */
  EventTicketsBarcodeRectangleGateViewModelBuilder id(long id);

  EventTicketsBarcodeRectangleGateViewModelBuilder id(long id1, long id2);

  EventTicketsBarcodeRectangleGateViewModelBuilder id(CharSequence key);

  EventTicketsBarcodeRectangleGateViewModelBuilder id(CharSequence key1, long id2);

  /**
   * Several keys can be combined into one id, so a model can be identified by more than one value.
   */
  EventTicketsBarcodeRectangleGateViewModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  EventTicketsBarcodeRectangleGateViewModelBuilder id(Number... ids);

  /**
   * Listeners are typed to this concrete model and view class, so callbacks get both without
   * casting.
   */
  EventTicketsBarcodeRectangleGateViewModelBuilder onBind(
      OnModelBoundListener<EventTicketsBarcodeRectangleGateViewModel_, EventTicketsBarcodeRectangleGateView> listener);

  EventTicketsBarcodeRectangleGateViewModelBuilder onUnbind(
      OnModelUnboundListener<EventTicketsBarcodeRectangleGateViewModel_, EventTicketsBarcodeRectangleGateView> listener);

  EventTicketsBarcodeRectangleGateViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsBarcodeRectangleGateViewModel_, EventTicketsBarcodeRectangleGateView> listener);

  EventTicketsBarcodeRectangleGateViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsBarcodeRectangleGateViewModel_, EventTicketsBarcodeRectangleGateView> listener);

  EventTicketsBarcodeRectangleGateViewModelBuilder ticketGroup(EventTicketGroup ticketGroup);

  EventTicketsBarcodeRectangleGateViewModelBuilder ticket(EventTicket ticket);

  EventTicketsBarcodeRectangleGateViewModelBuilder onlyItem(boolean onlyItem);

  EventTicketsBarcodeRectangleGateViewModelBuilder displayMode(EventTicketGroup.DisplayMode displayMode);

  /**
   * A Kotlin function type that receives the ticket and its group. A Java lambda passed here must
   * return Unit.INSTANCE.
   */
  EventTicketsBarcodeRectangleGateViewModelBuilder ticketCardClickListener(Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketCardClickListener);

  EventTicketsBarcodeRectangleGateViewModelBuilder brightnessModeEnabled(boolean brightnessModeEnabled);

  EventTicketsBarcodeRectangleGateViewModelBuilder colors(Colors colors);

  /**
   * Takes a list of other Epoxy models rather than plain data items.
   */
  EventTicketsBarcodeRectangleGateViewModelBuilder data(List<? extends EpoxyModel<?>> data);

  /**
   * Epoxy calls the callback to decide how many grid spans this model occupies.
   */
  EventTicketsBarcodeRectangleGateViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
