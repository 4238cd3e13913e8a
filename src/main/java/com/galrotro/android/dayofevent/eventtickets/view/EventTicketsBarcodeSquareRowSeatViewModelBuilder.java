package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.domain.common.model.tickets.TicketMeta;

import kotlin.Pair;

/**
 * Builder interface for {@link EventTicketsBarcodeSquareRowSeatViewModel_}
 */
public interface EventTicketsBarcodeSquareRowSeatViewModelBuilder {

  /**
   *
   * @param id a key for this model so it can be saved and restored by controllers
   * @return
   * this builder
   */
  EventTicketsBarcodeSquareRowSeatViewModelBuilder id(long id);

  /**
   *
   * @param id0 first part of a key for this model so it can be saved and restored by controllers
   * @param id1 second part of the key
   * @return
   * this builder
   */
  EventTicketsBarcodeSquareRowSeatViewModelBuilder id(long id0, long id1);

  /**
   *
   * @param key a key for this model so it can be saved and restored by controllers.
   * This should uniquely identify the item represented by this model and usually will come from
   * whatever id is used by the data model.
   * Warning, do not use the identity hash code of an object as an id, as
   * it is not guaranteed to be unique. This will lead to very confusing bugs.
   * @return
   * this builder
   */
  EventTicketsBarcodeSquareRowSeatViewModelBuilder id(CharSequence key);

  /**
   *
   * @param key a key for this model so it can be saved and restored by controllers.
   * This should uniquely identify the item represented by this model and usually will come from
   * whatever id is used by the data model.
   * Warning, do not use the identity hash code of an object as an id, as
   * it is not guaranteed to be unique. This will lead to very confusing bugs.
   * @return
   * this builder
   */
  EventTicketsBarcodeSquareRowSeatViewModelBuilder id(CharSequence key, long id);

  /**
   *
   * @param key a key for this model so it can be saved and restored by controllers.
   * This should uniquely identify the item represented by this model and usually will come from
   * whatever id is used by the data model.
   * Warning, do not use the identity hash code of an object as an id, as
   * it is not guaranteed to be unique. This will lead to very confusing bugs.
   * @return
   * this builder
   */
  EventTicketsBarcodeSquareRowSeatViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   *
   * @param ids a key for this model so it can be saved and restored by controllers
   * @return
   * this builder
   */
  EventTicketsBarcodeSquareRowSeatViewModelBuilder id(Number... ids);

  /**
   * Add a listener for when this model is bound to a view.
   *
   * The parameters of the listener include the view being bound.
   * Warning: Any stateful view logic in the listener could be executed multiple times before this
   * view is rendered on the screen. See {@link #onVisibilityStateChanged(OnModelVisibilityStateChangedListener)}
   * for a more reliable way to track visibility.
   *
   * @param listener The existing listener to replace
   */
  EventTicketsBarcodeSquareRowSeatViewModelBuilder onBind(
      OnModelBoundListener<EventTicketsBarcodeSquareRowSeatViewModel_, EventTicketsBarcodeSquareRowSeatView> listener
  );

  /**
   * Add a listener for when this model is unbound from a view.
   *
   * The parameters of the listener include the view being unbound.
   *
   * @param listener The existing listener to replace
   */
  EventTicketsBarcodeSquareRowSeatViewModelBuilder onUnbind(
      OnModelUnboundListener<EventTicketsBarcodeSquareRowSeatViewModel_, EventTicketsBarcodeSquareRowSeatView> listener
  );

  /**
   * Add a listener for when this model's visibility state changes.
   *
   * The parameters of the listener include the view that this model is attached to (or null if it is no
   * longer attached), and the new visibility state.
   *
   * @param listener The existing listener to replace
   */
  EventTicketsBarcodeSquareRowSeatViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsBarcodeSquareRowSeatViewModel_, EventTicketsBarcodeSquareRowSeatView> listener
  );

  /**
   * Add a listener for when this model's visibility changes on screen.
   *
   * Its listener has the view for this model (null if the model is detached from the view)
   * and the percentage of the view that is visible and how much of the width and height are visible.
   *
   * @param listener The existing listener to replace
   */
  EventTicketsBarcodeSquareRowSeatViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsBarcodeSquareRowSeatViewModel_, EventTicketsBarcodeSquareRowSeatView> listener
  );

  /**
   * Binds a pair of tickets to one square row-seat view. The pair's components are compared
   * through Pair equality when the model diffs, so both entries should implement equals
   * consistently or rebinding can be skipped or repeated.
   */
  EventTicketsBarcodeSquareRowSeatViewModelBuilder data(Pair<TicketMeta, TicketMeta> data);

  /**
   * Override to determine what span size this model should take up for a given total span count.
   *
   * See {@link com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback}
   */
  EventTicketsBarcodeSquareRowSeatViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
