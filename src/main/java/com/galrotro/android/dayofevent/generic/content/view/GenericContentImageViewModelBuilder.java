/*
 * Declares the chainable setters for configuring an image content model: id overloads, the bound,
 * unbound and visibility listeners typed to GenericContentImageViewModel_ and
 * GenericContentImageView, the ItemImage data, an event id, an action listener, a content context
 * and a span-size override. Every setter returns the builder type, so calls can be chained in any
 * order.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;
import com.galrotro.domain.common.model.content.GenericContent;

public interface GenericContentImageViewModelBuilder extends GenericContentActionViewModel_ {

  /**
   * The key and the other keys may be null, as their annotations allow.
   */
  GenericContentImageViewModelBuilder id(@androidx.annotation.Nullable CharSequence key);

  GenericContentImageViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      long lastId);

  GenericContentImageViewModelBuilder id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys);

  GenericContentImageViewModelBuilder id(long id);

  GenericContentImageViewModelBuilder id(long id1, long id2);

  GenericContentImageViewModelBuilder id(Number... ids);

  /**
   * The listener types name GenericContentImageViewModel_ and GenericContentImageView, so
   * callbacks receive the image model and view.
   */
  GenericContentImageViewModelBuilder onBind(
      OnModelBoundListener<GenericContentImageViewModel_, GenericContentImageView> onModelBoundListener);

  GenericContentImageViewModelBuilder onUnbind(
      OnModelUnboundListener<GenericContentImageViewModel_, GenericContentImageView> onModelUnboundListener);

  GenericContentImageViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericContentImageViewModel_, GenericContentImageView> onModelVisibilityStateChangedListener);

  GenericContentImageViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericContentImageViewModel_, GenericContentImageView> onModelVisibilityChangedListener);

  /**
   * The data is an ItemImage, not the ItemGeneric that the headline model takes.
   */
  GenericContentImageViewModelBuilder data(GenericContent.Item.ItemImage data);

  GenericContentImageViewModelBuilder eventId(String eventId);

  GenericContentImageViewModelBuilder listener(
      GenericContentActionView.Listener listener);

  GenericContentImageViewModelBuilder contentContext(
      GenericContentContext contentContext);

  /**
   * Passing null is allowed by the annotation.
   */
  GenericContentImageViewModelBuilder spanSizeOverride(@androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
