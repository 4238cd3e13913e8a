/*
 * Describes one full-width row that shows the event tickets loading state, and builds its view in
 * code instead of from a layout resource. Callers set the fullScreen flag and optional bound,
 * unbound and visibility listeners through chained setters, each of which returns the same model.
 * When the model is bound, the flag is pushed into the view with setFullScreen, and the stored
 * listeners are invoked at the matching lifecycle points. equals and hashCode cover the flag and
 * whether each listener is present, so comparing an old and a new model shows when the view needs
 * rebinding.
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

public class EventTicketsLoadingStateViewModel_ extends EpoxyModel<EventTicketsLoadingStateView> implements GeneratedModel<EventTicketsLoadingStateView>, EventTicketsLoadingStateViewModelBuilder {
  /**
   * Each of the four listener fields stays null until its setter is called, and every invocation
   * site checks for null first.
   */
  private OnModelBoundListener<EventTicketsLoadingStateViewModel_, EventTicketsLoadingStateView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EventTicketsLoadingStateViewModel_, EventTicketsLoadingStateView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<EventTicketsLoadingStateViewModel_, EventTicketsLoadingStateView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<EventTicketsLoadingStateViewModel_, EventTicketsLoadingStateView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Starts as false and is set back to false by reset, so a reset or new model binds the view in
   * its non-full-screen state.
   */
  private boolean fullScreen_Boolean = false;

  @Override
  public EventTicketsLoadingStateView buildView(ViewGroup parent) {
    EventTicketsLoadingStateView v = new EventTicketsLoadingStateView(parent.getContext());
    // Width fills the parent and height wraps the content, so the row spans the list while keeping
    // its own measured height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(EventTicketsLoadingStateView object) {
    super.bind(object);
    object.setFullScreen(fullScreen_Boolean);
  }

  @Override
  public void bind(EventTicketsLoadingStateView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof EventTicketsLoadingStateViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsLoadingStateViewModel_ that = (EventTicketsLoadingStateViewModel_) previousModel;
    super.bind(object);
    // For example, if the previous model had fullScreen false and this one has true,
    // setFullScreen(true) runs; if both are true, the view is left untouched.
    if (fullScreen_Boolean != that.fullScreen_Boolean) {
      object.setFullScreen(fullScreen_Boolean);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      EventTicketsLoadingStateView object, int position) {
  }

  @Override
  public void handlePostBind(EventTicketsLoadingStateView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public EventTicketsLoadingStateViewModel_ onBind(
      OnModelBoundListener<EventTicketsLoadingStateViewModel_, EventTicketsLoadingStateView> listener) {
    // Each setter calls onMutation before writing its field, so the base model is told about the
    // change first; the same pattern appears in every setter below.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventTicketsLoadingStateView object) {
    // The base unbind runs before the unbound listener, so the listener sees a view that has
    // already been unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EventTicketsLoadingStateViewModel_ onUnbind(
      OnModelUnboundListener<EventTicketsLoadingStateViewModel_, EventTicketsLoadingStateView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EventTicketsLoadingStateView object) {
    // The listener is notified before the base class handles the new visibility state; the
    // percentage-based callback below follows the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventTicketsLoadingStateViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsLoadingStateViewModel_, EventTicketsLoadingStateView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EventTicketsLoadingStateView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventTicketsLoadingStateViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsLoadingStateViewModel_, EventTicketsLoadingStateView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventTicketsLoadingStateViewModel_ fullScreen(boolean fullScreen) {
    onMutation();
    this.fullScreen_Boolean = fullScreen;
    return this;
  }

  /**
   * Plain getter with no onMutation call, since reading the flag changes nothing.
   */
  public boolean fullScreen() {
    return fullScreen_Boolean;
  }

  @Override
  public EventTicketsLoadingStateViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsLoadingStateViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventTicketsLoadingStateViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventTicketsLoadingStateViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsLoadingStateViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public EventTicketsLoadingStateViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventTicketsLoadingStateViewModel_ layout(int layoutRes) {
    // The view is always created in buildView, so asking for a layout resource fails immediately
    // instead of being ignored.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventTicketsLoadingStateViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EventTicketsLoadingStateViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventTicketsLoadingStateViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventTicketsLoadingStateViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the whole span count so the row fills a grid line; in a grid of 4 spans it takes all
    // 4.
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EventTicketsLoadingStateViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    fullScreen_Boolean = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EventTicketsLoadingStateViewModel_)) return false;
    if (!super.equals(o)) return false;
    EventTicketsLoadingStateViewModel_ that = (EventTicketsLoadingStateViewModel_) o;
    // Listeners are compared only by whether they are null, not by identity; two models holding
    // different non-null bound listeners still count as equal here.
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
    if (fullScreen_Boolean != that.fullScreen_Boolean) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals by hashing only listener presence and the flag. With base hash h, only the
    // bound listener set and fullScreen true, the result is ((((h*31+1)*31+0)*31+0)*31+0)*31+1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (fullScreen_Boolean ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the flag is printed, with the base model's text appended after the closing brace.
    return "EventTicketsLoadingStateViewModel_{"
        + "fullScreen_Boolean=" + fullScreen_Boolean
        + "}"
        + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
