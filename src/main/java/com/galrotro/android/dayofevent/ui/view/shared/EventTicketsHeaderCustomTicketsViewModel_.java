/*
 * Epoxy list model for a header view that is built in code rather than inflated from a layout; it
 * holds no data beyond an id and four optional listeners. Each listener setter calls onMutation,
 * stores the listener and returns this for chaining. Epoxy then calls buildView to create the
 * view, bind and handlePostBind when it is shown, the visibility callbacks while it scrolls, and
 * unbind when it is recycled. Equality and hashing look only at which listeners are set, so
 * Epoxy's diffing treats two models with the same id and the same listeners present as unchanged.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated Epoxy model class for {@link EventTicketsHeaderCustomTicketsView} with a programmatically created view.
 */
public class EventTicketsHeaderCustomTicketsViewModel_ extends EpoxyModel<EventTicketsHeaderCustomTicketsView> implements GeneratedModel<EventTicketsHeaderCustomTicketsView>, EventTicketsHeaderCustomTicketsViewModelBuilder {
  /**
   * Each of the four listener fields is optional, and null means the matching callback is skipped.
   */
  private OnModelBoundListener<EventTicketsHeaderCustomTicketsViewModel_, EventTicketsHeaderCustomTicketsView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventTicketsHeaderCustomTicketsViewModel_, EventTicketsHeaderCustomTicketsView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EventTicketsHeaderCustomTicketsViewModel_, EventTicketsHeaderCustomTicketsView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EventTicketsHeaderCustomTicketsViewModel_, EventTicketsHeaderCustomTicketsView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public EventTicketsHeaderCustomTicketsViewModel_() {
  }

  @Override
  public EventTicketsHeaderCustomTicketsView buildView(ViewGroup parent) {
    // The view gets the parent's context, full width and a height that wraps its content. Margin
    // layout params are used so margins can be applied to it.
    EventTicketsHeaderCustomTicketsView v = new EventTicketsHeaderCustomTicketsView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(EventTicketsHeaderCustomTicketsView view) {
    super.bind(view);
  }

  @Override
  public void bind(EventTicketsHeaderCustomTicketsView view, EpoxyModel previousModel) {
    // With no bindable attributes there is nothing to diff, so both branches end in a plain
    // super.bind; the type check only decides whether the previous model can be cast.
    if (!(previousModel instanceof EventTicketsHeaderCustomTicketsViewModel_)) {
      bind(view);
      return;
    }
    EventTicketsHeaderCustomTicketsViewModel_ that = (EventTicketsHeaderCustomTicketsViewModel_) previousModel;
    super.bind(view);
  }

  /**
   * Nothing is prepared before binding, since the model has no attributes.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, EventTicketsHeaderCustomTicketsView view,
      final int position) {
  }

  @Override
  public void handlePostBind(EventTicketsHeaderCustomTicketsView view, int position) {
    // This runs after binding, so the listener sees the view in its bound state.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
  }

  @Override
  public EventTicketsHeaderCustomTicketsViewModel_ onBind(
      OnModelBoundListener<EventTicketsHeaderCustomTicketsViewModel_, EventTicketsHeaderCustomTicketsView> listener) {
    // onMutation lets Epoxy report a change made after the model was added to a controller, so
    // listeners must be set before the model is added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventTicketsHeaderCustomTicketsView view) {
    // The base unbind runs before the listener is told.
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
  }

  @Override
  public EventTicketsHeaderCustomTicketsViewModel_ onUnbind(OnModelUnboundListener<EventTicketsHeaderCustomTicketsViewModel_, EventTicketsHeaderCustomTicketsView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      EventTicketsHeaderCustomTicketsView view) {
    // The listener hears the new state before the base class handles it; onVisibilityChanged below
    // keeps the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public EventTicketsHeaderCustomTicketsViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EventTicketsHeaderCustomTicketsViewModel_, EventTicketsHeaderCustomTicketsView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EventTicketsHeaderCustomTicketsView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public EventTicketsHeaderCustomTicketsViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<EventTicketsHeaderCustomTicketsViewModel_, EventTicketsHeaderCustomTicketsView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventTicketsHeaderCustomTicketsViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsHeaderCustomTicketsViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventTicketsHeaderCustomTicketsViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventTicketsHeaderCustomTicketsViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsHeaderCustomTicketsViewModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public EventTicketsHeaderCustomTicketsViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventTicketsHeaderCustomTicketsViewModel_ layout(int layoutRes) {
    // The view only ever comes from buildView, so any layout resource, even a valid one, makes
    // this throw.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventTicketsHeaderCustomTicketsViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EventTicketsHeaderCustomTicketsViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventTicketsHeaderCustomTicketsViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventTicketsHeaderCustomTicketsViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // This throws rather than returning a resource because no layout file exists for this view;
    // getViewType below does not call it.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EventTicketsHeaderCustomTicketsViewModel_ reset() {
    // Clears all listeners before the base reset restores the base model's own state, so a reused
    // model carries no stale callbacks.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EventTicketsHeaderCustomTicketsViewModel_)) {
      return false;
    }
    // The base comparison covers the id and the other base fields before the listener checks run.
    if (!super.equals(o)) {
      return false;
    }
    EventTicketsHeaderCustomTicketsViewModel_ that = (EventTicketsHeaderCustomTicketsViewModel_) o;
    // Only whether each listener is set counts, not which object it is. Replacing one non-null
    // listener with another keeps the models equal, so Epoxy will not rebind for that change
    // alone.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals by mixing in 1 or 0 per listener. For example, with only the bound listener
    // set and a base hash of h, the result is (31h+1)·31·31·31, computed in int arithmetic that
    // may wrap.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The braces stay empty because the model has no attributes of its own; the base description
    // is appended after them.
    return "EventTicketsHeaderCustomTicketsViewModel_{}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The header always spans the full row: in a grid of 3 spans it takes all 3, whatever its
    // position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns a constant 0 instead of a layout-based type, so the view type lookup never reaches
    // getDefaultLayout, which throws.
    return 0;
  }
}
