/*
 * Describes one full-width list row for Epoxy that builds an EventTicketsBarcodeSquareRowSeatView
 * in code and pushes a pair of TicketMeta into it when bound. The chained setters record state
 * after calling onMutation, and each returns this so calls can be strung together. When rebinding
 * against a previous model of the same class, the view gets setData only if the pair changed.
 * Equality and hashing use the pair plus whether each listener is present, so diffing treats two
 * rows as the same when their data matches.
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
import com.galrotro.domain.common.model.tickets.TicketMeta;

import java.util.BitSet;

import kotlin.Pair;

public class EventTicketsBarcodeSquareRowSeatViewModel_ extends EpoxyModel<EventTicketsBarcodeSquareRowSeatView> implements GeneratedModel<EventTicketsBarcodeSquareRowSeatView>, EventTicketsBarcodeSquareRowSeatViewModelBuilder {
  private OnModelBoundListener<EventTicketsBarcodeSquareRowSeatViewModel_, EventTicketsBarcodeSquareRowSeatView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EventTicketsBarcodeSquareRowSeatViewModel_, EventTicketsBarcodeSquareRowSeatView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<EventTicketsBarcodeSquareRowSeatViewModel_, EventTicketsBarcodeSquareRowSeatView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<EventTicketsBarcodeSquareRowSeatViewModel_, EventTicketsBarcodeSquareRowSeatView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is set by data() and cleared by reset(); no other code here reads it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * May be null, both before data() is called and after reset(); bind then hands null straight to
   * setData.
   */
  private Pair<TicketMeta, TicketMeta> data_Pair;

  @Override
  public EventTicketsBarcodeSquareRowSeatView buildView(ViewGroup parent) {
    // The view is created from the parent's context rather than inflated, which is why layout()
    // and getDefaultLayout() both throw.
    EventTicketsBarcodeSquareRowSeatView view = new EventTicketsBarcodeSquareRowSeatView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(EventTicketsBarcodeSquareRowSeatView object) {
    super.bind(object);
    // A full bind always calls setData, even when the pair is null.
    object.setData(data_Pair);
  }

  @Override
  public void bind(EventTicketsBarcodeSquareRowSeatView object, EpoxyModel previousModel) {
    // A partial rebind needs the previous model's pair, so any other model class falls back to a
    // full bind.
    if (!(previousModel instanceof EventTicketsBarcodeSquareRowSeatViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsBarcodeSquareRowSeatViewModel_ that = (EventTicketsBarcodeSquareRowSeatViewModel_) previousModel;
    super.bind(object);
    // A null-safe inequality check. With both pairs null nothing is set; with exactly one null, or
    // with unequal pairs, setData runs. Kotlin's Pair compares first and second with equals.
    if ((data_Pair != null ? !data_Pair.equals(that.data_Pair) : that.data_Pair != null)) {
      object.setData(data_Pair);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, EventTicketsBarcodeSquareRowSeatView object, int position) {
  }

  @Override
  public void handlePostBind(EventTicketsBarcodeSquareRowSeatView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener on every bind, whether the bind was full or partial.
    object.onChanged();
  }

  @Override
  public EventTicketsBarcodeSquareRowSeatViewModel_ onBind(OnModelBoundListener<EventTicketsBarcodeSquareRowSeatViewModel_, EventTicketsBarcodeSquareRowSeatView> listener) {
    // Called before the field changes so Epoxy can reject edits to a model that is already in use
    // by a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventTicketsBarcodeSquareRowSeatView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EventTicketsBarcodeSquareRowSeatViewModel_ onUnbind(OnModelUnboundListener<EventTicketsBarcodeSquareRowSeatViewModel_, EventTicketsBarcodeSquareRowSeatView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EventTicketsBarcodeSquareRowSeatView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The listener sees the change before the base class handles it.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventTicketsBarcodeSquareRowSeatViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EventTicketsBarcodeSquareRowSeatViewModel_, EventTicketsBarcodeSquareRowSeatView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EventTicketsBarcodeSquareRowSeatView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventTicketsBarcodeSquareRowSeatViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<EventTicketsBarcodeSquareRowSeatViewModel_, EventTicketsBarcodeSquareRowSeatView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareRowSeatViewModel_ data(Pair<TicketMeta, TicketMeta> data) {
    // The bit is marked before onMutation, so it is already set if that call throws.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_Pair = data;
    return this;
  }

  public Pair<TicketMeta, TicketMeta> data() {
    return data_Pair;
  }

  @Override
  public EventTicketsBarcodeSquareRowSeatViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareRowSeatViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareRowSeatViewModel_ id(long key, long value) {
    super.id(key, value);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareRowSeatViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareRowSeatViewModel_ id(CharSequence key,
      CharSequence... otherValues) {
    super.id(key, otherValues);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareRowSeatViewModel_ id(CharSequence key, long value) {
    super.id(key, value);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareRowSeatViewModel_ layout(int layoutRes) {
    // Always throws, because this row only supports a view built in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventTicketsBarcodeSquareRowSeatViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareRowSeatViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareRowSeatViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareRowSeatViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically." );
  }

  @Override
  public EventTicketsBarcodeSquareRowSeatViewModel_ reset() {
    // Clears every listener, the assigned bit and the pair before the base reset, so a reused
    // instance carries no earlier state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_Pair = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EventTicketsBarcodeSquareRowSeatViewModel_)) return false;
    if (!super.equals(o)) return false;
    EventTicketsBarcodeSquareRowSeatViewModel_ that = (EventTicketsBarcodeSquareRowSeatViewModel_) o;
    // Listeners are compared only by whether they are present. Two models holding different
    // listener objects are therefore still equal, and a new listener alone does not count as a
    // change.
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
    if ((data_Pair != null ? !data_Pair.equals(that.data_Pair) : that.data_Pair != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Adds 1 or 0 per listener to match the presence-only check in equals. For example, a bound
    // listener alone adds 31 * result + 1 at this step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_Pair != null ? data_Pair.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EventTicketsBarcodeSquareRowSeatViewModel_{" +
        "data_Pair=" + data_Pair +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row; with a grid of 3 spans this returns 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // A fixed type keeps view-type lookup away from getDefaultLayout, which throws here.
    return 0;
  }
}
