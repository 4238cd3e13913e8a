/*
 * Describes one full-width Epoxy list row that shows an EventTicketsBarcodeSquareSectionView built
 * in code, holding a TicketMeta and a Colors value. Setters store the values and return this for
 * chaining. The one-argument bind pushes both values into the view, while the two-argument bind
 * pushes only the values that differ from the previous model. handlePostBind then calls the bound
 * listener and tells the view to refresh through onChanged.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.core.Colors;
import com.galrotro.domain.common.model.tickets.TicketMeta;

import java.util.BitSet;

/**
 * Implements the builder interface so setters can be chained; the view comes from buildView, so
 * both layout-resource routes below throw.
 */
public class EventTicketsBarcodeSquareSectionViewModel_ extends EpoxyModel<EventTicketsBarcodeSquareSectionView> implements GeneratedModel<EventTicketsBarcodeSquareSectionView>, EventTicketsBarcodeSquareSectionViewModelBuilder {
  /**
   * Each listener is optional and null means no callback; equals and hashCode look only at whether
   * a listener is set, not at which instance it is.
   */
  private OnModelBoundListener<EventTicketsBarcodeSquareSectionViewModel_, EventTicketsBarcodeSquareSectionView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventTicketsBarcodeSquareSectionViewModel_, EventTicketsBarcodeSquareSectionView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EventTicketsBarcodeSquareSectionViewModel_, EventTicketsBarcodeSquareSectionView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EventTicketsBarcodeSquareSectionViewModel_, EventTicketsBarcodeSquareSectionView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Both attributes may stay null, and bind then passes null to the view setters.
   */
  private TicketMeta data_TicketMeta;
  private Colors colors_Colors;

  /**
   * Bit 0 is set when data is assigned and bit 1 when colors is, even if the value given is null;
   * reset clears both.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public EventTicketsBarcodeSquareSectionView buildView(ViewGroup parent) {
    EventTicketsBarcodeSquareSectionView v = new EventTicketsBarcodeSquareSectionView(parent.getContext());
    // Width matches the parent and height wraps content, so the row's height is whatever the view
    // measures.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(EventTicketsBarcodeSquareSectionView object) {
    // The base bind runs first, then both values are pushed without comparison, so a fresh or
    // recycled view receives the full state.
    super.bind(object);
    object.setData(data_TicketMeta);
    object.setColors(colors_Colors);
  }

  @SuppressWarnings({"unchecked", "MismatchedArrayReadWrite"})
  @Override
  public void bind(EventTicketsBarcodeSquareSectionView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so a full bind is done
    // instead.
    if (!(previousModel instanceof EventTicketsBarcodeSquareSectionViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsBarcodeSquareSectionViewModel_ that = (EventTicketsBarcodeSquareSectionViewModel_) previousModel;
    super.bind(object);
    // A setter runs only when the value changed. If old data was null and new data is set, the
    // null checks differ and setData runs. Two equal non-null values skip the call, and so do two
    // nulls.
    if ((data_TicketMeta == null) != (that.data_TicketMeta == null)) {
      object.setData(data_TicketMeta);
    } else if (data_TicketMeta != null) {
        if (!data_TicketMeta.equals(that.data_TicketMeta)) {
        object.setData(data_TicketMeta);
      }
    }
    // Colors follow the same rule, compared with Colors.equals.
    if ((colors_Colors == null) != (that.colors_Colors == null)) {
      object.setColors(colors_Colors);
    } else if (colors_Colors != null) {
        if (!colors_Colors.equals(that.colors_Colors)) {
        object.setColors(colors_Colors);
      }
    }
  }

  @Override
  public void handlePostBind(final EventTicketsBarcodeSquareSectionView object, int position) {
    // The listener sees the view with data and colors already applied, before onChanged runs.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after every bind, full or partial, so the view can rebuild from whichever setters just
    // ran.
    object.onChanged();
  }

  @Override
  public EventTicketsBarcodeSquareSectionViewModel_ onBind(
      OnModelBoundListener<EventTicketsBarcodeSquareSectionViewModel_, EventTicketsBarcodeSquareSectionView> listener) {
    // onMutation lets the Epoxy base class reject the change if the model may no longer be
    // modified; each setter below makes the same call before storing its value.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventTicketsBarcodeSquareSectionView object) {
    // The base unbind runs before the unbound listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EventTicketsBarcodeSquareSectionViewModel_ onUnbind(
      OnModelUnboundListener<EventTicketsBarcodeSquareSectionViewModel_, EventTicketsBarcodeSquareSectionView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareSectionViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsBarcodeSquareSectionViewModel_, EventTicketsBarcodeSquareSectionView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EventTicketsBarcodeSquareSectionView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener is notified before the base class handles the new state; onVisibilityChanged
      // below uses the same order.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventTicketsBarcodeSquareSectionViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsBarcodeSquareSectionViewModel_, EventTicketsBarcodeSquareSectionView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EventTicketsBarcodeSquareSectionView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventTicketsBarcodeSquareSectionViewModel_ data(TicketMeta data) {
    // Marks data as assigned, then checks the change before storing the value as given, null
    // included.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_TicketMeta = data;
    return this;
  }

  public TicketMeta data() {
    return data_TicketMeta;
  }

  @Override
  public EventTicketsBarcodeSquareSectionViewModel_ colors(Colors colors) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.colors_Colors = colors;
    return this;
  }

  public Colors colors() {
    return colors_Colors;
  }

  /**
   * Each id overload hands its arguments to the base class, which forms the model id, then returns
   * this typed as this model so chaining keeps working.
   */
  @Override
  public EventTicketsBarcodeSquareSectionViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareSectionViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareSectionViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareSectionViewModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareSectionViewModel_ id(CharSequence id1, CharSequence... ids)
      {
    super.id(id1, ids);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareSectionViewModel_ id(CharSequence key, long id1)
      {
    super.id(key, id1);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareSectionViewModel_ layout(int layoutRes)
      {
    // Always throws, because the view is built in buildView rather than inflated from a layout.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventTicketsBarcodeSquareSectionViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride)
      {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareSectionViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareSectionViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareSectionViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EventTicketsBarcodeSquareSectionViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_TicketMeta = null;
    colors_Colors = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EventTicketsBarcodeSquareSectionViewModel_)) return false;
    // The base model state is compared first, then the fields declared here.
    if (!super.equals(o)) return false;
    EventTicketsBarcodeSquareSectionViewModel_ that = (EventTicketsBarcodeSquareSectionViewModel_) o;
    // Listeners count only by presence, so two models holding different non-null bound listeners
    // can still be equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (data_TicketMeta != null ? !data_TicketMeta.equals(that.data_TicketMeta) : that.data_TicketMeta != null) return false;
    if (colors_Colors != null ? !colors_Colors.equals(that.colors_Colors) : that.colors_Colors != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals. Each listener adds 1 if set and 0 if not, and data and colors add their own
    // hashes, with every step multiplying the running result by 31. With only the bound listener
    // set, the first step gives 31 * base + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_TicketMeta != null ? data_TicketMeta.hashCode() : 0);
    result = 31 * result + (colors_Colors != null ? colors_Colors.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists data and colors, then appends the base description; listeners are left out.
    return "EventTicketsBarcodeSquareSectionViewModel_{"
        + "data_TicketMeta=" + data_TicketMeta
        + ", colors_Colors=" + colors_Colors
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returns a fixed 0 instead of a layout id, as this model has no layout resource.
    return 0;
  }

  /**
   * Nothing is done before binding; all work happens in bind and handlePostBind.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      EventTicketsBarcodeSquareSectionView object, int position) {

  }
}
