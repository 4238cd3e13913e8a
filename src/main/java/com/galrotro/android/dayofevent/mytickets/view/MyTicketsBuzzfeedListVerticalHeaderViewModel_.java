/*
 * Epoxy model that builds a MyTicketsBuzzfeedListVerticalHeaderView in code and passes it two
 * values: a MyTicketsBuzzfeedContentList and a MyTicketsEpoxyTransformer.Listener. Callers chain
 * the setters and Epoxy id overloads, each of which returns this model. Epoxy then calls
 * buildView, then bind (with or without the previous model), then handlePostBind, and later
 * unbind. The optional bound, unbound and visibility callbacks are stored here and fired around
 * the base-class behaviour. equals and hashCode compare the data by value but every listener only
 * by whether it is null, and the diffing bind uses the same rule to skip setters.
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
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentList;

import java.util.BitSet;

public class MyTicketsBuzzfeedListVerticalHeaderViewModel_ extends EpoxyModel<MyTicketsBuzzfeedListVerticalHeaderView> implements GeneratedModel<MyTicketsBuzzfeedListVerticalHeaderView>, MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder {
  /**
   * Callbacks set through onBind, onUnbind, onVisibilityStateChanged and onVisibilityChanged; null
   * means no callback is fired, and reset clears all four.
   */
  private OnModelBoundListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Records which attributes were assigned; data sets bit 1, and reset clears every bit.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  /**
   * Starts null and may stay null; bind hands it to the view unchanged, null included.
   */
  private MyTicketsEpoxyTransformer.Listener listener_Listener = null;
  private MyTicketsBuzzfeedContentList data_MyTicketsBuzzfeedContentList;

  @Override
  public MyTicketsBuzzfeedListVerticalHeaderView buildView(ViewGroup parent) {
    // The view is built from code with the parent's context, which is why layout and
    // getDefaultLayout throw instead of inflating a resource.
    MyTicketsBuzzfeedListVerticalHeaderView view = new MyTicketsBuzzfeedListVerticalHeaderView(parent.getContext());
    // Margin-capable params with full parent width and a height sized to the content.
    ViewGroup.LayoutParams params = new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    view.setLayoutParams(params);
    return view;
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void bind(final MyTicketsBuzzfeedListVerticalHeaderView object) {
    // Base-class binding runs first, then the view setters.
    super.bind(object);
    // A full bind sets data and listener unconditionally, even when either is null.
    object.setData(data_MyTicketsBuzzfeedContentList);
    object.setListener(listener_Listener);
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void bind(final MyTicketsBuzzfeedListVerticalHeaderView object,
      EpoxyModel previousModel) {
    // With no previous model of this exact type there is nothing to diff against, so this falls
    // back to a full bind.
    if (!(previousModel instanceof MyTicketsBuzzfeedListVerticalHeaderViewModel_)) {
      bind(object);
      return;
    }
    final MyTicketsBuzzfeedListVerticalHeaderViewModel_ that = (MyTicketsBuzzfeedListVerticalHeaderViewModel_) previousModel;
    super.bind(object);
    // Null-safe equality check: setData runs only when the data differs. For example, null to null
    // skips the call, while null to a non-null list calls it.
    if ((data_MyTicketsBuzzfeedContentList != null ? !data_MyTicketsBuzzfeedContentList.equals(that.data_MyTicketsBuzzfeedContentList) : that.data_MyTicketsBuzzfeedContentList != null)) {
      object.setData(data_MyTicketsBuzzfeedContentList);
    }
    // Listeners are compared only by nullness, as in equals. Going from one non-null listener to
    // another non-null listener therefore skips setListener, and the view keeps the listener it
    // was given earlier.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      object.setListener(listener_Listener);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final MyTicketsBuzzfeedListVerticalHeaderView object, final int position) {
  }

  @Override
  public void handlePostBind(final MyTicketsBuzzfeedListVerticalHeaderView object,
      int position) {
    // The bound callback receives this model, the view and the adapter position before the view's
    // onChanged runs.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Called after bind has set both data and listener, so the view sees both final values at
    // once.
    object.onChanged();
  }

  @Override
  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ onBind(
      OnModelBoundListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> listener) {
    // Reports the change to the Epoxy base class before the field is written; every setter here
    // makes this call first.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MyTicketsBuzzfeedListVerticalHeaderView object) {
    // Base unbind runs before the unbound callback is fired.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ onUnbind(
      OnModelUnboundListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      MyTicketsBuzzfeedListVerticalHeaderView object) {
    // The callback fires before the base-class handling of the same state change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MyTicketsBuzzfeedListVerticalHeaderView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ listener(
      MyTicketsEpoxyTransformer.Listener listener) {
    // Unlike data, setting the listener leaves the assigned-attribute bits untouched.
    onMutation();
    this.listener_Listener = listener;
    return this;
  }

  public MyTicketsEpoxyTransformer.Listener listener() {
    return listener_Listener;
  }

  @Override
  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ data(MyTicketsBuzzfeedContentList data) {
    // Bit 1 marks data as assigned, before the mutation check and the write.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.data_MyTicketsBuzzfeedContentList = data;
    return this;
  }

  public MyTicketsBuzzfeedContentList data() {
    return data_MyTicketsBuzzfeedContentList;
  }

  @Override
  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ id(long id) {
    // Each id overload forwards to the base class and returns this, so a chain keeps this model's
    // type.
    super.id(id);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ id(long id, long hash) {
    super.id(id, hash);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ id(CharSequence key, long hash) {
    super.id(key, hash);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ layout(int layoutRes) {
    // Always throws, because this model's view is constructed in buildView rather than from a
    // layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public MyTicketsBuzzfeedListVerticalHeaderViewModel_ reset() {
    // Returns the model to its initial state: callbacks, assigned bits, listener and data are
    // cleared before the base reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    listener_Listener = null;
    this.data_MyTicketsBuzzfeedContentList = null;
    super.reset();
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    // Checks run from cheapest to costliest: identity, then type, base-class fields, listener
    // nullness, and finally data equality.
    if (this == o) return true;
    if (!(o instanceof MyTicketsBuzzfeedListVerticalHeaderViewModel_)) return false;
    if (!super.equals(o)) return false;

    MyTicketsBuzzfeedListVerticalHeaderViewModel_ that = (MyTicketsBuzzfeedListVerticalHeaderViewModel_) o;
    // Each callback counts only as present or absent, so two models holding different non-null
    // callbacks still compare equal here.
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

    if (data_MyTicketsBuzzfeedContentList != null ? !data_MyTicketsBuzzfeedContentList.equals(that.data_MyTicketsBuzzfeedContentList) : that.data_MyTicketsBuzzfeedContentList != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each callback and the listener adds 1 if set and 0 if not, which keeps the hash consistent
    // with equals. With everything null, the result is the base hash times 31 to the sixth power,
    // wrapping on int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    result = 31 * result + (data_MyTicketsBuzzfeedContentList != null ? data_MyTicketsBuzzfeedContentList.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the listener and the data, then appends the base class's description.
    return "MyTicketsBuzzfeedListVerticalHeaderViewModel_{" +
        "listener_Listener=" + listener_Listener +
        ", data_MyTicketsBuzzfeedContentList=" + data_MyTicketsBuzzfeedContentList +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the full row; with 4 total spans, for example, this returns 4.
    return totalSpanCount;
  }
}
