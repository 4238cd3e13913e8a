/*
 * Builds and binds a full-span footer row for an Epoxy list whose view is created in code, not
 * from a layout resource. Builder calls store a state and a listener after onMutation, and the
 * bind methods push them onto a ListSectionFooterViewWrapWidth. handlePostBind then calls the
 * view's onChanged after the values are set. equals and hashCode drive Epoxy's diffing: state is
 * compared by value, but every listener only by whether it is null.
 */
package com.galrotro.android.ui.list;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

/**
 * Generated file. Do not modify! 
 */
public class ListSectionFooterViewWrapWidthModel_ extends EpoxyModel<ListSectionFooterViewWrapWidth> implements GeneratedModel<ListSectionFooterViewWrapWidth>, ListSectionFooterViewWrapWidthModelBuilder {
  private OnModelBoundListener<ListSectionFooterViewWrapWidthModel_, ListSectionFooterViewWrapWidth> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ListSectionFooterViewWrapWidthModel_, ListSectionFooterViewWrapWidth> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ListSectionFooterViewWrapWidthModel_, ListSectionFooterViewWrapWidth> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ListSectionFooterViewWrapWidthModel_, ListSectionFooterViewWrapWidth> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Only listener() sets a bit here (bit 1), and reset clears them all.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private ListSectionFooterView.State state_State = null;
  private ListSectionFooterView.Listener listener_Listener = null;

  @Override
  public ListSectionFooterViewWrapWidth buildView(ViewGroup parent) {
    // The view is sized to its content across and to the parent's full height.
    ListSectionFooterViewWrapWidth v = new ListSectionFooterViewWrapWidth(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void bind(ListSectionFooterViewWrapWidth object) {
    // A fresh bind pushes both values even when null, so a recycled view never keeps an older
    // model's state or listener.
    super.bind(object);
    object.setState(state_State);
    object.setListener(listener_Listener);
  }

  @Override
  public void bind(ListSectionFooterViewWrapWidth object, EpoxyModel previousModel) {
    // Without a previous model of this same class there is nothing to diff against, so this falls
    // back to the full bind.
    if (!(previousModel instanceof ListSectionFooterViewWrapWidthModel_)) {
      bind(object);
      return;
    }
    ListSectionFooterViewWrapWidthModel_ that = (ListSectionFooterViewWrapWidthModel_) previousModel;
    super.bind(object);
    // State is pushed only if it differs by equals, with two nulls counting as equal.
    if (state_State != null ? !state_State.equals(that.state_State) : that.state_State != null) {
      object.setState(state_State);
    }
    // Listeners are compared by nullness alone, so swapping one non-null listener for another does
    // not call setListener here; the view keeps the one it had.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      object.setListener(listener_Listener);
    }
  }

  @Override
  public void handlePostBind(final ListSectionFooterViewWrapWidth object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This runs after every setter from bind, so onChanged sees the full new state and listener
    // together.
    object.onChanged();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ListSectionFooterViewWrapWidth object,
      final int position) {
  }

  @Override
  public ListSectionFooterViewWrapWidthModel_ onBind(OnModelBoundListener<ListSectionFooterViewWrapWidthModel_, ListSectionFooterViewWrapWidth> listener) {
    // onMutation comes before the assignment so Epoxy can check the model before its value
    // changes; the other setters here follow the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ListSectionFooterViewWrapWidth object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ListSectionFooterViewWrapWidthModel_ onUnbind(OnModelUnboundListener<ListSectionFooterViewWrapWidthModel_, ListSectionFooterViewWrapWidth> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ListSectionFooterViewWrapWidth object) {
    // The model's own listener is told first, then the base class handles the same change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ListSectionFooterViewWrapWidthModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ListSectionFooterViewWrapWidthModel_, ListSectionFooterViewWrapWidth> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, final ListSectionFooterViewWrapWidth object) {
    // The listener gets the percentages and pixel sizes unchanged, in the order Epoxy passed them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ListSectionFooterViewWrapWidthModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ListSectionFooterViewWrapWidthModel_, ListSectionFooterViewWrapWidth> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ListSectionFooterViewWrapWidthModel_ state(ListSectionFooterView.State state) {
    onMutation();
    this.state_State = state;
    return this;
  }

  public ListSectionFooterView.State state() {
    return this.state_State;
  }

  @Override
  public ListSectionFooterViewWrapWidthModel_ listener(ListSectionFooterView.Listener listener) {
    // This marks the listener as assigned even when the value passed in is null.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.listener_Listener = listener;
    return this;
  }

  public ListSectionFooterView.Listener listener() {
    return this.listener_Listener;
  }

  @Override
  public ListSectionFooterViewWrapWidthModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ListSectionFooterViewWrapWidthModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ListSectionFooterViewWrapWidthModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ListSectionFooterViewWrapWidthModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListSectionFooterViewWrapWidthModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ListSectionFooterViewWrapWidthModel_ id(CharSequence key, long startingId) {
    super.id(key, startingId);
    return this;
  }

  @Override
  public ListSectionFooterViewWrapWidthModel_ layout(int layoutRes) {
    // A layout resource cannot be set, since buildView creates the view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ListSectionFooterViewWrapWidthModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ListSectionFooterViewWrapWidthModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ListSectionFooterViewWrapWidthModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ListSectionFooterViewWrapWidthModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int totalSpanCount) {
    // Returning the full span count makes the footer fill its row; with 3 spans it takes all 3
    // whatever its position.
    return spanCount;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // The view type is the fixed value 0, not taken from a layout id, since there is no layout.
    return 0;
  }

  @Override
  public ListSectionFooterViewWrapWidthModel_ reset() {
    // All four callback listeners are cleared along with the attributes, so a reused model does
    // not fire callbacks set for an earlier use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    state_State = null;
    listener_Listener = null;
    // super.reset runs last, after this model's own fields are cleared.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ListSectionFooterViewWrapWidthModel_)) return false;
    // The base class compares its own fields, such as the id, before the fields of this class are
    // checked.
    if (!super.equals(o)) return false;
    ListSectionFooterViewWrapWidthModel_ that = (ListSectionFooterViewWrapWidthModel_) o;
    // Callback listeners count as equal if both are set or both are null. So a model with a new
    // non-null callback still equals the old one and is not rebound.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // State is the only field compared by value, which matches bind(object, previousModel) calling
    // setState only when state has changed.
    if (state_State != null ? !state_State.equals(that.state_State) : that.state_State != null) return false;
    if ((listener_Listener == null) != (that.listener_Listener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, which keeps hashCode in line with equals. Two
    // models that differ only in which non-null listener they hold hash the same.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // A null state adds 0; otherwise the state's own hashCode is used, as it is compared by
    // equals.
    result = 31 * result + (state_State != null ? state_State.hashCode() : 0);
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only state and listener are printed here; the base class string is appended after the
    // closing brace.
    return "ListSectionFooterViewWrapWidthModel_{"
        + "state_State=" + state_State
        + ", listener_Listener=" + listener_Listener
        + "}"
        + super.toString();
  }
}
