/*
 * Describes one full-width list row whose view is built in code rather than inflated from a
 * layout, and carries a single MyTicketsEpoxyTransformer.Listener into that view. bind hands the
 * listener to the view, and the optional bound, unbound and visibility callbacks are stored here
 * and called from the matching Epoxy lifecycle hooks. Every setter calls onMutation before it
 * stores a value, so Epoxy can check that the model is not changed while in use. equals, hashCode
 * and the diffing bind look only at whether each listener is null, never at which object it is.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;

public class MyTicketsBuzzfeedInvalidViewModel_ extends EpoxyModel<MyTicketsBuzzfeedInvalidView> implements GeneratedModel<MyTicketsBuzzfeedInvalidView>, MyTicketsBuzzfeedInvalidViewModelBuilder {
  /**
   * Optional callbacks, null by default. handlePostBind, unbind and the two onVisibility hooks
   * call them only when they are set.
   */
  private OnModelBoundListener<MyTicketsBuzzfeedInvalidViewModel_, MyTicketsBuzzfeedInvalidView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MyTicketsBuzzfeedInvalidViewModel_, MyTicketsBuzzfeedInvalidView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedInvalidViewModel_, MyTicketsBuzzfeedInvalidView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MyTicketsBuzzfeedInvalidViewModel_, MyTicketsBuzzfeedInvalidView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Stays null until listener(...) is called, and bind passes it to the view as it stands, null
   * included.
   */
  private MyTicketsEpoxyTransformer.Listener listener_Listener = null;


  public MyTicketsBuzzfeedInvalidViewModel_() {
    super();
  }

  @Override
  public MyTicketsBuzzfeedInvalidView buildView(ViewGroup parent) {
    // The view gets the parent's context, a width that fills the parent and a height that wraps
    // its content. MarginLayoutParams lets margins be applied to the row later.
    MyTicketsBuzzfeedInvalidView view = new MyTicketsBuzzfeedInvalidView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public void bind(MyTicketsBuzzfeedInvalidView object) {
    super.bind(object);
    // Sets the listener even when it is null, so a recycled view drops any listener left from an
    // earlier bind.
    object.setListener(listener_Listener);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public void bind(MyTicketsBuzzfeedInvalidView object, EpoxyModel previousModel) {
    // A previous model of another class, or null, gives no state to compare against, so a full
    // bind is done.
    if (!(previousModel instanceof MyTicketsBuzzfeedInvalidViewModel_)) {
      bind(object);
      return;
    }
    MyTicketsBuzzfeedInvalidViewModel_ that = (MyTicketsBuzzfeedInvalidViewModel_) previousModel;
    super.bind(object);
    // Only a change in null-ness resets the listener. For example, if the old model held listener
    // A and this one holds B, both are non-null, the call is skipped and the view keeps A.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      object.setListener(listener_Listener);
    }
  }

  @Override
  public void handlePostBind(final MyTicketsBuzzfeedInvalidView object, int position) {
    // Runs after binding, with the adapter position, so the callback sees a fully set-up view.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public MyTicketsBuzzfeedInvalidViewModel_ onBind(
      OnModelBoundListener<MyTicketsBuzzfeedInvalidViewModel_, MyTicketsBuzzfeedInvalidView> listener) {
    // onMutation comes before the write, so a change to a model already in use is reported before
    // any field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MyTicketsBuzzfeedInvalidView object) {
    super.unbind(object);
    // The base unbind runs first, then the callback gets the view it was unbound from.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MyTicketsBuzzfeedInvalidViewModel_ onUnbind(
      OnModelUnboundListener<MyTicketsBuzzfeedInvalidViewModel_, MyTicketsBuzzfeedInvalidView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MyTicketsBuzzfeedInvalidView object) {
    // The callback runs before the base handling, and on every state change Epoxy reports.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MyTicketsBuzzfeedInvalidViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedInvalidViewModel_, MyTicketsBuzzfeedInvalidView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MyTicketsBuzzfeedInvalidView object) {
    // Receives the visible fractions and the visible pixel sizes unchanged, then the base class
    // handles them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MyTicketsBuzzfeedInvalidViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MyTicketsBuzzfeedInvalidViewModel_, MyTicketsBuzzfeedInvalidView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MyTicketsBuzzfeedInvalidViewModel_ listener(MyTicketsEpoxyTransformer.Listener listener) {
    onMutation();
    this.listener_Listener = listener;
    return this;
  }

  /**
   * Plain getter. It does not call onMutation, because it changes nothing.
   */
  public MyTicketsEpoxyTransformer.Listener listener() {
    return listener_Listener;
  }

  /**
   * Left empty because there is nothing to check or prepare before bind.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, MyTicketsBuzzfeedInvalidView object,
      int position) {
  }

  @Override
  public MyTicketsBuzzfeedInvalidViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedInvalidViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedInvalidViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedInvalidViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedInvalidViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedInvalidViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Throws every time, because the view comes from buildView and not from a layout id.
   * getDefaultLayout below throws for the same reason.
   */
  @Override
  public MyTicketsBuzzfeedInvalidViewModel_ layout(int arg0) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MyTicketsBuzzfeedInvalidViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedInvalidViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MyTicketsBuzzfeedInvalidViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedInvalidViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public MyTicketsBuzzfeedInvalidViewModel_ reset() {
    // Clears every listener this class holds, then lets the base class reset its own state, so a
    // reused model starts with no callbacks.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    listener_Listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MyTicketsBuzzfeedInvalidViewModel_)) return false;
    // The base check covers id and other base state. Only after it passes are the listener
    // null-ness checks run.
    if (!super.equals(o)) return false;
    MyTicketsBuzzfeedInvalidViewModel_ that = (MyTicketsBuzzfeedInvalidViewModel_) o;
    // Two models that both hold a non-null callback count as equal even if the callbacks differ,
    // so swapping one callback for another is not seen as a change.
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
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each listener adds 1 when set and 0 when null, matching equals. For example, a model with
    // only listener_Listener set gets 31 * (base hash times 31 to the fourth power) + 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the listener, then the base model's own text.
    return "MyTicketsBuzzfeedInvalidViewModel_{"
        + "listener_Listener=" + listener_Listener
        + "}"
        + super.toString();
  }
}
