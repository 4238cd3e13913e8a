/*
 * Declares the chained setters for a single listing-transfer row model. Each method returns the
 * builder so calls can be strung together. The id overloads give the model its identity, and the
 * remaining methods supply its state, data, listener and onlyItem flag, along with optional
 * lifecycle callbacks typed to EventTicketsListingTransferViewModel_ and its view.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData;

public interface EventTicketsListingTransferViewModelBuilder {
  EventTicketsListingTransferViewModelBuilder id(long id);

  EventTicketsListingTransferViewModelBuilder id(long id1, long id2);

  EventTicketsListingTransferViewModelBuilder id(CharSequence key);

  EventTicketsListingTransferViewModelBuilder id(CharSequence key1, long key2);

  EventTicketsListingTransferViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  EventTicketsListingTransferViewModelBuilder id(Number... ids);

  EventTicketsListingTransferViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The four lifecycle callbacks receive the concrete model and an
   * EventTicketsListingTransferView, not this builder type.
   */
  EventTicketsListingTransferViewModelBuilder onBind(
      OnModelBoundListener<EventTicketsListingTransferViewModel_, EventTicketsListingTransferView> listener);

  EventTicketsListingTransferViewModelBuilder onUnbind(
      OnModelUnboundListener<EventTicketsListingTransferViewModel_, EventTicketsListingTransferView> listener);

  EventTicketsListingTransferViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsListingTransferViewModel_, EventTicketsListingTransferView> listener);

  EventTicketsListingTransferViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsListingTransferViewModel_, EventTicketsListingTransferView> listener);

  /**
   * state, data, listener and onlyItem carry the row's content, and each returns the builder for
   * further chaining.
   */
  EventTicketsListingTransferViewModelBuilder state(ListingTransferViewState state);

  EventTicketsListingTransferViewModelBuilder data(ListingTransferData data);

  EventTicketsListingTransferViewModelBuilder listener(EventTicketsListingTransferView.Listener listener);

  EventTicketsListingTransferViewModelBuilder onlyItem(boolean onlyItem);
}
