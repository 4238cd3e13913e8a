/*
 * Chainable setters for an Epoxy row showing a SelectTicketCell for one EventTicket; each call
 * returns the builder, so a row is described in one expression.
 */
package com.galrotro.android.dayofevent.eventtickets;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SelectTicketCellModelBuilder {
  SelectTicketCellModelBuilder ticket(EventTicket ticket);

  SelectTicketCellModelBuilder onClick(Function1<? super EventTicket, Unit> onClick);

  /**
   * Epoxy diffs rows by id, so each row needs one unique in its list; the overloads build it from
   * longs, strings or both.
   */
  SelectTicketCellModelBuilder id(long id);

  SelectTicketCellModelBuilder id(long id1, long id2);

  SelectTicketCellModelBuilder id(CharSequence key);

  SelectTicketCellModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SelectTicketCellModelBuilder id(CharSequence key, long id);

  SelectTicketCellModelBuilder id(Number... ids);

  /**
   * Bound, unbound and visibility listeners receive the concrete model and cell types, so handlers
   * need no casts.
   */
  SelectTicketCellModelBuilder onBind(OnModelBoundListener<SelectTicketCellModel_, SelectTicketCell> listener);

  SelectTicketCellModelBuilder onUnbind(OnModelUnboundListener<SelectTicketCellModel_, SelectTicketCell> listener);

  SelectTicketCellModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SelectTicketCellModel_, SelectTicketCell> listener);

  SelectTicketCellModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SelectTicketCellModel_, SelectTicketCell> listener);

  /**
   * Replaces the span size the row would otherwise take in a grid layout.
   */
  SelectTicketCellModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
