/*
 * Defines the chained setters that a caller uses to fill a transfer carousel row model: its ids,
 * bind, unbind and visibility listeners, span size, the list of child models shown, a header text
 * and a theme. Each method returns the builder itself, so calls chain in one expression.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme;

import java.util.List;

public interface EventTicketsListingTransferCarouselViewModelBuilder {
  /**
   * Each id overload sets the row's identity from a different mix of numbers and text keys.
   */
  EventTicketsListingTransferCarouselViewModelBuilder id(long id);

  EventTicketsListingTransferCarouselViewModelBuilder id(long id1, long id2);

  EventTicketsListingTransferCarouselViewModelBuilder id(CharSequence id);

  EventTicketsListingTransferCarouselViewModelBuilder id(CharSequence id1, long id2);

  EventTicketsListingTransferCarouselViewModelBuilder id(CharSequence id1, CharSequence... idN);

  EventTicketsListingTransferCarouselViewModelBuilder id(Number... ids);

  /**
   * Listener types name the concrete model and view, so callbacks get typed access to both.
   */
  EventTicketsListingTransferCarouselViewModelBuilder onBind(
      OnModelBoundListener<EventTicketsListingTransferCarouselViewModel_, EventTicketsListingTransferCarouselView> onModelBoundListener);

  EventTicketsListingTransferCarouselViewModelBuilder onUnbind(
      OnModelUnboundListener<EventTicketsListingTransferCarouselViewModel_, EventTicketsListingTransferCarouselView> onModelUnboundListener);

  EventTicketsListingTransferCarouselViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsListingTransferCarouselViewModel_, EventTicketsListingTransferCarouselView> onModelVisibilityStateChangedListener);

  EventTicketsListingTransferCarouselViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsListingTransferCarouselViewModel_, EventTicketsListingTransferCarouselView> onModelVisibilityChangedListener);

  EventTicketsListingTransferCarouselViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Takes the child models that the carousel displays, in order.
   */
  EventTicketsListingTransferCarouselViewModelBuilder data(List<? extends EpoxyModel<?>> data);

  EventTicketsListingTransferCarouselViewModelBuilder header(String header);

  EventTicketsListingTransferCarouselViewModelBuilder viewTheme(ViewTheme viewTheme);
}
