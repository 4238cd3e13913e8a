/*
 * Chained-setter contract for building a GenericListView model: every method returns the builder,
 * so ids, span behaviour, view properties and lifecycle listeners can all be set in one
 * expression. The six id overloads give the model its identity from numbers, strings or a mix of
 * both. shouldSetBottomMargin, bannerData, viewModel, viewMoreListener and widgetData supply the
 * view's properties.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse;
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Generated file. Do not modify! Edit GenericListView and rebuild to generate new classes
 */
public interface GenericListViewModelBuilder {

  GenericListViewModelBuilder id(long id);

  GenericListViewModelBuilder id(long id1, long id2);

  GenericListViewModelBuilder id(CharSequence key);

  GenericListViewModelBuilder id(CharSequence key1, CharSequence... key2);

  GenericListViewModelBuilder id(CharSequence key, long id);

  GenericListViewModelBuilder id(Number... ids);

  /**
   * Takes a callback that decides the span size for each position instead of a fixed value.
   */
  GenericListViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  GenericListViewModelBuilder shouldSetBottomMargin(boolean shouldSetBottomMargin);

  GenericListViewModelBuilder bannerData(
      WidgetsResponse.Widget.GenericList.Banner.BannerData bannerData);

  GenericListViewModelBuilder viewModel(GenericListView.Companion.GenericListViewModel viewModel);

  /**
   * A Kotlin Function0 returning Unit, that is, a no-argument callback that can be passed as a
   * Kotlin lambda.
   */
  GenericListViewModelBuilder viewMoreListener(Function0<Unit> viewMoreListener);

  GenericListViewModelBuilder widgetData(WidgetView.Companion.WidgetData widgetData);

  /**
   * The four listener setters are typed to GenericListViewModel_ and GenericListView, so a
   * callback receives the concrete model and view without casting.
   */
  GenericListViewModelBuilder onBind(
      OnModelBoundListener<GenericListViewModel_, GenericListView> onModelBoundListener);

  GenericListViewModelBuilder onUnbind(
      OnModelUnboundListener<GenericListViewModel_, GenericListView> onModelUnboundListener);

  GenericListViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericListViewModel_, GenericListView> onModelVisibilityStateChangedListener);

  GenericListViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericListViewModel_, GenericListView> onModelVisibilityChangedListener);
}
