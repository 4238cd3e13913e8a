/*
 * Declares chainable setters for building an OrderStatusHeaderCardViewModel_ Epoxy model. They
 * cover bind, unbind and visibility callbacks, the content to render and how to show it, listeners
 * for its parts, its id and its span size. Every setter returns the builder, so a caller can set
 * what it needs in one chain.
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

public interface OrderStatusHeaderCardViewModelBuilder {
  /**
   * Listeners are typed on both the model and OrderStatusHeaderCardView, so callbacks receive the
   * concrete model and view without casts.
   */
  OrderStatusHeaderCardViewModelBuilder onBind(
      OnModelBoundListener<OrderStatusHeaderCardViewModel_, OrderStatusHeaderCardView> listener);

  OrderStatusHeaderCardViewModelBuilder onUnbind(
      OnModelUnboundListener<OrderStatusHeaderCardViewModel_, OrderStatusHeaderCardView> listener);

  OrderStatusHeaderCardViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderStatusHeaderCardViewModel_, OrderStatusHeaderCardView> listener);

  OrderStatusHeaderCardViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderStatusHeaderCardViewModel_, OrderStatusHeaderCardView> listener);

  OrderStatusHeaderCardViewModelBuilder data(OrderStatus data);

  /**
   * Accepts a list of any GenericContent.Item subtype.
   */
  OrderStatusHeaderCardViewModelBuilder itemsToShow(List<? extends GenericContent.Item> itemsToShow);

  OrderStatusHeaderCardViewModelBuilder showTitleAsMessage(boolean showTitleAsMessage);

  OrderStatusHeaderCardViewModelBuilder showDetails(boolean showDetails);

  OrderStatusHeaderCardViewModelBuilder itemsListener(GenericContentEpoxyTransformer.Listener listener);

  OrderStatusHeaderCardViewModelBuilder headerListener(OrderStatusHeaderView.HeaderListener listener);

  OrderStatusHeaderCardViewModelBuilder detailsListener(OrderStatusHeaderView.DetailsListener listener);

  /**
   * Epoxy uses the id to match models across list updates, so whichever overload is used should
   * produce an id that is stable and unique within the list.
   */
  OrderStatusHeaderCardViewModelBuilder id(long id);

  OrderStatusHeaderCardViewModelBuilder id(Number... ids);

  OrderStatusHeaderCardViewModelBuilder id(long id1, long id2);

  OrderStatusHeaderCardViewModelBuilder id(CharSequence key);

  OrderStatusHeaderCardViewModelBuilder id(CharSequence key, long id);

  OrderStatusHeaderCardViewModelBuilder id(CharSequence key, CharSequence... idSuffixes);

  OrderStatusHeaderCardViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
