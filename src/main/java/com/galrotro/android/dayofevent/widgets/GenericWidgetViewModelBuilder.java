/*
 * Declares a chainable builder for an Epoxy model that places a list of child Epoxy models inside
 * one GenericWidgetView. Each method returns the builder, so settings can be chained in any order.
 * The id overloads identify the model, models and widgetData supply its content, and listeners
 * receive the GenericWidgetViewModel_ and its view.
 */
package com.galrotro.android.dayofevent.widgets;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView;

import java.util.List;

/**
 * This generic view model allows us to nest a collection of epoxy models within a parent widget.
 * This allows us to apply widget data to those nested children.
 */
public interface GenericWidgetViewModelBuilder {
  /**
   * Epoxy compares models between builds by this id, so it should stay stable for the same widget.
   */
  GenericWidgetViewModelBuilder id(long id);

  GenericWidgetViewModelBuilder id(long id1, long id2);

  GenericWidgetViewModelBuilder id(CharSequence key);

  GenericWidgetViewModelBuilder id(CharSequence key, long id);

  GenericWidgetViewModelBuilder id(CharSequence key1, CharSequence... key2);

  GenericWidgetViewModelBuilder id(Number... ids);

  /**
   * In a grid layout, the callback decides how many spans this model fills.
   */
  GenericWidgetViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  GenericWidgetViewModelBuilder models(List<? extends EpoxyModel<?>> models);

  GenericWidgetViewModelBuilder widgetData(WidgetView.Companion.WidgetData widgetData);

  GenericWidgetViewModelBuilder shouldSetBottomMargin(boolean shouldSetBottomMargin);

  /**
   * Runs after Epoxy binds this model to a GenericWidgetView.
   */
  GenericWidgetViewModelBuilder onBind(
      OnModelBoundListener<GenericWidgetViewModel_, GenericWidgetView> listener);

  GenericWidgetViewModelBuilder onUnbind(
      OnModelUnboundListener<GenericWidgetViewModel_, GenericWidgetView> listener);

  GenericWidgetViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericWidgetViewModel_, GenericWidgetView> listener);

  GenericWidgetViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericWidgetViewModel_, GenericWidgetView> listener);
}
