/*
 * Holds a ticket-pointer data item and an optional listener, builds a full-width, wrap-content
 * view in code, and pushes both values into the view when Epoxy binds it. The fluent setters all
 * return this, so calls can be chained. Most of them call onMutation before storing a value. When
 * Epoxy rebinds a view that showed an earlier model of this class, bind(object, previousModel)
 * sets only the values that differ from that model. equals and hashCode let Epoxy decide whether a
 * model changed. They compare data by value, but compare the listener and the four callbacks only
 * by whether each is null. reset returns every field to its starting state.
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
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer;

import java.util.BitSet;

public class MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_ extends EpoxyModel<MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView> implements GeneratedModel<MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView>, MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModelBuilder {
  /**
   * Optional callbacks. Each is set through its matching fluent method and fired from the matching
   * lifecycle override; reset clears all four.
   */
  private OnModelBoundListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Sized for two attributes. data() sets bit 1, and reset clears every bit.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  /**
   * Starts as null, so bind passes null to the view unless listener(...) was called.
   */
  private MyTicketsEpoxyTransformer.Listener listener_MyTicketsEpoxyTransformerListener = null;
  private MyTicketsBuzzfeedContentEventTicketsPointer data_MyTicketsBuzzfeedContentEventTicketsPointer;

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView buildView(ViewGroup parent) {
    // The view comes from code and not from a layout resource, which is why both layout methods
    // below throw.
    MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView view = new MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView(parent.getContext());
    // Fills the parent's width and takes the height its content needs.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView object) {
    super.bind(object);
    // Data is set before the listener on every full bind.
    object.setData(data_MyTicketsBuzzfeedContentEventTicketsPointer);
    object.setListener(listener_MyTicketsEpoxyTransformerListener);
  }

  @Override
  public void bind(MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView object,
      EpoxyModel previousModel) {
    // With no earlier model of this class to compare against, the full bind runs and sets both
    // values.
    if (!(previousModel instanceof MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_)) {
      bind(object);
      return;
    }
    MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_ that = (MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_) previousModel;
    super.bind(object);
    // Data is pushed only when it differs from the previous model's, using equals. Two nulls count
    // as equal, so nothing is set in that case.
    if ((data_MyTicketsBuzzfeedContentEventTicketsPointer != null ? !data_MyTicketsBuzzfeedContentEventTicketsPointer.equals(that.data_MyTicketsBuzzfeedContentEventTicketsPointer) : that.data_MyTicketsBuzzfeedContentEventTicketsPointer != null)) {
      object.setData(data_MyTicketsBuzzfeedContentEventTicketsPointer);
    }
    // The listener is set again only when exactly one of the two models has one. For example,
    // going from null to a listener sets it, while going from one non-null listener to another
    // does not.
    if ((listener_MyTicketsEpoxyTransformerListener == null) != (that.listener_MyTicketsEpoxyTransformerListener == null)) {
      object.setListener(listener_MyTicketsEpoxyTransformerListener);
    }
  }

  @Override
  public void handlePostBind(MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView object,
      int position) {
    // The bound callback runs before the view's onChanged, so the callback sees the view before
    // that final step.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_ onBind(
      OnModelBoundListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView> listener) {
    // onMutation runs before the field changes, so the base class can check the change is still
    // allowed.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView object) {
    super.unbind(object);
    // super.unbind runs first, then the unbound callback, if one is set.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_ onUnbind(
      OnModelUnboundListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView object) {
    // The callback fires before super, so it sees the state change first.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView object) {
    // The four visibility figures are passed to the callback as received, then forwarded to super.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_, MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_ listener(
      MyTicketsEpoxyTransformer.Listener listener) {
    // Unlike data(), this setter does not touch the attribute bits.
    onMutation();
    this.listener_MyTicketsEpoxyTransformerListener = listener;
    return this;
  }

  public MyTicketsEpoxyTransformer.Listener listener() {
    return listener_MyTicketsEpoxyTransformerListener;
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_ data(
      MyTicketsBuzzfeedContentEventTicketsPointer data) {
    // Marks data as assigned before storing it.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.data_MyTicketsBuzzfeedContentEventTicketsPointer = data;
    return this;
  }

  public MyTicketsBuzzfeedContentEventTicketsPointer data() {
    return data_MyTicketsBuzzfeedContentEventTicketsPointer;
  }

  /**
   * The id overloads delegate to super and return this, so chained calls keep this class's type.
   */
  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_ id(long arg0,
      long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_ id(
      CharSequence arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_ id(CharSequence arg0,
      CharSequence... args) {
    super.id(arg0, args);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_ id(CharSequence arg0,
      long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_ layout(
      int layoutRes) {
    // The view always comes from buildView, so a layout resource cannot be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // The override is stored by super, but getSpanSize below always returns the full count.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Clears all four callbacks, the assigned bits, the listener and the data, then lets super reset
   * its own state.
   */
  @Override
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    listener_MyTicketsEpoxyTransformerListener = null;
    data_MyTicketsBuzzfeedContentEventTicketsPointer = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_)) return false;
    // super.equals compares base-class state, such as the id, before the fields here are checked.
    if (!super.equals(o)) return false;
    MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_ that = (MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_) o;
    // The callbacks and the listener are compared only by whether each is null. Two models with
    // different non-null listeners are therefore equal.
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
    if ((listener_MyTicketsEpoxyTransformerListener == null) != (that.listener_MyTicketsEpoxyTransformerListener == null)) {
      return false;
    }
    // Data is compared with equals. Two null values count as a match.
    if (data_MyTicketsBuzzfeedContentEventTicketsPointer != null ? !data_MyTicketsBuzzfeedContentEventTicketsPointer.equals(that.data_MyTicketsBuzzfeedContentEventTicketsPointer) : that.data_MyTicketsBuzzfeedContentEventTicketsPointer != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each callback and the listener adds 1 or 0, in step with equals. For example, with base hash
    // h, only the listener set and data null, the result is h*31^6 + 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener_MyTicketsEpoxyTransformerListener != null ? 1 : 0);
    result = 31 * result + (data_MyTicketsBuzzfeedContentEventTicketsPointer != null ? data_MyTicketsBuzzfeedContentEventTicketsPointer.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsViewModel_{"
        + "listener_Listener=" + listener_MyTicketsEpoxyTransformerListener
        + ", data_MyTicketsBuzzfeedContentEventTicketsPointer=" + data_MyTicketsBuzzfeedContentEventTicketsPointer
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row. For example, with a span count of 3 this returns 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 rather than a layout resource id, because this model has no layout and both layout
    // methods throw.
    return 0;
  }

  /**
   * Nothing runs before binding. bind and handlePostBind do all the work.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView object, int position) {
  }
}
