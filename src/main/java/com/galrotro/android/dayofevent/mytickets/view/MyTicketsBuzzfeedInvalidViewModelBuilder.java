/*
 * Declares the chained setters for a model item shown through MyTicketsBuzzfeedInvalidView, each
 * returning the builder so calls can be strung together. Callers give the item an id in one of six
 * forms, a MyTicketsEpoxyTransformer.Listener, bind, unbind and visibility callbacks typed to
 * MyTicketsBuzzfeedInvalidViewModel_ and MyTicketsBuzzfeedInvalidView, and a span size override.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;

@SuppressWarnings("unused")
public interface MyTicketsBuzzfeedInvalidViewModelBuilder extends MyTicketsBuzzfeedViewModel_ {
  MyTicketsBuzzfeedInvalidViewModelBuilder id(long id);

  MyTicketsBuzzfeedInvalidViewModelBuilder id(long id1, long id2);

  MyTicketsBuzzfeedInvalidViewModelBuilder id(CharSequence key);

  MyTicketsBuzzfeedInvalidViewModelBuilder id(CharSequence key1, long key2);

  /**
   * The varargs form builds an id from one key followed by any number of further keys.
   */
  MyTicketsBuzzfeedInvalidViewModelBuilder id(CharSequence key1, CharSequence... key2);

  MyTicketsBuzzfeedInvalidViewModelBuilder id(Number... ids);

  MyTicketsBuzzfeedInvalidViewModelBuilder listener(
      MyTicketsEpoxyTransformer.Listener listener);

  /**
   * The callback is typed to this item's model and view, so it receives them without casts.
   */
  MyTicketsBuzzfeedInvalidViewModelBuilder onBind(
      OnModelBoundListener<MyTicketsBuzzfeedInvalidViewModel_, MyTicketsBuzzfeedInvalidView> listener);

  MyTicketsBuzzfeedInvalidViewModelBuilder onUnbind(
      OnModelUnboundListener<MyTicketsBuzzfeedInvalidViewModel_, MyTicketsBuzzfeedInvalidView> listener);

  MyTicketsBuzzfeedInvalidViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedInvalidViewModel_, MyTicketsBuzzfeedInvalidView> listener);

  MyTicketsBuzzfeedInvalidViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MyTicketsBuzzfeedInvalidViewModel_, MyTicketsBuzzfeedInvalidView> listener);

  MyTicketsBuzzfeedInvalidViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
