package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.core.Colors;
import com.galrotro.domain.common.model.tickets.TicketMeta;

import java.util.List;

/**
 * Builder interface for {@link EventTicketsBarcodeSingleLineViewModel_}
 */
public interface EventTicketsBarcodeSingleLineViewModelBuilder {

  /**
   *
   * @param id a key for this model so it can be saved and restored by controllers
   * @return
   * this builder
   */
  EventTicketsBarcodeSingleLineViewModelBuilder id(long id);

  /**
   *
   * @param id0 first part of a key for this model so it can be saved and restored by controllers
   * @param id1 second part of the key
   * @return
   * this builder
   */
  EventTicketsBarcodeSingleLineViewModelBuilder id(long id0, long id1);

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
  EventTicketsBarcodeSingleLineViewModelBuilder id(CharSequence key);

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
  EventTicketsBarcodeSingleLineViewModelBuilder id(CharSequence key, long id);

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
  EventTicketsBarcodeSingleLineViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   *
   * @param ids a key for this model so it can be saved and restored by controllers
   * @return
   * this builder
   */
  EventTicketsBarcodeSingleLineViewModelBuilder id(Number... ids);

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
  EventTicketsBarcodeSingleLineViewModelBuilder onBind(
      OnModelBoundListener<EventTicketsBarcodeSingleLineViewModel_, EventTicketsBarcodeSingleLineView> listener
  );

  /**
   * Add a listener for when this model is unbound from a view.
   *
   * The parameters of the listener include the view being unbound.
   *
   * @param listener The existing listener to replace
   */
  EventTicketsBarcodeSingleLineViewModelBuilder onUnbind(
      OnModelUnboundListener<EventTicketsBarcodeSingleLineViewModel_, EventTicketsBarcodeSingleLineView> listener
  );

  /**
   * Add a listener for when this model's visibility state changes.
   *
   * The parameters of the listener include the view that this model is attached to (or null if it is no
   * longer attached), and the new visibility state.
   *
   * @param listener The existing listener to replace
   */
  EventTicketsBarcodeSingleLineViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsBarcodeSingleLineViewModel_, EventTicketsBarcodeSingleLineView> listener
  );

  /**
   * Add a listener for when this model's visibility changes on screen.
   *
   * Its listener has the view for this model (null if the model is detached from the view)
   * and the percentage of the view that is visible and how much of the width and height are visible.
   *
   * @param listener The existing listener to replace
   */
  EventTicketsBarcodeSingleLineViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsBarcodeSingleLineViewModel_, EventTicketsBarcodeSingleLineView> listener
  );

  /**
   * @param data Data to bind to the view
   */
  EventTicketsBarcodeSingleLineViewModelBuilder data(TicketMeta data);

  /**
   * @param multiData Data to bind to the view
   */
  EventTicketsBarcodeSingleLineViewModelBuilder multiData(List<TicketMeta> multiData);

  /**
   * This override allows you to manually set the maximum font size this view will utilize.
   */
  EventTicketsBarcodeSingleLineViewModelBuilder maxFontSizeOverride(Float maxFontSizeOverride);

  /**
   * Required: the model marks this attribute as assigned when it is set, and it is the only
   * property whose setter takes a non-null argument. Unlike data, multiData and
   * maxFontSizeOverride, it has no null default in the model, so a model built without calling
   * this binds the view with whatever colors field reset left, which is null. Call it on every
   * model before adding it to a controller.
   */
  EventTicketsBarcodeSingleLineViewModelBuilder colors(Colors value);

  /**
   * Override to determine what span size this model should take up for a given total span count.
   *
   * See {@link com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback}
   */
  EventTicketsBarcodeSingleLineViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
