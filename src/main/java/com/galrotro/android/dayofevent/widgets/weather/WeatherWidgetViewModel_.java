/*
 * An Epoxy model that creates a WeatherWidgetView in code and passes it three attributes: the
 * weather data, the widget data and a bottom-margin flag. Chained setters store each value, call
 * onMutation and return this, so a controller can configure the model in one expression. When
 * Epoxy binds, bind copies every attribute to the view, or only the changed ones when a previous
 * model of this class is supplied. handlePostBind then notifies any bound listener and calls the
 * view's onChanged. equals and hashCode compare the attribute values but only whether each
 * listener is present.
 */
package com.galrotro.android.dayofevent.widgets.weather;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse;
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView;

import java.util.BitSet;

public class WeatherWidgetViewModel_ extends EpoxyModel<WeatherWidgetView> implements GeneratedModel<WeatherWidgetView>, WeatherWidgetViewModelBuilder {
  private OnModelBoundListener<WeatherWidgetViewModel_, WeatherWidgetView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<WeatherWidgetViewModel_, WeatherWidgetView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<WeatherWidgetViewModel_, WeatherWidgetView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<WeatherWidgetViewModel_, WeatherWidgetView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bits 0 and 1 record that weather(...) and widgetData(...) have been called, and reset() clears
   * them; the bottom-margin setter records no bit.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  private WidgetsResponse.Widget.Weather weather_Weather;

  private WidgetView.Companion.WidgetData widgetData_WidgetData;

