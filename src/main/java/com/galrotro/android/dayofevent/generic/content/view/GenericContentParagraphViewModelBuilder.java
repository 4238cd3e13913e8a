/*
 * Declares chainable setters for a paragraph row model: its ItemGeneric data, an id from numbers
 * or text keys, bind, unbind and visibility listeners, and a span-size override. Each method
 * returns the builder type, so calls chain in any order. The listener generics bind callbacks to
 * GenericContentParagraphViewModel_ and GenericContentParagraphView.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.domain.common.model.content.GenericContent;

public interface GenericContentParagraphViewModelBuilder {
  /**
   * Unlike the line-item builders, this takes a whole ItemGeneric rather than a LineItem.
   */
  GenericContentParagraphViewModelBuilder data(GenericContent.Item.ItemGeneric data);

  GenericContentParagraphViewModelBuilder id(long id);

  GenericContentParagraphViewModelBuilder id(long id1, long id2);

  GenericContentParagraphViewModelBuilder id(CharSequence key);

  GenericContentParagraphViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  GenericContentParagraphViewModelBuilder id(CharSequence key, long id);

  GenericContentParagraphViewModelBuilder id(Number... ids);

  GenericContentParagraphViewModelBuilder onBind(OnModelBoundListener<GenericContentParagraphViewModel_, GenericContentParagraphView> listener);

  GenericContentParagraphViewModelBuilder onUnbind(OnModelUnboundListener<GenericContentParagraphViewModel_, GenericContentParagraphView> listener);

  GenericContentParagraphViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericContentParagraphViewModel_, GenericContentParagraphView> listener);

  GenericContentParagraphViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericContentParagraphViewModel_, GenericContentParagraphView> listener);

  /**
   * A callback passed here decides the span instead of the model's own span size.
   */
  GenericContentParagraphViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
