/*
 * Declares the fluent setup surface for an Epoxy model that shows a collapsed ticket group's
 * passes container. Each method records one property or callback on the model and returns the same
 * builder type, so calls can be chained in any order.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme;

import java.util.List;

public interface EventTicketsCollapsedTicketGroupPassesContainerViewModelBuilder {
  /**
   * All id overloads set the model's identity, which Epoxy uses to match models across rebuilds
   * when diffing; each model in one list needs a distinct id.
   */
  EventTicketsCollapsedTicketGroupPassesContainerViewModelBuilder id(Number... ids);

  EventTicketsCollapsedTicketGroupPassesContainerViewModelBuilder id(long id);

  EventTicketsCollapsedTicketGroupPassesContainerViewModelBuilder id(long id1, long id2);

  EventTicketsCollapsedTicketGroupPassesContainerViewModelBuilder id(CharSequence key);

  EventTicketsCollapsedTicketGroupPassesContainerViewModelBuilder id(CharSequence key,
      CharSequence... otherKeys);

  EventTicketsCollapsedTicketGroupPassesContainerViewModelBuilder id(CharSequence key,
      long firstSubKey);

  EventTicketsCollapsedTicketGroupPassesContainerViewModelBuilder viewTheme(ViewTheme viewTheme);

  EventTicketsCollapsedTicketGroupPassesContainerViewModelBuilder banner(EventTicketGroup.Banner banner);

  /**
   * Child Epoxy models for the passes, shown inside the container view; the wildcard lets a list
   * of any model subtype be passed.
   */
  EventTicketsCollapsedTicketGroupPassesContainerViewModelBuilder models(
      List<? extends EpoxyModel<?>> models);

  /**
   * Listener types carry the concrete model class and view, so callbacks receive both without
   * casts.
   */
  EventTicketsCollapsedTicketGroupPassesContainerViewModelBuilder onBind(
      OnModelBoundListener<EventTicketsCollapsedTicketGroupPassesContainerViewModel_, EventTicketsCollapsedTicketGroupPassesContainerView> listener);

  EventTicketsCollapsedTicketGroupPassesContainerViewModelBuilder onUnbind(
      OnModelUnboundListener<EventTicketsCollapsedTicketGroupPassesContainerViewModel_, EventTicketsCollapsedTicketGroupPassesContainerView> listener);

  EventTicketsCollapsedTicketGroupPassesContainerViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsCollapsedTicketGroupPassesContainerViewModel_, EventTicketsCollapsedTicketGroupPassesContainerView> listener);

  EventTicketsCollapsedTicketGroupPassesContainerViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsCollapsedTicketGroupPassesContainerViewModel_, EventTicketsCollapsedTicketGroupPassesContainerView> listener);

  /**
   * Lets the model take a computed number of grid spans instead of the default under a grid
   * layout.
   */
  EventTicketsCollapsedTicketGroupPassesContainerViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
