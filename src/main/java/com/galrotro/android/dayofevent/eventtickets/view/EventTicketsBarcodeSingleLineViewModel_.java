/*
 * Describes one full-width row in an Epoxy list that shows ticket barcode data. It holds a single
 * TicketMeta, an optional list of them, an optional font-size cap and a Colors value, and pushes
 * them onto an EventTicketsBarcodeSingleLineView. The view is created in code by buildView, so
 * both layout-resource hooks throw. Callers chain the builder setters, each of which calls
 * onMutation() before storing its value. bind then copies every value onto the view, or only the
 * changed ones when it is given a previous model of this class. equals and hashCode cover the four
 * values plus whether each listener is set, which is how a changed model is told apart from an
 * unchanged one.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import java.util.List;

@SuppressWarnings("unchecked")
public class EventTicketsBarcodeSingleLineViewModel_ extends EpoxyModel<EventTicketsBarcodeSingleLineView> implements GeneratedModel<EventTicketsBarcodeSingleLineView>, EventTicketsBarcodeSingleLineViewModelBuilder {
  private OnModelBoundListener<EventTicketsBarcodeSingleLineViewModel_, EventTicketsBarcodeSingleLineView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EventTicketsBarcodeSingleLineViewModel_, EventTicketsBarcodeSingleLineView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<EventTicketsBarcodeSingleLineViewModel_, EventTicketsBarcodeSingleLineView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<EventTicketsBarcodeSingleLineViewModel_, EventTicketsBarcodeSingleLineView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 3 is set when colors(...) is called; reset() clears all bits.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  @Nullable
  private TicketMeta data_TicketMeta = null;

  @Nullable
  private List<TicketMeta> multiData_List = null;

  @Nullable
  private Float maxFontSizeOverride_Float = null;

  /**
   * Unlike the other three values this one has no explicit default: it stays null until
   * colors(...) is called, returns to null on reset(), and bind passes whatever it holds.
   */
  private Colors colors_Colors;

  @Override
  public EventTicketsBarcodeSingleLineView buildView(ViewGroup parent) {
    EventTicketsBarcodeSingleLineView v = new EventTicketsBarcodeSingleLineView(parent.getContext());
    // Width fills the parent and height wraps the content; margin-capable params are used so
    // margins can be applied to the row.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(EventTicketsBarcodeSingleLineView object) {
    super.bind(object);
    // Values are applied in a fixed order, font-size cap first and colors last, and the diffing
    // bind below keeps the same order.
    object.setMaxFontSizeOverride(maxFontSizeOverride_Float);
    object.setData(data_TicketMeta);
    object.setMultiData(multiData_List);
    object.setColors(colors_Colors);
  }

  @Override
  public void bind(EventTicketsBarcodeSingleLineView object, EpoxyModel previousModel) {
    // Any other previous model type, or null, can't be compared field by field, so every value is
    // reapplied through the full bind.
    if (!(previousModel instanceof EventTicketsBarcodeSingleLineViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsBarcodeSingleLineViewModel_ that = (EventTicketsBarcodeSingleLineViewModel_) previousModel;
    super.bind(object);
    // Each check is null-safe and a setter runs only when the values differ by equals. For
    // example, a previous cap of 18f and a new cap of 18f skip the call, while a previous 18f and
    // a new null call setMaxFontSizeOverride(null).
    if ((maxFontSizeOverride_Float != null ? !maxFontSizeOverride_Float.equals(that.maxFontSizeOverride_Float) : that.maxFontSizeOverride_Float != null)) {
      object.setMaxFontSizeOverride(maxFontSizeOverride_Float);
    }
    if ((data_TicketMeta != null ? !data_TicketMeta.equals(that.data_TicketMeta) : that.data_TicketMeta != null)) {
      object.setData(data_TicketMeta);
    }
    if ((multiData_List != null ? !multiData_List.equals(that.multiData_List) : that.multiData_List != null)) {
      object.setMultiData(multiData_List);
    }
    if ((colors_Colors != null ? !colors_Colors.equals(that.colors_Colors) : that.colors_Colors != null)) {
      object.setColors(colors_Colors);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final EventTicketsBarcodeSingleLineView object, final int position) {
  }

  @Override
  public void handlePostBind(final EventTicketsBarcodeSingleLineView object, int position) {
    // The listener sees the view after all values are set. onChanged() then runs on every
    // post-bind, even when the diffing bind called no setter.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public EventTicketsBarcodeSingleLineViewModel_ onBind(
      OnModelBoundListener<EventTicketsBarcodeSingleLineViewModel_, EventTicketsBarcodeSingleLineView> listener) {
    // onMutation() precedes each field write so the base model can react to the change; Epoxy uses
    // it to reject edits to a model already added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventTicketsBarcodeSingleLineView object) {
    super.unbind(object);
    // The unbind listener runs after the base class has finished its own unbind.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EventTicketsBarcodeSingleLineViewModel_ onUnbind(
      OnModelUnboundListener<EventTicketsBarcodeSingleLineViewModel_, EventTicketsBarcodeSingleLineView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      EventTicketsBarcodeSingleLineView object) {
    // The listener is told of the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventTicketsBarcodeSingleLineViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsBarcodeSingleLineViewModel_, EventTicketsBarcodeSingleLineView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EventTicketsBarcodeSingleLineView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventTicketsBarcodeSingleLineViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsBarcodeSingleLineViewModel_, EventTicketsBarcodeSingleLineView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventTicketsBarcodeSingleLineViewModel_ data(@Nullable TicketMeta data) {
    // Replaces the stored ticket. null is allowed, and bind will then pass null to setData.
    onMutation();
    this.data_TicketMeta = data;
    return this;
  }

  @Nullable
  public TicketMeta data() {
    return data_TicketMeta;
  }

  @Override
  public EventTicketsBarcodeSingleLineViewModel_ multiData(@Nullable List<TicketMeta> multiData) {
    onMutation();
    // The list reference is stored as given, so if the caller later changes that list, equals,
    // hashCode and bind all see the change.
    this.multiData_List = multiData;
    return this;
  }

  @Nullable
  public List<TicketMeta> multiData() {
    return multiData_List;
  }

  @Override
  public EventTicketsBarcodeSingleLineViewModel_ maxFontSizeOverride(@Nullable Float maxFontSizeOverride) {
    onMutation();
    this.maxFontSizeOverride_Float = maxFontSizeOverride;
    return this;
  }

  @Nullable
  public Float maxFontSizeOverride() {
    return maxFontSizeOverride_Float;
  }

  @Override
  public EventTicketsBarcodeSingleLineViewModel_ colors(@NonNull Colors value) {
    // Records that colors was assigned before the mutation check and the write.
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.colors_Colors = value;
    return this;
  }

  public Colors colors() {
    return colors_Colors;
  }

  /**
   * The id overloads delegate to the base class and only narrow the return type, so chaining keeps
   * this model's own setters available.
   */
  public EventTicketsBarcodeSingleLineViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  public EventTicketsBarcodeSingleLineViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  public EventTicketsBarcodeSingleLineViewModel_ id(long id0, long id1) {
    super.id(id0, id1);
    return this;
  }

  public EventTicketsBarcodeSingleLineViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  public EventTicketsBarcodeSingleLineViewModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  public EventTicketsBarcodeSingleLineViewModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EventTicketsBarcodeSingleLineViewModel_ layout(int layoutRes) {
    // This view is built in code by buildView, so a layout id can't be used and any call fails at
    // once.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic "
        + "views.");
  }

  @Override
  public EventTicketsBarcodeSingleLineViewModel_ spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EventTicketsBarcodeSingleLineViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventTicketsBarcodeSingleLineViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventTicketsBarcodeSingleLineViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created "
        + "programmatically.");
  }

  @Override
  public EventTicketsBarcodeSingleLineViewModel_ reset() {
    // Clears the listeners, the attribute bits and all four values before the base reset, bringing
    // every field back to its initial value.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.data_TicketMeta = null;
    this.multiData_List = null;
    this.maxFontSizeOverride_Float = null;
    this.colors_Colors = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof EventTicketsBarcodeSingleLineViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventTicketsBarcodeSingleLineViewModel_ that = (EventTicketsBarcodeSingleLineViewModel_) o;
    // Listeners count only by whether they are set, not by identity. Two models holding different
    // bound lambdas still compare equal, so changing a listener alone leaves the models equal.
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
    if ((data_TicketMeta != null ? !data_TicketMeta.equals(that.data_TicketMeta) : that.data_TicketMeta != null)) {
      return false;
    }
    if ((multiData_List != null ? !multiData_List.equals(that.multiData_List) : that.multiData_List != null)) {
      return false;
    }
    if ((maxFontSizeOverride_Float != null ? !maxFontSizeOverride_Float.equals(that.maxFontSizeOverride_Float) : that.maxFontSizeOverride_Float != null)) {
      return false;
    }
    if ((colors_Colors != null ? !colors_Colors.equals(that.colors_Colors) : that.colors_Colors != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if set and 0 if not. Two models that differ only in
    // which non-null bound listener they hold therefore get the same hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_TicketMeta != null ? data_TicketMeta.hashCode() : 0);
    result = 31 * result + (multiData_List != null ? multiData_List.hashCode() : 0);
    result = 31 * result + (maxFontSizeOverride_Float != null ? maxFontSizeOverride_Float.hashCode() : 0);
    result = 31 * result + (colors_Colors != null ? colors_Colors.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out; only the four values and the base description appear.
    return "EventTicketsBarcodeSingleLineViewModel_{"
        + "data_TicketMeta=" + data_TicketMeta
        + ", multiData_List=" + multiData_List
        + ", maxFontSizeOverride_Float=" + maxFontSizeOverride_Float
        + ", colors_Colors=" + colors_Colors
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    // Returns 0 rather than a layout id, in line with the layout methods above that throw.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row: with a 3-span grid it returns 3, whatever the position or item
    // count.
    return totalSpanCount;
  }
}
