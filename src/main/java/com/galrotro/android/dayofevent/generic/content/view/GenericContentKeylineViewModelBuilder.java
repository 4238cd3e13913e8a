/*
 * Chained-setter contract for the keyline list model. It covers the several id forms, a span size
 * override and the bind, unbind and visibility callbacks. Each method returns the builder so calls
 * can be chained.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface GenericContentKeylineViewModelBuilder {
  GenericContentKeylineViewModelBuilder id(long id);

  GenericContentKeylineViewModelBuilder id(long id1, long id2);

  GenericContentKeylineViewModelBuilder id(CharSequence key);

  GenericContentKeylineViewModelBuilder id(CharSequence key1, CharSequence... keys);

  GenericContentKeylineViewModelBuilder id(CharSequence key, long id);

  /**
   * Takes any number of numbers, for ids that are built from several values.
   */
  GenericContentKeylineViewModelBuilder id(Number... ids);

  GenericContentKeylineViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The listener is typed to the keyline model and its view, so the callback receives both.
   */
  GenericContentKeylineViewModelBuilder onBind(
      OnModelBoundListener<GenericContentKeylineViewModel_, GenericContentKeylineView> listener);

  GenericContentKeylineViewModelBuilder onUnbind(
      OnModelUnboundListener<GenericContentKeylineViewModel_, GenericContentKeylineView> listener);

  GenericContentKeylineViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericContentKeylineViewModel_, GenericContentKeylineView> listener);

  GenericContentKeylineViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericContentKeylineViewModel_, GenericContentKeylineView> listener);
}
