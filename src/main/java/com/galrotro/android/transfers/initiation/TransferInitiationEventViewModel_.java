/*
 * Renders one Event in a TransferInitiationEventView that is built in code rather than inflated
 * from a layout. Callers configure it through the builder setters, each of which calls
 * onMutation() before storing its value. Epoxy then calls buildView, bind (either full or diffed
 * against the previous model), handlePostBind, and later unbind and the visibility callbacks. The
 * event and whether each listener is set feed equals and hashCode, and reset returns the model to
 * its empty state.
 */
package com.galrotro.android.transfers.initiation;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.domain.common.model.event.Event;

import java.util.BitSet;

public class TransferInitiationEventViewModel_ extends EpoxyModel<TransferInitiationEventView> implements GeneratedModel<TransferInitiationEventView>, TransferInitiationEventViewModelBuilder {
  private OnModelBoundListener<TransferInitiationEventViewModel_, TransferInitiationEventView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TransferInitiationEventViewModel_, TransferInitiationEventView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TransferInitiationEventViewModel_, TransferInitiationEventView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TransferInitiationEventViewModel_, TransferInitiationEventView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is set by event(...) and cleared by reset, tracking whether the event attribute was
   * assigned.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * May be null; bind passes null through to setEvent, and equals treats a null event as equal
   * only to another null.
   */
  private Event event;

  @Override
  public TransferInitiationEventView buildView(ViewGroup parent) {
    TransferInitiationEventView v = new TransferInitiationEventView(parent.getContext());
    // Full width with wrap-content height, so each row fills the list horizontally; getSpanSize
    // likewise takes every span.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TransferInitiationEventView view,
      final int position) {
  }

  @Override
  public void bind(TransferInitiationEventView view) {
    // super.bind runs first, then the event is pushed to the view even when the view already shows
    // an equal one.
    super.bind(view);
    view.setEvent(event);
  }

  @Override
  public void bind(TransferInitiationEventView view, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to diff against, so a full bind is
    // done instead.
    if (!(previousModel instanceof TransferInitiationEventViewModel_)) {
      bind(view);
      return;
    }
    TransferInitiationEventViewModel_ that = (TransferInitiationEventViewModel_) previousModel;
    super.bind(view);
    // Null-safe inequality check: setEvent runs for null versus non-null or for two unequal
    // Events, while two nulls or two equal Events skip the call.
    if ((event != null ? !event.equals(that.event) : that.event != null)) {
      view.setEvent(event);
    }
  }

  @Override
  public void handlePostBind(final TransferInitiationEventView object, final int position) {
    // The bound listener is notified before setData, and setData runs on every post-bind whether
    // or not the event changed.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.setData();
  }

  @Override
  public TransferInitiationEventViewModel_ onBind(
      OnModelBoundListener<TransferInitiationEventViewModel_, TransferInitiationEventView> listener) {
    // As in every setter here, onMutation runs before the field changes so Epoxy can check the
    // model is not altered after being added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TransferInitiationEventView view) {
    // The unbind listener, if any, is notified after the superclass unbind.
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
  }

  @Override
  public TransferInitiationEventViewModel_ onUnbind(
      OnModelUnboundListener<TransferInitiationEventViewModel_, TransferInitiationEventView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TransferInitiationEventView view) {
    // The listener is notified before the superclass handler, with arguments reordered to model,
    // view, then state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public TransferInitiationEventViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TransferInitiationEventViewModel_, TransferInitiationEventView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TransferInitiationEventView view) {
    // Same order as the state callback: the listener first, with the view moved to second
    // position, then the superclass.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public TransferInitiationEventViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TransferInitiationEventViewModel_, TransferInitiationEventView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TransferInitiationEventViewModel_ event(Event event) {
    // Marks the event attribute as assigned even when the value passed is null.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.event = event;
    return this;
  }

  public Event event() {
    return event;
  }

  /**
   * The id overloads only delegate to EpoxyModel and narrow the return type so chains keep this
   * concrete type.
   */
  @Override
  public TransferInitiationEventViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TransferInitiationEventViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TransferInitiationEventViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TransferInitiationEventViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TransferInitiationEventViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TransferInitiationEventViewModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public TransferInitiationEventViewModel_ layout(int layoutRes) {
    // Always throws, because the view comes from buildView and never from a layout resource;
    // getDefaultLayout below does the same.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TransferInitiationEventViewModel_ spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TransferInitiationEventViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TransferInitiationEventViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TransferInitiationEventViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public boolean shouldSaveViewState() {
    // Returning true asks Epoxy to save this view's state and restore it when the row is bound
    // again.
    return true;
  }

  @Override
  public TransferInitiationEventViewModel_ reset() {
    // Every listener, the assigned-attribute bits and the event are cleared before the superclass
    // reset, leaving the model as if newly created.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    event = null;
    super.reset();
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count, for example 2 in a two-column grid, so the row always takes a
    // whole line.
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TransferInitiationEventViewModel_)) return false;
    if (!super.equals(o)) return false;
    TransferInitiationEventViewModel_ that = (TransferInitiationEventViewModel_) o;
    // Listeners are compared only by whether each is set, so two models with different non-null
    // listeners but equal events count as equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (event != null ? !event.equals(that.event) : that.event != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0 and the event adds its own hash, so equal models
    // get equal hashes.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (event != null ? event.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TransferInitiationEventViewModel_{"
        + "event_Event=" + event
        + "}"
        + super.toString();
  }
}
