/*
 * Declares a fluent builder for the Epoxy model MapWidgetViewModel_, whose view is a
 * MapWidgetView, where every setter returns the builder so calls can be chained. The setters carry
 * the directions widget data and display state the view needs, such as transit times, the selected
 * transit type, flags, location, Lyft estimates and listeners. Epoxy's own id, lifecycle listener
 * and span-size hooks come on top of these.
 */
package com.galrotro.android.dayofevent.widgets.directions.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.core.Colors;
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse;
import com.galrotro.android.dayofevent.widgets.directions.TransitTimes;
import com.galrotro.android.dayofevent.widgets.directions.TransitType;
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftCostEstimate;
import com.galrotro.android.dayofevent.widgets.directions.lyft.LyftEta;
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView;
import com.galrotro.domain.common.model.LatLonLocation;

public interface MapWidgetViewModelBuilder {
  MapWidgetViewModelBuilder carTransitTime(TransitTimes.Data carTransitTime);

  MapWidgetViewModelBuilder colors(Colors colors);

  MapWidgetViewModelBuilder currentSelection(TransitType currentSelection);

  MapWidgetViewModelBuilder data(WidgetsResponse.Widget.Directions.Data data);

  MapWidgetViewModelBuilder hasNetwork(boolean hasNetwork);

  MapWidgetViewModelBuilder hasPermission(boolean hasPermission);

  /**
   * The id overloads give the model its Epoxy identity from a long, two longs, a key with an
   * optional long or extra keys, or several numbers; models with equal ids are treated as the same
   * item when lists are diffed.
   */
  MapWidgetViewModelBuilder id(long id);

  MapWidgetViewModelBuilder id(long id1, long id2);

  MapWidgetViewModelBuilder id(CharSequence key);

  MapWidgetViewModelBuilder id(CharSequence key, long id);

  MapWidgetViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  MapWidgetViewModelBuilder id(Number... ids);

  MapWidgetViewModelBuilder loadedLyftData(boolean loadedLyftData);

  MapWidgetViewModelBuilder location(LatLonLocation location);

  MapWidgetViewModelBuilder lyftClickListener(MapWidgetLyftView.Listener lyftClickListener);

  MapWidgetViewModelBuilder lyftCostEstimate(LyftCostEstimate lyftCostEstimate);

  MapWidgetViewModelBuilder lyftEta(LyftEta lyftEta);

  MapWidgetViewModelBuilder lyftWidget(WidgetsResponse.Widget.Directions.Data.Lyft lyftWidget);

  MapWidgetViewModelBuilder mapClickListener(MapWidgetView.Listener mapClickListener);

  /**
   * onBind and onUnbind take listeners called with the model and its MapWidgetView when that view
   * is bound or unbound, and the two visibility hooks report visibility changes of the same view.
   */
  MapWidgetViewModelBuilder onBind(
      OnModelBoundListener<MapWidgetViewModel_, MapWidgetView> listener);

  MapWidgetViewModelBuilder onUnbind(
      OnModelUnboundListener<MapWidgetViewModel_, MapWidgetView> listener);

  MapWidgetViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MapWidgetViewModel_, MapWidgetView> listener);

  MapWidgetViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MapWidgetViewModel_, MapWidgetView> listener);

  MapWidgetViewModelBuilder settling(boolean settling);

  MapWidgetViewModelBuilder shouldSetBottomMargin(boolean shouldSetBottomMargin);

  /**
   * Lets a grid layout ask this model for its span count instead of using the default.
   */
  MapWidgetViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  MapWidgetViewModelBuilder transitTransitTime(TransitTimes.Data transitTransitTime);

  MapWidgetViewModelBuilder walkingTransitTime(TransitTimes.Data walkingTransitTime);

  MapWidgetViewModelBuilder widgetData(WidgetView.Companion.WidgetData widgetData);
}
