/*
 * Chainable setter contract for the weather attribution list model. Every method returns the
 * builder, so ids, lifecycle callbacks, the view's listener and a span override can all be set in
 * one expression. The callbacks are typed to WeatherAttributionViewModel_ and
 * WeatherAttributionView, so each one receives the concrete model and view.
 */
package com.galrotro.android.dayofevent.widgets.weather;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface WeatherAttributionViewModelBuilder {
    WeatherAttributionViewModelBuilder id(long id);

    WeatherAttributionViewModelBuilder id(long id1, long id2);

    WeatherAttributionViewModelBuilder id(CharSequence key);

    WeatherAttributionViewModelBuilder id(CharSequence key, long id);

    /**
     * The id overloads follow Epoxy's id forms; the key-based ones let one string, or a string
     * plus a number or further strings, identify the row instead of a number alone.
     */
    WeatherAttributionViewModelBuilder id(CharSequence key1, CharSequence... key2);

    WeatherAttributionViewModelBuilder id(Number... ids);

    WeatherAttributionViewModelBuilder onBind(OnModelBoundListener<WeatherAttributionViewModel_, WeatherAttributionView> onModelBoundListener);

    WeatherAttributionViewModelBuilder onUnbind(OnModelUnboundListener<WeatherAttributionViewModel_, WeatherAttributionView> onModelUnboundListener);

    WeatherAttributionViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<WeatherAttributionViewModel_, WeatherAttributionView> onModelVisibilityStateChangedListener);

    WeatherAttributionViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<WeatherAttributionViewModel_, WeatherAttributionView> onModelVisibilityChangedListener);

    WeatherAttributionViewModelBuilder listener(WeatherAttributionView.Listener listener);

    WeatherAttributionViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
