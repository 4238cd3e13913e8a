/*
 * Epoxy model builder for one TicketSaleLineItemView row. data takes the MarketplaceLineItem to
 * show, the id overloads give the model its identity, and the listener setters hook into the row's
 * bind, unbind and visibility events.
 */
package com.galrotro.android.dayofevent.ticketsale;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.api.model.sales.MarketplaceLineItem;

/**
 * Fluent setup for one fee line item row; every setter returns the builder for chaining.
 */
public interface TicketSaleLineItemViewModelBuilder {
  TicketSaleLineItemViewModelBuilder data(MarketplaceLineItem data);

  /**
   * Epoxy expects every model in one list to have a distinct id. Pick one overload per row, for
   * example a key per line item, so that two rows never share an id.
   */
  TicketSaleLineItemViewModelBuilder id(long id);

  TicketSaleLineItemViewModelBuilder id(long id1, long id2);

  TicketSaleLineItemViewModelBuilder id(CharSequence key);

  TicketSaleLineItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TicketSaleLineItemViewModelBuilder id(CharSequence key, long id);

  TicketSaleLineItemViewModelBuilder id(Number... ids);

  TicketSaleLineItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  TicketSaleLineItemViewModelBuilder onBind(
      OnModelBoundListener<TicketSaleLineItemViewModel_, TicketSaleLineItemView> listener);

  TicketSaleLineItemViewModelBuilder onUnbind(
      OnModelUnboundListener<TicketSaleLineItemViewModel_, TicketSaleLineItemView> listener);

  TicketSaleLineItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TicketSaleLineItemViewModel_, TicketSaleLineItemView> listener);

  TicketSaleLineItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TicketSaleLineItemViewModel_, TicketSaleLineItemView> listener);
}
