/*
 * Chainable setter contract for the weather widget list model. Besides Epoxy ids, lifecycle
 * callbacks and a span override, it takes the weather entry from the widgets response, a
 * bottom-margin flag and widget data typed by WidgetView's companion. Each setter returns the
 * builder, so a row can be configured in one expression.
 */
package com.galrotro.android.dayofevent.widgets.weather;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse;
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView;

public interface WeatherWidgetViewModelBuilder {
    WeatherWidgetViewModelBuilder id(long id);

    WeatherWidgetViewModelBuilder id(long id1, long id2);

    WeatherWidgetViewModelBuilder id(CharSequence key);

    WeatherWidgetViewModelBuilder id(CharSequence key, long id);

    WeatherWidgetViewModelBuilder id(CharSequence key1, CharSequence... key2);

    WeatherWidgetViewModelBuilder id(Number... ids);

    /**
     * The callbacks are typed to WeatherWidgetViewModel_ and WeatherWidgetView, so each one
     * receives the concrete model and view.
     */
    WeatherWidgetViewModelBuilder onBind(OnModelBoundListener<WeatherWidgetViewModel_, WeatherWidgetView> onModelBoundListener);

    WeatherWidgetViewModelBuilder onUnbind(OnModelUnboundListener<WeatherWidgetViewModel_, WeatherWidgetView> onModelUnboundListener);

    WeatherWidgetViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<WeatherWidgetViewModel_, WeatherWidgetView> onModelVisibilityStateChangedListener);

    WeatherWidgetViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<WeatherWidgetViewModel_, WeatherWidgetView> onModelVisibilityChangedListener);

    /**
     * Takes the Weather type nested under WidgetsResponse.Widget, kept as a separate attribute
     * from the widget data set below.
     */
    WeatherWidgetViewModelBuilder weather(WidgetsResponse.Widget.Weather weather);

    /**
     * @param shouldSetBottomMargin Whether this view should add a bottom margin
     */
    WeatherWidgetViewModelBuilder shouldSetBottomMargin(boolean shouldSetBottomMargin);

    WeatherWidgetViewModelBuilder widgetData(WidgetView.Companion.WidgetData widgetData);

    WeatherWidgetViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
