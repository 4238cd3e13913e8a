/*
 * Declares the chaining setters for a row-button model: six id overloads, the action data, a
 * GenericContentActionView.Listener, a GenericContentContext, a span-size override, and bind,
 * unbind and visibility listeners. Each method returns the builder type so calls can be chained.
 * The listener parameters are typed on GenericContentRowButtonViewModel_ and
 * GenericContentRowButtonView, so callbacks receive that model and view.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;
import com.galrotro.domain.common.model.content.GenericContent;

/**
 * Extending GenericContentActionViewModel_ lets any value of this builder type stand where that
 * type is expected. The static helpers in GenericContentRowButtonViewModelBuilderDefaults rely on
 * this when they return a builder result as GenericContentActionViewModel_.
 */
public interface GenericContentRowButtonViewModelBuilder extends GenericContentActionViewModel_ {
  GenericContentRowButtonViewModelBuilder id(long id);

  GenericContentRowButtonViewModelBuilder id(CharSequence id);

  GenericContentRowButtonViewModelBuilder id(long id1, long id2);

  GenericContentRowButtonViewModelBuilder id(CharSequence key1, CharSequence... keys);

  GenericContentRowButtonViewModelBuilder id(CharSequence id, long id1);

  GenericContentRowButtonViewModelBuilder id(Number... ids);

  GenericContentRowButtonViewModelBuilder data(GenericContent.Item.ItemAction data);

  GenericContentRowButtonViewModelBuilder listener(GenericContentActionView.Listener listener);


  GenericContentRowButtonViewModelBuilder contentContext(GenericContentContext contentContext);

  GenericContentRowButtonViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

  GenericContentRowButtonViewModelBuilder onBind(
      OnModelBoundListener<GenericContentRowButtonViewModel_, GenericContentRowButtonView> onModelBoundListener);

  GenericContentRowButtonViewModelBuilder onUnbind(
      OnModelUnboundListener<GenericContentRowButtonViewModel_, GenericContentRowButtonView> onModelUnboundListener);

  GenericContentRowButtonViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericContentRowButtonViewModel_, GenericContentRowButtonView> onModelVisibilityStateChangedListener);

  GenericContentRowButtonViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericContentRowButtonViewModel_, GenericContentRowButtonView> onModelVisibilityChangedListener);

}
