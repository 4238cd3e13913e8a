/*
 * Chained setters for a row showing one EventTicketGroup, each returning the builder so calls can
 * be strung together. They cover ids, lifecycle and visibility listeners typed to
 * SelectTicketGroupCellModel_ and SelectTicketGroupCell, a span size callback, the ticket group
 * and a click callback that receives the group.
 */
package com.galrotro.android.dayofevent.eventtickets;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SelectTicketGroupCellModelBuilder {
  /**
   * The id overloads give the row a stable identity from a number, a string key or a combination
   * of the two.
   */
  SelectTicketGroupCellModelBuilder id(long id);

  SelectTicketGroupCellModelBuilder id(java.lang.CharSequence key);

  SelectTicketGroupCellModelBuilder id(java.lang.CharSequence key, java.lang.CharSequence... otherKeys);

  SelectTicketGroupCellModelBuilder id(java.lang.CharSequence key, long id);

  SelectTicketGroupCellModelBuilder id(java.lang.Number... numbers);

  SelectTicketGroupCellModelBuilder id(long id1, long id2);

  /**
   * Listener setters receive the concrete model and view types, so callbacks need no casting.
   */
  SelectTicketGroupCellModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SelectTicketGroupCellModel_, SelectTicketGroupCell> onVisibilityStateChanged);

  SelectTicketGroupCellModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SelectTicketGroupCellModel_, SelectTicketGroupCell> onVisibilityChanged);

  SelectTicketGroupCellModelBuilder onBind(
      OnModelBoundListener<SelectTicketGroupCellModel_, SelectTicketGroupCell> onBind);

  SelectTicketGroupCellModelBuilder onUnbind(
      OnModelUnboundListener<SelectTicketGroupCellModel_, SelectTicketGroupCell> onUnbind);

  /**
   * The callback decides how many grid spans the row takes.
   */
  SelectTicketGroupCellModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Set the ticket group to show
   *
   * @param ticketGroup
   */
  SelectTicketGroupCellModelBuilder ticketGroup(EventTicketGroup ticketGroup);

  /**
   * Set the click handler
   *
   * @param onClick
   */
  SelectTicketGroupCellModelBuilder onClick(Function1<? super EventTicketGroup, Unit> onClick);
}
