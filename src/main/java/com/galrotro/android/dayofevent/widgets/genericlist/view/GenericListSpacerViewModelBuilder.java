/*
 * Builder interface for the spacer model, whose methods each return the builder so calls can be
 * chained. It covers only identity (several id overloads and idName), the four bind, unbind and
 * visibility listeners, and a span-size override, without any display attributes. Listener types
 * are tied to GenericListSpacerViewModel_ and GenericListSpacerView, so a callback receives the
 * concrete model and view without casting.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to ease updating many parameters in a single method call.
 */
public interface GenericListSpacerViewModelBuilder {
  /**
   * Each id overload sets the model's identity for Epoxy's diffing, so ids must stay stable and
   * unique within one list.
   */
  GenericListSpacerViewModelBuilder id(long id);

  GenericListSpacerViewModelBuilder id(long id1, long id2);

  GenericListSpacerViewModelBuilder id(CharSequence key);

  GenericListSpacerViewModelBuilder id(CharSequence key, long id);

  GenericListSpacerViewModelBuilder id(CharSequence key1, CharSequence... key2s);

  GenericListSpacerViewModelBuilder id(Number... idNumbers);

  GenericListSpacerViewModelBuilder idName(String viewName);

  GenericListSpacerViewModelBuilder onBind(
      OnModelBoundListener<GenericListSpacerViewModel_, GenericListSpacerView> listener);

  GenericListSpacerViewModelBuilder onUnbind(
      OnModelUnboundListener<GenericListSpacerViewModel_, GenericListSpacerView> listener);

  GenericListSpacerViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericListSpacerViewModel_, GenericListSpacerView> listener);

  GenericListSpacerViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericListSpacerViewModel_, GenericListSpacerView> listener);

  GenericListSpacerViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
