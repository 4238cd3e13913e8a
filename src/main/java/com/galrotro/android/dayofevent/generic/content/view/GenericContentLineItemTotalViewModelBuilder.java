/*
 * Declares the chainable setters for a total line-item row model: its LineItem, an id from numbers
 * or text keys, lifecycle and visibility listeners, and a span-size override. Each method returns
 * the builder so calls chain in any order. GenericContentLineItemTotalViewModel_ implements it and
 * narrows every return type to itself.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.domain.common.model.content.GenericContent;

public interface GenericContentLineItemTotalViewModelBuilder {
  /**
   * The LineItem stored here is what the implementing model passes to
   * GenericContentLineItemTotalView.setData on bind.
   */
  GenericContentLineItemTotalViewModelBuilder data(GenericContent.Item.ItemLineItems.LineItem data);

  GenericContentLineItemTotalViewModelBuilder id(long id);

  GenericContentLineItemTotalViewModelBuilder id(long id1, long id2);

  GenericContentLineItemTotalViewModelBuilder id(CharSequence key);

  GenericContentLineItemTotalViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  GenericContentLineItemTotalViewModelBuilder id(CharSequence key, long id);

  GenericContentLineItemTotalViewModelBuilder id(Number... ids);

  /**
   * Callbacks are typed to the total model and view, so handlers get the concrete classes
   * directly.
   */
  GenericContentLineItemTotalViewModelBuilder onBind(OnModelBoundListener<GenericContentLineItemTotalViewModel_, GenericContentLineItemTotalView> listener);

  GenericContentLineItemTotalViewModelBuilder onUnbind(OnModelUnboundListener<GenericContentLineItemTotalViewModel_, GenericContentLineItemTotalView> listener);

  GenericContentLineItemTotalViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericContentLineItemTotalViewModel_, GenericContentLineItemTotalView> listener);

  GenericContentLineItemTotalViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericContentLineItemTotalViewModel_, GenericContentLineItemTotalView> listener);

  /**
   * When set, this callback decides the span in place of the model's getSpanSize, which otherwise
   * covers the full row.
   */
  GenericContentLineItemTotalViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
