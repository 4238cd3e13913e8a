package com.galrotro.android.dayofevent.mytickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer;

/**
 * A builder interface for {@link MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_}.
 */
public interface MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModelBuilder {
  /**
   * Sets the model's id.
   *
   * @param id This will be used to identify this object across changes.
   */
  MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModelBuilder id(long id);

  /**
   * Sets the model's id from two values.
   */
  MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModelBuilder id(long id1, long id2);

  /**
   * Sets the model's id.
   *
   * @param id This will be used to identify this object across changes.
   */
  MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModelBuilder id(CharSequence id);

  /**
   * Sets the model's id from a string and a number.
   */
  MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModelBuilder id(CharSequence id, long id2);

  /**
   * Sets the model's id from several strings.
   */
  MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModelBuilder id(CharSequence id,
      CharSequence... otherIds);

  /**
   * Sets the model's id from several numbers.
   */
  MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModelBuilder id(Number... otherIds);

  /**
   * Sets the listener passed to the view.
   */
  MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModelBuilder listener(
      MyTicketsEpoxyTransformer.Listener listener);

  /**
   * Sets the data shown by the view.
   */
  MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModelBuilder data(
      MyTicketsBuzzfeedContentEventTicketsPointer data);

  /**
   * Set a OnModelBoundListener. Calling this again will replace the current listener.
   *
   * @param listener A model that implements {@link OnModelBoundListener} that will be called when
   * the model is bound to a view.
   */
  MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModelBuilder onBind(
      OnModelBoundListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedView> listener);

  /**
   * Set a OnModelUnboundListener. Calling this again will replace the current listener.
   *
   * @param listener A model that implements {@link OnModelUnboundListener} that will be called when
   * the model is unbound from a view.
   */
  MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModelBuilder onUnbind(
      OnModelUnboundListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedView> listener);

  /**
   * Set a OnModelVisibilityStateChangedListener. Calling this again will replace the current
   * listener.
   *
   * @param listener A model that implements {@link OnModelVisibilityStateChangedListener} that will
   * be called when the model's visibility state changes.
   */
  MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedView> listener);

  /**
   * Set a OnModelVisibilityChangedListener. Calling this again will replace the current listener.
   *
   * @param listener A model that implements {@link OnModelVisibilityChangedListener} that will be
   * called as the model's visibility changes.
   */
  MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedView> listener);

  /**
   * Set the span size override for the model
   *
   * @param spanSizeCallback The override to use when returning the span size
   */
  MyTicketsBuzzfeedEventTicketsPointerFeaturedViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
