/*
 * Declares the chained-setter contract for building a collapsed ticket-group cell model. It covers
 * the four lifecycle listeners, the ticket group, colors, position, a selection callback, row ids
 * and a span-size override. Every method returns the builder so that calls can be chained.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.core.Colors;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface EventTicketsCollapsedTicketGroupCellModelBuilder {
  EventTicketsCollapsedTicketGroupCellModelBuilder onBind(
      OnModelBoundListener<EventTicketsCollapsedTicketGroupCellModel_, EventTicketsCollapsedTicketGroupCell> onModelBoundListener);

  EventTicketsCollapsedTicketGroupCellModelBuilder onUnbind(
      OnModelUnboundListener<EventTicketsCollapsedTicketGroupCellModel_, EventTicketsCollapsedTicketGroupCell> onModelUnboundListener);

  EventTicketsCollapsedTicketGroupCellModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsCollapsedTicketGroupCellModel_, EventTicketsCollapsedTicketGroupCell> onModelVisibilityStateChangedListener);

  EventTicketsCollapsedTicketGroupCellModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsCollapsedTicketGroupCellModel_, EventTicketsCollapsedTicketGroupCell> onModelVisibilityChangedListener);

  EventTicketsCollapsedTicketGroupCellModelBuilder ticketGroup(EventTicketGroup ticketGroup);

  EventTicketsCollapsedTicketGroupCellModelBuilder colors(Colors colors);

  EventTicketsCollapsedTicketGroupCellModelBuilder position(Position position);

  /**
   * The callback is a Kotlin one-argument function that receives an EventTicketGroup. A Java
   * lambda passed here must return Unit.INSTANCE.
   */
  EventTicketsCollapsedTicketGroupCellModelBuilder listener(
      Function1<? super EventTicketGroup, Unit> listener);

  /**
   * The id overloads give alternative ways to form the row's id: from numbers, from text keys, or
   * from a mix of both.
   */
  EventTicketsCollapsedTicketGroupCellModelBuilder id(long id);

  EventTicketsCollapsedTicketGroupCellModelBuilder id(long id1, long id2);

  EventTicketsCollapsedTicketGroupCellModelBuilder id(CharSequence key);

  EventTicketsCollapsedTicketGroupCellModelBuilder id(CharSequence key, long id);

  EventTicketsCollapsedTicketGroupCellModelBuilder id(CharSequence key1, CharSequence... key2);

  EventTicketsCollapsedTicketGroupCellModelBuilder id(Number... ids);

  /**
   * The callback decides how many grid spans the cell takes.
   */
  EventTicketsCollapsedTicketGroupCellModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
