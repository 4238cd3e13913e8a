/*
 * Describes the map directions widget as a list item for the Epoxy library and feeds that
 * description into a MapWidgetView built in code. Callers chain the fluent setters to fill the
 * fields; the library then calls buildView once per view and bind later, and the two-argument bind
 * pushes only values that differ from the previously bound model. After binding, handlePostBind
 * runs the bound listener and then the view's onChanged, so the view sees one complete set of
 * values. equals and hashCode cover the same fields that bind compares, with listeners counted
 * only by whether they are null.
 */
package com.galrotro.android.dayofevent.widgets.directions.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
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

import java.util.BitSet;

/**
 * Generated file. Do not modify! 
 */
public class MapWidgetViewModel_ extends EpoxyModel<MapWidgetView> implements GeneratedModel<MapWidgetView>, MapWidgetViewModelBuilder {
  /**
   * Optional lifecycle callbacks set through onBind, onUnbind and the two visibility setters; each
   * is called only when non-null, and reset clears them.
   */
  private OnModelBoundListener<MapWidgetViewModel_, MapWidgetView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MapWidgetViewModel_, MapWidgetView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MapWidgetViewModel_, MapWidgetView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MapWidgetViewModel_, MapWidgetView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Records which fields were set: bit 0 for data, bit 13 for widgetData and bit 14 for
   * currentSelection. Within this class the bits are set only by those three setters and cleared
   * only by reset.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(18);
  private Colors colors;
  private TransitType currentSelection;
  private TransitTimes.Data walkingTransitTime;
  private WidgetView.Companion.WidgetData widgetData;
  private boolean hasPermission;
  private WidgetsResponse.Widget.Directions.Data.Lyft lyftWidget;
  private LatLonLocation location;
  private TransitTimes.Data carTransitTime;
  private LyftEta lyftEta;
  private boolean shouldSetBottomMargin;
  private WidgetsResponse.Widget.Directions.Data data;
  private TransitTimes.Data transitTransitTime;
  private boolean loadedLyftData;
  private boolean hasNetwork;
  private MapWidgetLyftView.Listener lyftClickListener;
  private boolean settling;
  private MapWidgetView.Listener mapClickListener;
  private LyftCostEstimate lyftCostEstimate;

  /**
   * Puts every other attribute at its empty value: null for objects, false for flags. data,
   * widgetData and currentSelection are not assigned here and keep Java's default of null.
   */
  public MapWidgetViewModel_() {
    super();
    this.carTransitTime = null;
    this.transitTransitTime = null;
    this.walkingTransitTime = null;
    this.hasPermission = false;
    this.settling = false;
    this.colors = null;
    this.lyftWidget = null;
    this.loadedLyftData = false;
    this.lyftCostEstimate = null;
    this.lyftEta = null;
    this.location = null;
    this.hasNetwork = false;
    this.shouldSetBottomMargin = false;
    this.mapClickListener = null;
    this.lyftClickListener = null;
  }

