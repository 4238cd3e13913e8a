/*
 * Declares the chained setters for a GenericContentLabelValueViewModel_ built with Epoxy. Every
 * method returns the builder itself, so the id, data, listener and context calls can be strung
 * together in one expression. Because the interface extends GenericContentActionViewModel_, a
 * builder can also be used wherever that type is expected.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;
import com.galrotro.domain.common.model.content.GenericContent;

public interface GenericContentLabelValueViewModelBuilder extends
    GenericContentActionViewModel_ {
  /**
   * The id overloads give the model its Epoxy identity, which Epoxy uses to match models across
   * list updates. Giving the same item the same id on each build lets Epoxy treat it as unchanged
   * rather than replaced.
   */
  GenericContentLabelValueViewModelBuilder id(long id);

  GenericContentLabelValueViewModelBuilder id(long id1, long id2);

  GenericContentLabelValueViewModelBuilder id(CharSequence key);

  GenericContentLabelValueViewModelBuilder id(CharSequence key1,
      CharSequence... key2s);

  GenericContentLabelValueViewModelBuilder id(CharSequence key, long id);

  GenericContentLabelValueViewModelBuilder id(Number... ids);

  GenericContentLabelValueViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  GenericContentLabelValueViewModelBuilder data(GenericContent.Item.ItemGeneric data);

  GenericContentLabelValueViewModelBuilder listener(GenericContentActionView.Listener listener);

  GenericContentLabelValueViewModelBuilder contentContext(GenericContentContext contentContext);

  /**
   * The bind, unbind and visibility callbacks are typed to GenericContentLabelValueViewModel_ and
   * GenericContentLabelValueView, so each listener receives this concrete model and view.
   */
  GenericContentLabelValueViewModelBuilder onBind(
      OnModelBoundListener<GenericContentLabelValueViewModel_, GenericContentLabelValueView> listener);

  GenericContentLabelValueViewModelBuilder onUnbind(
      OnModelUnboundListener<GenericContentLabelValueViewModel_, GenericContentLabelValueView> listener);

  GenericContentLabelValueViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericContentLabelValueViewModel_, GenericContentLabelValueView> listener);

  GenericContentLabelValueViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericContentLabelValueViewModel_, GenericContentLabelValueView> listener);
}
