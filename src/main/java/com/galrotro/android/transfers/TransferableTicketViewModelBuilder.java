/*
 * Fluent builder contract for the Epoxy model that shows one transferable ticket. It lets a caller
 * set the model id, span override, ticket, click callback and lifecycle listeners. Every setter
 * returns the builder, so calls can be chained in any order. TransferableTicketViewModel_
 * implements it, and each setter there marks the model as mutated.
 */
package com.galrotro.android.transfers;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.domain.common.model.tickets.Ticket;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface TransferableTicketViewModelBuilder {

  TransferableTicketViewModelBuilder id(long id);

  TransferableTicketViewModelBuilder id(long id1, long id2);

  TransferableTicketViewModelBuilder id(CharSequence key);

  /**
   * Combines a string key and a number into one model id, so models in different sections can
   * share numeric ids.
   */
  TransferableTicketViewModelBuilder id(CharSequence key, long id);

  /**
   * Every key takes part in the id, so the same keys in a different order may give a different id.
   */
  TransferableTicketViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TransferableTicketViewModelBuilder id(Number... ids);

  TransferableTicketViewModelBuilder spanSizeOverride(
    EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The ticket is the model's main data; the implementation compares it with equals when diffing.
   */
  TransferableTicketViewModelBuilder ticket(
    Ticket ticket);

  /**
   * The callback receives the ticket. Diffing sees only whether a callback is set, not which one.
   */
  TransferableTicketViewModelBuilder clickListener(
    Function1<? super Ticket, Unit> clickListener);

  /**
   * Runs after the view is bound, with the model, the view and the adapter position.
   */
  TransferableTicketViewModelBuilder onBind(
      OnModelBoundListener<TransferableTicketViewModel_, TransferableTicketView> listener);

  TransferableTicketViewModelBuilder onUnbind(
      OnModelUnboundListener<TransferableTicketViewModel_, TransferableTicketView> listener);

  TransferableTicketViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TransferableTicketViewModel_, TransferableTicketView> listener);

  TransferableTicketViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TransferableTicketViewModel_, TransferableTicketView> listener);
}
