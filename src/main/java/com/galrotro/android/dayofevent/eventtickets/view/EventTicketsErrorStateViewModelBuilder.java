/*
 * Chained setter contract for building an EventTicketsErrorStateViewModel_. Each method records
 * one value (a click listener, one of four lifecycle listeners, an id or a span-size callback) and
 * returns the builder, so a row can be described in a single chain of calls.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface EventTicketsErrorStateViewModelBuilder {
  /**
   * Takes the Listener type nested in EventTicketsErrorStateView, not a plain Android click
   * listener.
   */
  EventTicketsErrorStateViewModelBuilder clickListener(
      com.galrotro.android.dayofevent.eventtickets.view.EventTicketsErrorStateView.Listener clickListener);

  EventTicketsErrorStateViewModelBuilder onBind(
      OnModelBoundListener<EventTicketsErrorStateViewModel_, EventTicketsErrorStateView> listener);

  EventTicketsErrorStateViewModelBuilder onUnbind(
      OnModelUnboundListener<EventTicketsErrorStateViewModel_, EventTicketsErrorStateView> listener);

  EventTicketsErrorStateViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsErrorStateViewModel_, EventTicketsErrorStateView> listener);

  EventTicketsErrorStateViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsErrorStateViewModel_, EventTicketsErrorStateView> listener);

  /**
   * The six id overloads accept numbers, char sequences or a char sequence with a number; Epoxy
   * derives the model's id from whichever form is given.
   */
  EventTicketsErrorStateViewModelBuilder id(Number... ids);

  EventTicketsErrorStateViewModelBuilder id(long id);

  EventTicketsErrorStateViewModelBuilder id(long id1, long id2);

  EventTicketsErrorStateViewModelBuilder id(CharSequence key);

  EventTicketsErrorStateViewModelBuilder id(CharSequence key1,
      CharSequence... key2);

  EventTicketsErrorStateViewModelBuilder id(CharSequence key, long id);

  /**
   * Lets the caller choose the span size through a callback in place of the model's own span size.
   */
  EventTicketsErrorStateViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
