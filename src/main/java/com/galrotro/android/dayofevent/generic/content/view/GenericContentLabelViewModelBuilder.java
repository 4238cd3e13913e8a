/*
 * Declares the chained configuration calls for a label model: the item data, the id overloads, the
 * four lifecycle listeners and a span size override. Every call returns the builder, so a caller
 * can configure a model in one expression.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.domain.common.model.content.GenericContent;

public interface GenericContentLabelViewModelBuilder {
  /**
   * @param data Generic Content item to be bound
   */
  GenericContentLabelViewModelBuilder data(GenericContent.Item.ItemGeneric data);

  GenericContentLabelViewModelBuilder id(long id);

  GenericContentLabelViewModelBuilder id(long id1, long id2);

  GenericContentLabelViewModelBuilder id(CharSequence key);

  GenericContentLabelViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  GenericContentLabelViewModelBuilder id(CharSequence key1, long key2);

  GenericContentLabelViewModelBuilder id(Number... _epoxyIdHashCodeSeed);

  /**
   * The lifecycle listeners are typed to GenericContentLabelViewModel_ and
   * GenericContentLabelView, so each callback receives those concrete types.
   */
  GenericContentLabelViewModelBuilder onBind(
      OnModelBoundListener<GenericContentLabelViewModel_, GenericContentLabelView> listener);

  GenericContentLabelViewModelBuilder onUnbind(
      OnModelUnboundListener<GenericContentLabelViewModel_, GenericContentLabelView> listener);

  GenericContentLabelViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericContentLabelViewModel_, GenericContentLabelView> listener);

  GenericContentLabelViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericContentLabelViewModel_, GenericContentLabelView> listener);

  /**
   * Lets the caller supply a callback for the number of grid spans this model takes.
   */
  GenericContentLabelViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
