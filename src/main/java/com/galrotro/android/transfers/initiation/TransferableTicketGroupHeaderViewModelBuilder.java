package com.galrotro.android.transfers.initiation;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.domain.common.model.tickets.TicketGroup;

/**
 * Builder for the generated model of {@link TransferableTicketGroupHeaderView}.
 *
 * @see com.galrotro.android.transfers.initiation.TransferableTicketGroupHeaderViewModel_
 */
public interface TransferableTicketGroupHeaderViewModelBuilder {
  /**
   * Sets the ticket group the header shows; returns the builder so calls can be chained.
   */
  TransferableTicketGroupHeaderViewModelBuilder ticketGroup(TicketGroup ticketGroup);

  /**
   * Set a stable ID for this model
   *
   * @param id Stable IDs are used when the position of an item changes in the data set.
   */
  TransferableTicketGroupHeaderViewModelBuilder id(long id);

  /**
   * Set a stable ID for this model
   *
   * @param id Stable IDs are used when the position of an item changes in the data set.
   */
  TransferableTicketGroupHeaderViewModelBuilder id(CharSequence id);

  /**
   * Set a stable ID for this model
   *
   * @param key1 The first part of the ID to hash
   * @param otherKeys The remaining parts of the ID to hash.
   */
  TransferableTicketGroupHeaderViewModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  /**
   * Set a stable ID for this model
   *
   * @param key1 The first part of the ID to hash
   * @param key2 The second part of the ID to hash.
   */
  TransferableTicketGroupHeaderViewModelBuilder id(CharSequence key1, long key2);

  /**
   * Set a stable ID for this model
   *
   * @param id1 The first part of the ID to hash
   * @param id2 The second part of the ID to hash
   */
  TransferableTicketGroupHeaderViewModelBuilder id(long id1, long id2);

  /**
   * Set a stable IDs for this model
   */
  TransferableTicketGroupHeaderViewModelBuilder id(Number... ids);

  /**
   * Register a listener which will be notified when this model is bound to a view.
   *
   * @see OnModelBoundListener
   */
  TransferableTicketGroupHeaderViewModelBuilder onBind(
      OnModelBoundListener<TransferableTicketGroupHeaderViewModel_, TransferableTicketGroupHeaderView> listener);

  /**
   * Register a listener which will be notified when this model is unbound from a view.
   *
   * @see OnModelUnboundListener
   */
  TransferableTicketGroupHeaderViewModelBuilder onUnbind(
      OnModelUnboundListener<TransferableTicketGroupHeaderViewModel_, TransferableTicketGroupHeaderView> listener);

  /**
   * Register a listener which will be notified when this view's visibility state changes.
   *
   * @see OnModelVisibilityStateChangedListener
   */
  TransferableTicketGroupHeaderViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TransferableTicketGroupHeaderViewModel_, TransferableTicketGroupHeaderView> listener);

  /**
   * Register a listener which will be notified when this view's visibility changes.
   *
   * @see OnModelVisibilityChangedListener
   */
  TransferableTicketGroupHeaderViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TransferableTicketGroupHeaderViewModel_, TransferableTicketGroupHeaderView> listener);

  /**
   * Set a callback to override the span size of this model. In list layouts this value is ignored,
   * as all items take up the entire span (row). In grid layouts the item will take up the
   * corresponding number of spans depending on the total number of spans the grid has and the
   * value passed here.
   */
  TransferableTicketGroupHeaderViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
