/*
 * Declares the chainable setters for an Epoxy model of EventTicketsLoadingStateView. Each method
 * returns the builder, so calls can be chained, and the listener types are tied to
 * EventTicketsLoadingStateViewModel_ and its view.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface EventTicketsLoadingStateViewModelBuilder {
  /**
   * The id overloads give the model its Epoxy id, which the list uses to match models across
   * updates.
   */
  EventTicketsLoadingStateViewModelBuilder id(long id);

  EventTicketsLoadingStateViewModelBuilder id(long id1, long id2);

  EventTicketsLoadingStateViewModelBuilder id(CharSequence key);

  EventTicketsLoadingStateViewModelBuilder id(Number... ids);

  EventTicketsLoadingStateViewModelBuilder id(CharSequence key1, CharSequence... key2);

  EventTicketsLoadingStateViewModelBuilder id(CharSequence key, long id);

  /**
   * The only view-specific value this builder sets; the other methods cover ids, lifecycle and
   * visibility listeners, and span size.
   */
  EventTicketsLoadingStateViewModelBuilder fullScreen(boolean fullScreen);

  EventTicketsLoadingStateViewModelBuilder onBind(
      OnModelBoundListener<EventTicketsLoadingStateViewModel_, EventTicketsLoadingStateView> onModelBoundListener);

  EventTicketsLoadingStateViewModelBuilder onUnbind(
      OnModelUnboundListener<EventTicketsLoadingStateViewModel_, EventTicketsLoadingStateView> onModelUnboundListener);

  EventTicketsLoadingStateViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsLoadingStateViewModel_, EventTicketsLoadingStateView> onModelVisibilityStateChangedListener);

  EventTicketsLoadingStateViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsLoadingStateViewModel_, EventTicketsLoadingStateView> onModelVisibilityChangedListener);

  /**
   * Lets the caller supply a callback that decides the row's span size.
   */
  EventTicketsLoadingStateViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
