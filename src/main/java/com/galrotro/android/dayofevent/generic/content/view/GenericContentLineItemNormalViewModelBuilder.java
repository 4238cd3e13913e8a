/*
 * Declares the chainable setters a caller uses to configure a normal line-item row model: the
 * LineItem to show, an id built from numbers or text keys, bind, unbind and visibility listeners,
 * and a span-size override. Every method returns the builder type, so calls can be strung together
 * in any order. GenericContentLineItemNormalViewModel_ implements this interface and narrows each
 * return type to itself.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.domain.common.model.content.GenericContent;

public interface GenericContentLineItemNormalViewModelBuilder {
  /**
   * Stores the LineItem the row displays; the implementing model hands it to the view's setData
   * when it binds.
   */
  GenericContentLineItemNormalViewModelBuilder data(GenericContent.Item.ItemLineItems.LineItem data);

  GenericContentLineItemNormalViewModelBuilder id(long id);

  GenericContentLineItemNormalViewModelBuilder id(long id1, long id2);

  GenericContentLineItemNormalViewModelBuilder id(CharSequence key);

  GenericContentLineItemNormalViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  GenericContentLineItemNormalViewModelBuilder id(CharSequence key, long id);

  GenericContentLineItemNormalViewModelBuilder id(Number... ids);

  /**
   * The listener generics name the concrete model and view, so a callback gets
   * GenericContentLineItemNormalViewModel_ and GenericContentLineItemNormalView without casting.
   */
  GenericContentLineItemNormalViewModelBuilder onBind(OnModelBoundListener<GenericContentLineItemNormalViewModel_, GenericContentLineItemNormalView> listener);

  GenericContentLineItemNormalViewModelBuilder onUnbind(OnModelUnboundListener<GenericContentLineItemNormalViewModel_, GenericContentLineItemNormalView> listener);

  GenericContentLineItemNormalViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericContentLineItemNormalViewModel_, GenericContentLineItemNormalView> listener);

  GenericContentLineItemNormalViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericContentLineItemNormalViewModel_, GenericContentLineItemNormalView> listener);

  /**
   * A callback passed here is used for the span instead of the model's own getSpanSize, which
   * otherwise fills the whole row.
   */
  GenericContentLineItemNormalViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