  @Override
  public MapWidgetView buildView(ViewGroup parent) {
    // The view is created from the parent's context with no layout resource, which is why layout
    // and getDefaultLayout throw.
    MapWidgetView v = new MapWidgetView(parent.getContext());
    // Full parent width, height from the content. MarginLayoutParams is used rather than plain
    // LayoutParams, so margin values can be placed on these params later.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Full bind with no earlier state: every attribute is pushed to the view, null values and
   * listeners included, so a recycled view keeps nothing from its last model.
   */
  @SuppressWarnings({"unchecked", "NullableProblems"})
  @Override
  public void bind(MapWidgetView object) {
    // The base bind runs first, before any field of this model reaches the view.
    super.bind(object);
    object.setShouldSetBottomMargin(shouldSetBottomMargin);
    object.setData(data);
    object.setCarTransitTime(carTransitTime);
    object.setLoadedLyftData(loadedLyftData);
    object.setTransitTransitTime(transitTransitTime);
    object.setLyftClickListener(lyftClickListener);
    object.setWalkingTransitTime(walkingTransitTime);
    object.setLyftWidget(lyftWidget);
    object.setLyftCostEstimate(lyftCostEstimate);
    object.setHasPermission(hasPermission);
    object.setLocation(location);
    object.setLyftEta(lyftEta);
    object.setColors(colors);
    object.setCurrentSelection(currentSelection);
    object.setSettling(settling);
    object.setHasNetwork(hasNetwork);
    object.setMapClickListener(mapClickListener);
    object.setWidgetData(widgetData);
  }

  /**
   * Partial rebind when the library has a previous model for the same view. For example, if only
   * hasNetwork changed from false to true, only setHasNetwork is called. onChanged still runs
   * afterwards through handlePostBind.
   */
  @SuppressWarnings({"unchecked", "NullableProblems"})
  @Override
  public void bind(MapWidgetView object, EpoxyModel previousModel) {
    // A previous model of another class cannot be compared field by field, so this falls back to
    // pushing everything.
    if (!(previousModel instanceof MapWidgetViewModel_)) {
      bind(object);
      return;
    }
    MapWidgetViewModel_ that = (MapWidgetViewModel_) previousModel;
    super.bind(object);
    if (this.shouldSetBottomMargin != that.shouldSetBottomMargin) {
      object.setShouldSetBottomMargin(shouldSetBottomMargin);
    }
    // Null-safe comparison used for every object field: both null counts as equal, one null counts
    // as a change, and otherwise the value's equals decides.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.setData(data);
    }
    if (carTransitTime != null ? !carTransitTime.equals(that.carTransitTime) : that.carTransitTime != null) {
      object.setCarTransitTime(carTransitTime);
    }
    if (this.loadedLyftData != that.loadedLyftData) {
      object.setLoadedLyftData(loadedLyftData);
    }
    if (transitTransitTime != null ? !transitTransitTime.equals(that.transitTransitTime) : that.transitTransitTime != null) {
      object.setTransitTransitTime(transitTransitTime);
    }
    // Listeners are compared only on whether they are null, matching equals and hashCode. Going
    // from one non-null listener to another non-null listener therefore calls no setter here.
    if ((lyftClickListener == null) != (that.lyftClickListener == null)) {
      object.setLyftClickListener(lyftClickListener);
    }
    if (walkingTransitTime != null ? !walkingTransitTime.equals(that.walkingTransitTime) : that.walkingTransitTime != null) {
      object.setWalkingTransitTime(walkingTransitTime);
    }
    if (lyftWidget != null ? !lyftWidget.equals(that.lyftWidget) : that.lyftWidget != null) {
      object.setLyftWidget(lyftWidget);
    }
    if (lyftCostEstimate != null ? !lyftCostEstimate.equals(that.lyftCostEstimate) : that.lyftCostEstimate != null) {
      object.setLyftCostEstimate(lyftCostEstimate);
    }
    if (this.hasPermission != that.hasPermission) {
      object.setHasPermission(hasPermission);
    }
    if (location != null ? !location.equals(that.location) : that.location != null) {
      object.setLocation(location);
    }
    if (lyftEta != null ? !lyftEta.equals(that.lyftEta) : that.lyftEta != null) {
      object.setLyftEta(lyftEta);
    }
    if (colors != null ? !colors.equals(that.colors) : that.colors != null) {
      object.setColors(colors);
    }
    if (currentSelection != null ? !currentSelection.equals(that.currentSelection) : that.currentSelection != null) {
      object.setCurrentSelection(currentSelection);
    }
    if (this.settling != that.settling) {
      object.setSettling(settling);
    }
    if (this.hasNetwork != that.hasNetwork) {
      object.setHasNetwork(hasNetwork);
    }
    if ((mapClickListener == null) != (that.mapClickListener == null)) {
      object.setMapClickListener(mapClickListener);
    }
    if (widgetData != null ? !widgetData.equals(that.widgetData) : that.widgetData != null) {
      object.setWidgetData(widgetData);
    }
  }

