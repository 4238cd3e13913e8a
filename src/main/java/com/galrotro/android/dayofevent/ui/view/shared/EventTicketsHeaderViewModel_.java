/*
 * Describes one list row for the Epoxy library: it holds an EventTicketContent and an
 * EventTicketsHeaderView.Listener, builds an EventTicketsHeaderView in code, and copies both
 * values onto that view when it is bound. Each setter calls onMutation before changing a field and
 * returns the model so calls can be chained. Epoxy's diffing uses equals and hashCode, which
 * compare the data by value but compare listeners only by whether they are set. When a view is
 * rebound from an earlier model of this class, only the values that differ are pushed to it.
 * Unbinding clears the view's listener.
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
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent;

import java.util.BitSet;

public class EventTicketsHeaderViewModel_ extends EpoxyModel<EventTicketsHeaderView>
    implements GeneratedModel<EventTicketsHeaderView>, EventTicketsHeaderViewModelBuilder {
  private OnModelBoundListener<EventTicketsHeaderViewModel_, EventTicketsHeaderView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventTicketsHeaderViewModel_, EventTicketsHeaderView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EventTicketsHeaderViewModel_, EventTicketsHeaderView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EventTicketsHeaderViewModel_, EventTicketsHeaderView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Tracks which attributes have been assigned; only data(...) sets a bit (bit 0), and reset()
   * clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private EventTicketContent data_EventTicketContent;

  /**
   * Defaults to null, so a model with no listener set binds a null listener to its view.
   */
  private EventTicketsHeaderView.Listener listener_Listener = null;

  @Override
  public EventTicketsHeaderView buildView(ViewGroup parent) {
    // The view is built in code from the parent's context, which is why both layout-resource
    // methods below throw.
    EventTicketsHeaderView view = new EventTicketsHeaderView(parent.getContext());
    // Fills the parent's width and wraps its content in height.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(EventTicketsHeaderView object) {
    // A full bind pushes both values whether or not they changed.
    super.bind(object);
    object.setData(data_EventTicketContent);
    object.setListener(listener_Listener);
  }

  @Override
  public void bind(EventTicketsHeaderView object, EpoxyModel previousModel) {
    // Also true when previousModel is null, because instanceof is false for null, so a null
    // previous model gets a full bind.
    if (!(previousModel instanceof EventTicketsHeaderViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsHeaderViewModel_ that = (EventTicketsHeaderViewModel_) previousModel;
    super.bind(object);
    // Null-safe comparison: both null skips the call, one null pushes the new value, and two
    // non-null values are compared with equals.
    if ((data_EventTicketContent != null ? !data_EventTicketContent.equals(that.data_EventTicketContent) : that.data_EventTicketContent != null)) {
      object.setData(data_EventTicketContent);
    }
    // Listeners are compared only by nullness, matching equals, so swapping one non-null listener
    // for another does not call setListener here.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      object.setListener(listener_Listener);
    }
  }

  @Override
  public void handlePostBind(final EventTicketsHeaderView object, int position) {
    // The bound listener runs before the view's no-argument setData.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.setData();
  }

  @Override
  public EventTicketsHeaderViewModel_ onBind(
      OnModelBoundListener<EventTicketsHeaderViewModel_, EventTicketsHeaderView> listener) {
    // onMutation runs before the field changes, giving the base class its hook to check that the
    // model may still be changed.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventTicketsHeaderView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // The cast selects the Listener overload of setListener; it drops the view's listener after
    // any unbound listener has run.
    object.setListener((EventTicketsHeaderView.Listener) null);
  }

  @Override
  public EventTicketsHeaderViewModel_ onUnbind(
      OnModelUnboundListener<EventTicketsHeaderViewModel_, EventTicketsHeaderView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EventTicketsHeaderView object) {
    // The model's own listener is notified before the base class handles the change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventTicketsHeaderViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsHeaderViewModel_, EventTicketsHeaderView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EventTicketsHeaderView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventTicketsHeaderViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsHeaderViewModel_, EventTicketsHeaderView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventTicketsHeaderViewModel_ data(EventTicketContent data_EventTicketContent) {
    // Records that data was assigned, then stores the value; null is accepted and stored as given.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_EventTicketContent = data_EventTicketContent;
    return this;
  }

  public EventTicketContent data() {
    return data_EventTicketContent;
  }

  @Override
  public EventTicketsHeaderViewModel_ listener(EventTicketsHeaderView.Listener listener_Listener) {
    onMutation();
    this.listener_Listener = listener_Listener;
    return this;
  }

  public EventTicketsHeaderView.Listener listener() {
    return listener_Listener;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total span count makes the row fill a full grid line; with 4 spans it takes
    // all 4.
    return totalSpanCount;
  }

  @Override
  public EventTicketsHeaderViewModel_ id(long id) {
    // Each id overload delegates to the base class and returns this, so chained calls keep the
    // concrete model type.
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsHeaderViewModel_ id(Number... idNumbers) {
    super.id(idNumbers);
    return this;
  }

  @Override
  public EventTicketsHeaderViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventTicketsHeaderViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsHeaderViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EventTicketsHeaderViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventTicketsHeaderViewModel_ layout(int layoutRes) {
    // Layout resources cannot be used because buildView creates the view directly.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventTicketsHeaderViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EventTicketsHeaderViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventTicketsHeaderViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventTicketsHeaderViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * No work is done before binding; all binding happens in bind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventTicketsHeaderView object,
      final int position) {
  }

  @Override
  public EventTicketsHeaderViewModel_ reset() {
    // Every listener, the assigned-attribute bits and both attributes return to their defaults
    // before the base class resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_EventTicketContent = null;
    listener_Listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EventTicketsHeaderViewModel_)) return false;
    // The base class state, such as the id, must match before any field here is compared.
    if (!super.equals(o)) return false;
    EventTicketsHeaderViewModel_ that = (EventTicketsHeaderViewModel_) o;
    // Each listener counts only as present or absent, matching the rebinding rule in bind.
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
    if (data_EventTicketContent != null ? !data_EventTicketContent.equals(that.data_EventTicketContent) : that.data_EventTicketContent != null) {
      return false;
    }
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if set and 0 if not, and the data adds its own
    // hashCode; with every field null the result is super.hashCode() times 31 six times.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_EventTicketContent != null ? data_EventTicketContent.hashCode() : 0);
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows the data and listener, followed by the base class's string.
    return "EventTicketsHeaderViewModel_{"
        + "data_EventTicketContent=" + data_EventTicketContent
        + ", listener_Listener=" + listener_Listener
        + "}"
        + super.toString();
  }
}
