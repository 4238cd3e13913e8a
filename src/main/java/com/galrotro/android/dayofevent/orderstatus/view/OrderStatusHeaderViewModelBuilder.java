/*
 * Declares chained setup calls for the Epoxy model of OrderStatusHeaderView,
 * OrderStatusHeaderViewModel_, with each call returning the builder so calls can be strung
 * together. It sets the same order status, items, flags and listeners as the card model, plus
 * hideBottomKeyline. It also covers the Epoxy id, lifecycle callbacks and span size.
 */
package com.galrotro.android.dayofevent.orderstatus.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.orderstatus.OrderStatus;
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer;
import com.galrotro.domain.common.model.content.GenericContent;

import java.util.List;

public interface OrderStatusHeaderViewModelBuilder {
  OrderStatusHeaderViewModelBuilder data(OrderStatus data);

  OrderStatusHeaderViewModelBuilder itemsToShow(List<? extends GenericContent.Item> itemsToShow);

  OrderStatusHeaderViewModelBuilder showDetails(boolean showDetails);

  OrderStatusHeaderViewModelBuilder showTitleAsMessage(boolean showTitleAsMessage);

  OrderStatusHeaderViewModelBuilder hideBottomKeyline(boolean hideBottomKeyline);

  OrderStatusHeaderViewModelBuilder headerListener(OrderStatusHeaderView.HeaderListener headerListener);

  OrderStatusHeaderViewModelBuilder detailsListener(OrderStatusHeaderView.DetailsListener detailsListener);

  OrderStatusHeaderViewModelBuilder itemsListener(GenericContentEpoxyTransformer.Listener itemsListener);

  /**
   * The id overloads accept one number, two numbers, one key, several keys, a key with a number,
   * or any count of numbers. Epoxy uses the id to match models between list updates.
   */
  OrderStatusHeaderViewModelBuilder id(long id);

  OrderStatusHeaderViewModelBuilder id(long id1, long id2);

  OrderStatusHeaderViewModelBuilder id(CharSequence key);

  OrderStatusHeaderViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  OrderStatusHeaderViewModelBuilder id(CharSequence key, long id);

  OrderStatusHeaderViewModelBuilder id(Number... ids);

  /**
   * The bound, unbound and visibility callbacks are typed to OrderStatusHeaderViewModel_ and
   * OrderStatusHeaderView, so the card model's listeners do not fit here.
   */
  OrderStatusHeaderViewModelBuilder onBind(
      OnModelBoundListener<OrderStatusHeaderViewModel_, OrderStatusHeaderView> listener);

  OrderStatusHeaderViewModelBuilder onUnbind(
      OnModelUnboundListener<OrderStatusHeaderViewModel_, OrderStatusHeaderView> listener);

  OrderStatusHeaderViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderStatusHeaderViewModel_, OrderStatusHeaderView> listener);

  OrderStatusHeaderViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderStatusHeaderViewModel_, OrderStatusHeaderView> listener);

  /**
   * Lets the caller choose the span size instead of the model's default.
   */
  OrderStatusHeaderViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