  /**
   * Starts false and reset() returns it to false, so a model that never calls
   * shouldSetBottomMargin(...) binds with false.
   */
  private boolean shouldSetBottomMargin_Boolean = false;

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder_epoxyGeneratedModel,
      final WeatherWidgetView view_epoxyGeneratedModel, final int position) {
  }

  /**
   * Builds the view without a layout resource: full parent width and content height.
   * MarginLayoutParams are used because, unlike plain LayoutParams, they can hold margins.
   */
  @Override
  public WeatherWidgetView buildView(ViewGroup parent) {
    WeatherWidgetView v_epoxyGeneratedModel = new WeatherWidgetView(parent.getContext());
    v_epoxyGeneratedModel.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v_epoxyGeneratedModel;
  }

  /**
   * A full bind pushes all three attributes in a fixed order: margin flag, then weather, then
   * widget data. The view's onChanged is not called here but later, in handlePostBind.
   */
  @Override
  public void bind(final WeatherWidgetView object) {
    super.bind(object);
    object.setShouldSetBottomMargin(shouldSetBottomMargin_Boolean);
    object.setWeather(weather_Weather);
    object.setWidgetData(widgetData_WidgetData);
  }

  /**
   * A partial bind compares each attribute with the previous model and calls only the setters
   * whose value changed. For example, if only weather went from W1 to W2, only setWeather(W2)
   * runs. If one side is null and the other is not, the setter still runs and may push null; if
   * both are null, it is skipped.
   */
  @Override
  public void bind(final WeatherWidgetView object, EpoxyModel previousModel) {
    // A previous model of another class has nothing to compare against, so this falls back to the
    // full bind.
    if (!(previousModel instanceof WeatherWidgetViewModel_)) {
      bind(object);
      return;
    }
    WeatherWidgetViewModel_ that = (WeatherWidgetViewModel_) previousModel;
    super.bind(object);

    if (shouldSetBottomMargin_Boolean != that.shouldSetBottomMargin_Boolean) {
      object.setShouldSetBottomMargin(shouldSetBottomMargin_Boolean);
    }

    if (weather_Weather != null ? !weather_Weather.equals(that.weather_Weather) : that.weather_Weather != null) {
      object.setWeather(weather_Weather);
    }

    if (widgetData_WidgetData != null ? !widgetData_WidgetData.equals(that.widgetData_WidgetData) : that.widgetData_WidgetData != null) {
      object.setWidgetData(widgetData_WidgetData);
    }
  }

  /**
   * Runs after either bind, so the listener and onChanged both see the view with all setters
   * already applied. The listener is notified before onChanged.
   */
  @Override
  public void handlePostBind(WeatherWidgetView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public WeatherWidgetViewModel_ onBind(
      OnModelBoundListener<WeatherWidgetViewModel_, WeatherWidgetView> listener) {
    // Each listener setter calls onMutation first, which lets the Epoxy base class reject changes
    // made after the model has been added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(WeatherWidgetView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public WeatherWidgetViewModel_ onUnbind(
      OnModelUnboundListener<WeatherWidgetViewModel_, WeatherWidgetView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The model's own listener is told about the new visibility state before the base class handles
   * it.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, WeatherWidgetView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public WeatherWidgetViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<WeatherWidgetViewModel_, WeatherWidgetView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Forwards the visible percentages and pixel sizes unchanged to the listener, then to the base
   * class.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, WeatherWidgetView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public WeatherWidgetViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<WeatherWidgetViewModel_, WeatherWidgetView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Records the weather value for the next bind. Calling this with null still sets bit 0, so the
   * bit shows that the setter was called, not that a value exists.
   */
  @Override
  public WeatherWidgetViewModel_ weather(WidgetsResponse.Widget.Weather weather) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.weather_Weather = weather;
    return this;
  }

  public WidgetsResponse.Widget.Weather weather() {
    return weather_Weather;
  }

  @Override
  public WeatherWidgetViewModel_ widgetData(WidgetView.Companion.WidgetData widgetData) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.widgetData_WidgetData = widgetData;
    return this;
  }

  public WidgetView.Companion.WidgetData widgetData() {
    return widgetData_WidgetData;
  }

  /**
   * Unlike the other two attribute setters, this one sets no bit in assignedAttributes.
   */
  @Override
  public WeatherWidgetViewModel_ shouldSetBottomMargin(boolean shouldSetBottomMargin) {
    onMutation();
    this.shouldSetBottomMargin_Boolean = shouldSetBottomMargin;
    return this;
  }

  public boolean shouldSetBottomMargin() {
    return shouldSetBottomMargin_Boolean;
  }

  /**
   * The id overloads only delegate to the base class. They return this typed as
   * WeatherWidgetViewModel_ so a chain of calls can continue with this model's own setters.
   */
  @Override
  public WeatherWidgetViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WeatherWidgetViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WeatherWidgetViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WeatherWidgetViewModel_ id(CharSequence key1) {
    super.id(key1);
    return this;
  }

  @Override
  public WeatherWidgetViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public WeatherWidgetViewModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  /**
   * Always throws, because this model builds its view in code and has no layout resource to set.
   */
  @Override
  public WeatherWidgetViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public WeatherWidgetViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public WeatherWidgetViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public WeatherWidgetViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WeatherWidgetViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Always throws, for the same reason as layout(int).
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns every field to its initial state: listeners null, bits cleared, attributes null and
   * the flag false. It then lets the base class reset its own state, so the instance can be
   * configured again from scratch.
   */
  @Override
  public WeatherWidgetViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    weather_Weather = null;
    widgetData_WidgetData = null;
    shouldSetBottomMargin_Boolean = false;
    super.reset();
    return this;
  }

  /**
   * Listeners count only by presence. Two models with the same attributes and two different
   * non-null bound listeners are therefore equal, while one with a listener and one without are
   * not.
   */
  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof WeatherWidgetViewModel_)) {
      return false;
    }
    // Base-class state, such as the id, must match before any field of this class is compared.
    if (!super.equals(o)) {
      return false;
    }
    WeatherWidgetViewModel_ that = (WeatherWidgetViewModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (weather_Weather != null ? !weather_Weather.equals(that.weather_Weather) : that.weather_Weather != null) {
      return false;
    }
    if (widgetData_WidgetData != null ? !widgetData_WidgetData.equals(that.widgetData_WidgetData) : that.widgetData_WidgetData != null) {
      return false;
    }
    if (shouldSetBottomMargin_Boolean != that.shouldSetBottomMargin_Boolean) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals: each listener adds 1 or 0 for its presence, then the attribute hashes and the
   * flag follow, each step multiplying by 31. For example, with only a bound listener set and all
   * attributes null or false, the four listener terms add 1, 0, 0, 0.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (weather_Weather != null ? weather_Weather.hashCode() : 0);
    result = 31 * result + (widgetData_WidgetData != null ? widgetData_WidgetData.hashCode() : 0);
    result = 31 * result + (shouldSetBottomMargin_Boolean ? 1 : 0);
    return result;
  }

  /**
   * Lists only the three attributes; listeners are not shown.
   */
  @Override
  public String toString() {
    return "WeatherWidgetViewModel_{" +
        "weather_Weather=" + weather_Weather +
        ", widgetData_WidgetData=" + widgetData_WidgetData +
        ", shouldSetBottomMargin_Boolean=" + shouldSetBottomMargin_Boolean +
        "}" + super.toString();
  }

  /**
   * Every row uses the full span count, so in a grid of 2 spans this returns 2 and the widget
   * takes the whole row.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Every instance returns 0, whatever its attributes.
   */
  @Override
  protected int getViewType() {
    return 0;
  }
}
