package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.core.Colors;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroups;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse;
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A builder interface for {@link com.galrotro.android.dayofevent.eventtickets.view.EventTicketsSingleTicketGroupViewModel_}.
 * <p>
 * This can be used to swap between using a builder style interface or method chaining style.
 */
public interface EventTicketsSingleTicketGroupViewModelBuilder {
  /**
   * @param id The id for this model.
   * @return this model
   */
  EventTicketsSingleTicketGroupViewModelBuilder id(long id);

  /**
   * @param id1 The first part of the id for this model.
   * @param id2 The second part of the id for this model.
   * @return this model
   */
  EventTicketsSingleTicketGroupViewModelBuilder id(long id1, long id2);

  /**
   * @param key The key for this model's id.
   * @return this model
   */
  EventTicketsSingleTicketGroupViewModelBuilder id(CharSequence key);

  /**
   * @param key1 The first key for this model's id.
   * @param keys Further keys for this model's id.
   * @return this model
   */
  EventTicketsSingleTicketGroupViewModelBuilder id(CharSequence key1, CharSequence... keys);

  /**
   * @param key The key for this model's id.
   * @param secondaryId A number combined with the key.
   * @return this model
   */
  EventTicketsSingleTicketGroupViewModelBuilder id(CharSequence key, long secondaryId);

  /**
   * @param ids The numbers making up the id for this model.
   * @return this model
   */
  EventTicketsSingleTicketGroupViewModelBuilder id(Number... ids);

  /**
   * @param spanSizeCallback A callback to get the desired span size for this item.
   * @return this model
   */
  EventTicketsSingleTicketGroupViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Colors for this group's view. As with every setter here, the returned builder allows chaining,
   * and calling a setter twice keeps the last value.
   */
  EventTicketsSingleTicketGroupViewModelBuilder colors(Colors colors);

  /**
   * The response passed back through onClickSell alongside the group.
   */
  EventTicketsSingleTicketGroupViewModelBuilder eventTicketsResponse(EventTicketsResponse eventTicketsResponse);

  /**
   * The group given to onClickInfo, onClickSend, onClickSell and onTicketShown.
   */
  EventTicketsSingleTicketGroupViewModelBuilder ticketGroup(EventTicketGroup ticketGroup);

  EventTicketsSingleTicketGroupViewModelBuilder ticketGroups(EventTicketGroups ticketGroups);

  EventTicketsSingleTicketGroupViewModelBuilder viewTheme(ViewTheme viewTheme);

  /**
   * Child models for the tickets in this group. Any model type is accepted.
   */
  EventTicketsSingleTicketGroupViewModelBuilder tickets(List<? extends EpoxyModel<?>> tickets);

  /**
   * Receives the group when info is clicked.
   */
  EventTicketsSingleTicketGroupViewModelBuilder onClickInfo(Function1<? super EventTicketGroup, Unit> listener);

  /**
   * Receives both the response and the group, so the handler needs no lookup of its own.
   */
  EventTicketsSingleTicketGroupViewModelBuilder onClickSell(Function2<? super EventTicketsResponse, ? super EventTicketGroup, Unit> listener);

  /**
   * Receives the group when send is clicked.
   */
  EventTicketsSingleTicketGroupViewModelBuilder onClickSend(Function1<? super EventTicketGroup, Unit> listener);

  /**
   * Called with the group and the specific ticket that was shown.
   */
  EventTicketsSingleTicketGroupViewModelBuilder onTicketShown(Function2<? super EventTicketGroup, ? super EventTicket, Unit> listener);

  /**
   * @param listener Called after the model is bound to a view.
   * @return this model
   */
  EventTicketsSingleTicketGroupViewModelBuilder onBind(
      OnModelBoundListener<EventTicketsSingleTicketGroupViewModel_, EventTicketsSingleTicketGroupView> listener);

  /**
   * @param listener Called after the model is unbound from a view.
   * @return this model
   */
  EventTicketsSingleTicketGroupViewModelBuilder onUnbind(
      OnModelUnboundListener<EventTicketsSingleTicketGroupViewModel_, EventTicketsSingleTicketGroupView> listener);

  /**
   * @param listener Called when the model's visibility state changes.
   * @return this model
   */
  EventTicketsSingleTicketGroupViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsSingleTicketGroupViewModel_, EventTicketsSingleTicketGroupView> listener);

  /**
   * @param listener Called when the model's visibility changes.
   * @return this model
   */
  EventTicketsSingleTicketGroupViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsSingleTicketGroupViewModel_, EventTicketsSingleTicketGroupView> listener);
}