  /**
   * Empty: nothing has to happen before the setters run.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MapWidgetView object, final int position) {
  }

  /**
   * Runs after either bind. The bound listener is told first, then the view's onChanged is called
   * once, after all setter calls, so the view can act on the whole new state at once.
   */
  @Override
  public void handlePostBind(final MapWidgetView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  /**
   * Each listener setter calls onMutation before assigning, so the base model can detect a change
   * made after the model was handed to a controller. It returns this for chaining.
   */
  @Override
  public MapWidgetViewModel_ onBind(
      OnModelBoundListener<MapWidgetViewModel_, MapWidgetView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base unbind and the unbound listener run first. The two click listeners are then cleared
   * on the view, so a recycled view no longer calls back into handlers from this model.
   */
  @Override
  public void unbind(MapWidgetView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setMapClickListener(null);
    object.setLyftClickListener(null);
  }

  @Override
  public MapWidgetViewModel_ onUnbind(
      OnModelUnboundListener<MapWidgetViewModel_, MapWidgetView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The user's listener is called before the base class handles the visibility state change.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, MapWidgetView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MapWidgetViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MapWidgetViewModel_, MapWidgetView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Sizes are passed to the optional listener unchanged, then to the base class.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MapWidgetView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MapWidgetViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MapWidgetViewModel_, MapWidgetView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Field setters follow one pattern: mark the attribute in the bit set if it is tracked, call
   * onMutation, store the value and return this. None of them copies or checks its argument, so
   * null is accepted.
   */
  @Override
  public MapWidgetViewModel_ data(WidgetsResponse.Widget.Directions.Data data) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  /**
   * Getters read the field with no onMutation call, so they may be called at any time.
   */
  public WidgetsResponse.Widget.Directions.Data data() {
    return data;
  }

  /**
   * carTransitTime, transitTransitTime and walkingTransitTime are separate values of the same
   * type, and each is compared and pushed to the view on its own.
   */
  @Override
  public MapWidgetViewModel_ carTransitTime(TransitTimes.Data carTransitTime) {
    onMutation();
    this.carTransitTime = carTransitTime;
    return this;
  }

  public TransitTimes.Data carTransitTime() {
    return carTransitTime;
  }
  @Override
  public MapWidgetViewModel_ transitTransitTime(TransitTimes.Data transitTransitTime) {
    onMutation();
    this.transitTransitTime = transitTransitTime;
    return this;
  }

  public TransitTimes.Data transitTransitTime() {
    return transitTransitTime;
  }
  @Override
  public MapWidgetViewModel_ walkingTransitTime(TransitTimes.Data walkingTransitTime) {
    onMutation();
    this.walkingTransitTime = walkingTransitTime;
    return this;
  }

  public TransitTimes.Data walkingTransitTime() {
    return walkingTransitTime;
  }
  /**
   * Boolean attributes default to false in the constructor and in reset. A change of any of them
   * alone makes equals fail and triggers only its own setter on a partial rebind.
   */
  @Override
  public MapWidgetViewModel_ hasPermission(boolean hasPermission) {
    onMutation();
    this.hasPermission = hasPermission;
    return this;
  }

  public boolean hasPermission() {
    return hasPermission;
  }
  @Override
  public MapWidgetViewModel_ settling(boolean settling) {
    onMutation();
    this.settling = settling;
    return this;
  }

  public boolean settling() {
    return settling;
  }
  @Override
  public MapWidgetViewModel_ colors(Colors colors) {
    onMutation();
    this.colors = colors;
    return this;
  }

  public Colors colors() {
    return colors;
  }
  @Override
  public MapWidgetViewModel_ lyftWidget(WidgetsResponse.Widget.Directions.Data.Lyft lyftWidget) {
    onMutation();
    this.lyftWidget = lyftWidget;
    return this;
  }

  public WidgetsResponse.Widget.Directions.Data.Lyft lyftWidget() {
    return lyftWidget;
  }

  @Override
  public MapWidgetViewModel_ loadedLyftData(boolean loadedLyftData) {
    onMutation();
    this.loadedLyftData = loadedLyftData;
    return this;
  }

  public boolean loadedLyftData() {
    return loadedLyftData;
  }
  @Override
  public MapWidgetViewModel_ lyftCostEstimate(LyftCostEstimate lyftCostEstimate) {
    onMutation();
    this.lyftCostEstimate = lyftCostEstimate;
    return this;
  }

  public LyftCostEstimate lyftCostEstimate() {
    return lyftCostEstimate;
  }
  @Override
  public MapWidgetViewModel_ lyftEta(LyftEta lyftEta) {
    onMutation();
    this.lyftEta = lyftEta;
    return this;
  }

  public LyftEta lyftEta() {
    return lyftEta;
  }
  @Override
  public MapWidgetViewModel_ location(LatLonLocation location) {
    onMutation();
    this.location = location;
    return this;
  }

  public LatLonLocation location() {
    return location;
  }

  @Override
  public MapWidgetViewModel_ hasNetwork(boolean hasNetwork) {
    onMutation();
    this.hasNetwork = hasNetwork;
    return this;
  }

  public boolean hasNetwork() {
    return hasNetwork;
  }
  /**
   * One of the three setters that also mark a bit in the bit set (bit 13).
   */
  @Override
  public MapWidgetViewModel_ widgetData(WidgetView.Companion.WidgetData widgetData) {
    assignedAttributes_epoxyGeneratedModel.set(13);
    onMutation();
    this.widgetData = widgetData;
    return this;
  }

  public WidgetView.Companion.WidgetData widgetData() {
    return widgetData;
  }

  /**
   * Marks bit 14. currentSelection has no default in the constructor and stays null until this
   * setter runs.
   */
  @Override
  public MapWidgetViewModel_ currentSelection(TransitType currentSelection) {
    assignedAttributes_epoxyGeneratedModel.set(14);
    onMutation();
    this.currentSelection = currentSelection;
    return this;
  }

  public TransitType currentSelection() {
    return currentSelection;
  }

  @Override
  public MapWidgetViewModel_ shouldSetBottomMargin(boolean shouldSetBottomMargin) {
    onMutation();
    this.shouldSetBottomMargin = shouldSetBottomMargin;
    return this;
  }

  public boolean shouldSetBottomMargin() {
    return shouldSetBottomMargin;
  }
  /**
   * Changing only which non-null listener is held leaves equals and hashCode as they were, because
   * only null versus non-null is compared.
   */
  @Override
  public MapWidgetViewModel_ mapClickListener(MapWidgetView.Listener mapClickListener) {
    onMutation();
    this.mapClickListener = mapClickListener;
    return this;
  }

  public MapWidgetView.Listener mapClickListener() {
    return mapClickListener;
  }
  @Override
  public MapWidgetViewModel_ lyftClickListener(MapWidgetLyftView.Listener lyftClickListener) {
    onMutation();
    this.lyftClickListener = lyftClickListener;
    return this;
  }

  public MapWidgetLyftView.Listener lyftClickListener() {
    return lyftClickListener;
  }

  /**
   * The id overloads pass straight to the base class and return this typed as this class, so
   * chaining keeps working.
   */
  @Override
  public MapWidgetViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MapWidgetViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MapWidgetViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MapWidgetViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MapWidgetViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MapWidgetViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Always throws, since the view comes from buildView and no layout resource is used.
   */
  @Override
  public MapWidgetViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MapWidgetViewModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public MapWidgetViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MapWidgetViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MapWidgetViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Same rule as layout: no default layout exists for a view built in code.
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns a fixed 0 instead of the base behaviour, which takes the view type from the layout and
   * would end up at getDefaultLayout, which throws.
   */
  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Always takes the whole row. In a grid of 3 spans this returns 3, whatever the position or item
   * count.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Returns the model to the state of a new instance: listeners cleared, the bit set emptied, and
   * every field back to null or false. data, widgetData and currentSelection are nulled here as
   * well.
   */
  @Override
  public MapWidgetViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.data = null;
    this.carTransitTime = null;
    this.transitTransitTime = null;
    this.walkingTransitTime = null;
    this.hasPermission = false;
    this.settling = false;
    this.colors = null;
    this.lyftWidget = null;
    this.loadedLyftData = false;
    this.lyftCostEstimate = null;
    this.lyftEta = null;
    this.location = null;
    this.hasNetwork = false;
    this.widgetData = null;
    this.currentSelection = null;
    this.shouldSetBottomMargin = false;
    this.mapClickListener = null;
    this.lyftClickListener = null;
    // The base reset runs last, after this class's own fields are cleared.
    super.reset();
    return this;
  }

  /**
   * Two models are equal only if they are the same class, the base fields match, each listener is
   * null or non-null on both sides, and every value field matches by equals, or by ==, for
   * booleans.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MapWidgetViewModel_)) return false;
    // The base comparison comes first, so differing base state makes the models unequal before any
    // field here is checked.
    if (!super.equals(o)) return false;

    MapWidgetViewModel_ that = (MapWidgetViewModel_) o;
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
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    if (carTransitTime != null ? !carTransitTime.equals(that.carTransitTime) : that.carTransitTime != null) {
      return false;
    }
    if (transitTransitTime != null ? !transitTransitTime.equals(that.transitTransitTime) : that.transitTransitTime != null) {
      return false;
    }
    if (walkingTransitTime != null ? !walkingTransitTime.equals(that.walkingTransitTime) : that.walkingTransitTime != null) {
      return false;
    }
    if (hasPermission != that.hasPermission) {
      return false;
    }
    if (settling != that.settling) {
      return false;
    }
    if (colors != null ? !colors.equals(that.colors) : that.colors != null) {
      return false;
    }
    if (lyftWidget != null ? !lyftWidget.equals(that.lyftWidget) : that.lyftWidget != null) {
      return false;
    }
    if (loadedLyftData != that.loadedLyftData) {
      return false;
    }
    if (lyftCostEstimate != null ? !lyftCostEstimate.equals(that.lyftCostEstimate) : that.lyftCostEstimate != null) {
      return false;
    }
    if (lyftEta != null ? !lyftEta.equals(that.lyftEta) : that.lyftEta != null) {
      return false;
    }
    if (location != null ? !location.equals(that.location) : that.location != null) {
      return false;
    }
    if (hasNetwork != that.hasNetwork) {
      return false;
    }
    if (widgetData != null ? !widgetData.equals(that.widgetData) : that.widgetData != null) {
      return false;
    }
    if (currentSelection != null ? !currentSelection.equals(that.currentSelection) : that.currentSelection != null) {
      return false;
    }
    if (shouldSetBottomMargin != that.shouldSetBottomMargin) {
      return false;
    }
    if ((mapClickListener == null) != (that.mapClickListener == null)) {
      return false;
    }
    if ((lyftClickListener == null) != (that.lyftClickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Folds each field into the result with the usual 31 multiplier, in the same order as equals. A
   * listener adds 1 if present and 0 if absent, and a boolean adds 1 for true, so two models with
   * different non-null listeners hash the same, as equals requires.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (carTransitTime != null ? carTransitTime.hashCode() : 0);
    result = 31 * result + (transitTransitTime != null ? transitTransitTime.hashCode() : 0);
    result = 31 * result + (walkingTransitTime != null ? walkingTransitTime.hashCode() : 0);
    result = 31 * result + (hasPermission ? 1 : 0);
    result = 31 * result + (settling ? 1 : 0);
    result = 31 * result + (colors != null ? colors.hashCode() : 0);
    result = 31 * result + (lyftWidget != null ? lyftWidget.hashCode() : 0);
    result = 31 * result + (loadedLyftData ? 1 : 0);
    result = 31 * result + (lyftCostEstimate != null ? lyftCostEstimate.hashCode() : 0);
    result = 31 * result + (lyftEta != null ? lyftEta.hashCode() : 0);
    result = 31 * result + (location != null ? location.hashCode() : 0);
    result = 31 * result + (hasNetwork ? 1 : 0);
    result = 31 * result + (widgetData != null ? widgetData.hashCode() : 0);
    result = 31 * result + (currentSelection != null ? currentSelection.hashCode() : 0);
    result = 31 * result + (shouldSetBottomMargin ? 1 : 0);
    result = 31 * result + (mapClickListener != null ? 1 : 0);
    result = 31 * result + (lyftClickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Lists every value field and both click listeners, then the base string. The four lifecycle
   * listeners are left out.
   */
  @Override
  public String toString() {
    return "MapWidgetViewModel_{"
        + "data_Data=" + data
        + ", carTransitTime_Data=" + carTransitTime
        + ", transitTransitTime_Data=" + transitTransitTime
        + ", walkingTransitTime_Data=" + walkingTransitTime
        + ", hasPermission_Boolean=" + hasPermission
        + ", settling_Boolean=" + settling
        + ", colors_Colors=" + colors
        + ", lyftWidget_Lyft=" + lyftWidget
        + ", loadedLyftData_Boolean=" + loadedLyftData
        + ", lyftCostEstimate_LyftCostEstimate=" + lyftCostEstimate
        + ", lyftEta_LyftEta=" + lyftEta
        + ", location_LatLonLocation=" + location
        + ", hasNetwork_Boolean=" + hasNetwork
        + ", widgetData_WidgetData=" + widgetData
        + ", currentSelection_TransitType=" + currentSelection
        + ", shouldSetBottomMargin_Boolean=" + shouldSetBottomMargin
        + ", mapClickListener_Listener=" + mapClickListener
        + ", lyftClickListener_Listener=" + lyftClickListener
        + "}"
        + super.toString();
  }
}
