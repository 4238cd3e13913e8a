/*
 * Describes one full-width card row for an Epoxy RecyclerView list, with the view built in code
 * rather than from a layout resource. Callers chain data(), listener(), id() and the hook setters,
 * and each returns this. The data, listener and hook setters call onMutation() before storing
 * their value. At bind time the view receives the card data and the listener. When rebinding
 * against a previous model of the same class, only the values that differ are pushed to the view.
 * equals and hashCode compare the data by value, but the listener and the hooks only by whether
 * they are set.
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
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsCard;

import java.util.BitSet;

/**
 * Implements the MyTicketsBuzzfeedCardViewModelBuilder setters with the return type narrowed to
 * this class, so a chain keeps the concrete model type.
 */
public class MyTicketsBuzzfeedCardViewModel_ extends EpoxyModel<MyTicketsBuzzfeedCardView> implements GeneratedModel<MyTicketsBuzzfeedCardView>, MyTicketsBuzzfeedCardViewModelBuilder {
  /**
   * These four optional callbacks are set through onBind, onUnbind, onVisibilityStateChanged and
   * onVisibilityChanged. Each stays null until it is set, and reset() clears it again.
   */
  private OnModelBoundListener<MyTicketsBuzzfeedCardViewModel_, MyTicketsBuzzfeedCardView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MyTicketsBuzzfeedCardViewModel_, MyTicketsBuzzfeedCardView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedCardViewModel_, MyTicketsBuzzfeedCardView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MyTicketsBuzzfeedCardViewModel_, MyTicketsBuzzfeedCardView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Tracks which attributes have been set: data() sets bit 1, and reset() clears every bit.
   */
  private final BitSet assignedAttributes = new BitSet(2);

  /**
   * Callback handed to the view on every full bind; it is null by default, so the view receives
   * null if it was never set.
   */
  private MyTicketsEpoxyTransformer.Listener listener = null;

  /**
   * Card content shown by the view; it may be null, and equals, hashCode and partial rebinding all
   * compare it with equals().
   */
  private MyTicketsCard data;

  @Override
  public MyTicketsBuzzfeedCardView buildView(ViewGroup parent) {
    // The view is created with the parent's context and given full-width, wrap-content layout
    // params, because no layout resource supplies them.
    MyTicketsBuzzfeedCardView view = new MyTicketsBuzzfeedCardView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(MyTicketsBuzzfeedCardView view) {
    // super.bind runs first, so the base EpoxyModel bind happens before the card's own values are
    // applied.
    super.bind(view);
    view.setData(data);
    view.setListener(listener);
  }

  @Override
  public void bind(MyTicketsBuzzfeedCardView view, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to compare against, so a full bind
    // is done instead.
    if (!(previousModel instanceof MyTicketsBuzzfeedCardViewModel_)) {
      bind(view);
      return;
    }
    MyTicketsBuzzfeedCardViewModel_ that = (MyTicketsBuzzfeedCardViewModel_) previousModel;
    super.bind(view);
    // Data is pushed only when it is not equal to the previous model's data; two nulls count as
    // equal, so going from null to null skips setData.
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      view.setData(data);
    }
    // The listener is compared only by whether it is null, so it is re-sent only when it goes from
    // set to unset or back; two different non-null listeners lead to no setListener call here.
    if (((listener == null) != (that.listener == null))) {
      view.setListener(listener);
    }
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning the whole span count makes the card fill an entire grid row, for example 3 of 3
    // spans.
    return spanCount;
  }

  /**
   * Nothing is prepared before binding for this card.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MyTicketsBuzzfeedCardView object,
      final int position) {
  }

  @Override
  public void handlePostBind(final MyTicketsBuzzfeedCardView object, int position) {
    // The bound hook, if any, runs first; onChanged() is then called on the view in every case,
    // with or without a hook.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public MyTicketsBuzzfeedCardViewModel_ onBind(
      OnModelBoundListener<MyTicketsBuzzfeedCardViewModel_, MyTicketsBuzzfeedCardView> listener) {
    // Like the other hook setters, this calls onMutation before storing the callback and returns
    // this; passing null removes the hook.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MyTicketsBuzzfeedCardView object) {
    super.unbind(object);
    // The unbind hook is told only after the base unbind has run.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MyTicketsBuzzfeedCardViewModel_ onUnbind(
      OnModelUnboundListener<MyTicketsBuzzfeedCardViewModel_, MyTicketsBuzzfeedCardView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MyTicketsBuzzfeedCardView view) {
    // The hook is notified before the base class handles the visibility state, and the same order
    // is used for onVisibilityChanged below.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public MyTicketsBuzzfeedCardViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedCardViewModel_, MyTicketsBuzzfeedCardView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MyTicketsBuzzfeedCardView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public MyTicketsBuzzfeedCardViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MyTicketsBuzzfeedCardViewModel_, MyTicketsBuzzfeedCardView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MyTicketsBuzzfeedCardViewModel_ listener(MyTicketsEpoxyTransformer.Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public MyTicketsEpoxyTransformer.Listener listener() {
    return listener;
  }

  @Override
  public MyTicketsBuzzfeedCardViewModel_ data(MyTicketsCard data) {
    // data() marks bit 1 in assignedAttributes before mutating, while listener() marks no bit.
    assignedAttributes.set(1);
    onMutation();
    this.data = data;
    return this;
  }

  public MyTicketsCard data() {
    return data;
  }

  @Override
  public MyTicketsBuzzfeedCardViewModel_ id(long id) {
    // The id overloads forward to EpoxyModel and only narrow the return type for chaining.
    super.id(id);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedCardViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedCardViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedCardViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedCardViewModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedCardViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedCardViewModel_ layout(int layoutRes) {
    // Views come from buildView, so setting a layout resource always throws
    // UnsupportedOperationException.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MyTicketsBuzzfeedCardViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedCardViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MyTicketsBuzzfeedCardViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedCardViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // This throws for the same reason as layout(): there is no layout resource to inflate.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public MyTicketsBuzzfeedCardViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    listener = null;
    data = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MyTicketsBuzzfeedCardViewModel_)) return false;
    if (!super.equals(o)) return false;
    MyTicketsBuzzfeedCardViewModel_ that = (MyTicketsBuzzfeedCardViewModel_) o;
    if (((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((listener == null) != (that.listener == null))) {
      return false;
    }
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The hash mirrors equals: each hook and the listener add 1 when set and 0 when null, and the
    // data adds its own hashCode. For example, with only the listener set, that step yields 31
    // times the prior result plus 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener == null ? 0 : 1);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the listener and the data, then appends the base model's string.
    return "MyTicketsBuzzfeedCardViewModel_{" +
        "listener_Listener=" + listener +
        ", data_MyTicketsCard=" + data +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
