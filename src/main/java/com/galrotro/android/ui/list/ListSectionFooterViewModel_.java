/*
 * Describes one full-width footer item in an Epoxy list. The fluent setters record a State, a
 * Listener and optional lifecycle callbacks, buildView creates a ListSectionFooterView in code,
 * and the bind methods copy the recorded values onto that view. When a view is rebound from an
 * earlier model of this class, only changed values are pushed, using the same comparisons as
 * equals and hashCode. Setters call onMutation before changing a field, and reset puts every field
 * back to null.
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

public class ListSectionFooterViewModel_ extends EpoxyModel<ListSectionFooterView> implements GeneratedModel<ListSectionFooterView>, ListSectionFooterViewModelBuilder {
  private OnModelBoundListener<ListSectionFooterViewModel_, ListSectionFooterView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ListSectionFooterViewModel_, ListSectionFooterView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ListSectionFooterViewModel_, ListSectionFooterView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ListSectionFooterViewModel_, ListSectionFooterView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Records which attributes have been assigned; listener() sets bit 1 and reset clears all bits.
   */
  private final BitSet assignedAttributes = new BitSet(2);
  private ListSectionFooterView.State state;

  private ListSectionFooterView.Listener listener;

  @Override
  public ListSectionFooterView buildView(ViewGroup parent) {
    // The view is built in code rather than inflated, so both layout methods further down throw
    // instead of returning a resource.
    ListSectionFooterView v = new ListSectionFooterView(parent.getContext());
    // Fills the parent's width and wraps its content height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ListSectionFooterView object,
      final int position) {

  }

  @Override
  public void bind(ListSectionFooterView object) {
    // Runs the base bind first, then applies state and listener unconditionally, because this path
    // has no earlier model to compare against.
    super.bind(object);
    object.setState(state);
    object.setListener(listener);
  }

  @Override
  public void bind(ListSectionFooterView object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so the full bind runs
    // instead.
    if (!(previousModel instanceof ListSectionFooterViewModel_)) {
      bind(object);
      return;
    }
    ListSectionFooterViewModel_ that = (ListSectionFooterViewModel_) previousModel;
    super.bind(object);
    // State is pushed only when it differs by equals, and two nulls count as equal. For example,
    // an equal State from the previous model skips setState, while null replacing a non-null State
    // calls setState(null).
    if ((state != null ? !state.equals(that.state) : that.state != null)) {
      object.setState(state);
    }
    // The listener is compared only by whether it is null, matching equals, so replacing one
    // non-null listener with another does not call setListener here.
    if ((listener == null) != (that.listener == null)) {
      object.setListener(listener);
    }
  }

  @Override
  public void handlePostBind(ListSectionFooterView object, int position) {
    // The bound callback runs before onChanged, after bind has already applied state and listener
    // to the view.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // onChanged is called after every bind, so the view can respond once to all the properties set
    // on it.
    object.onChanged();
  }

  @Override
  public ListSectionFooterViewModel_ onBind(
      OnModelBoundListener<ListSectionFooterViewModel_, ListSectionFooterView> p0) {
    // Callbacks go through onMutation like the data setters, since whether each one is present is
    // part of equals and hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = p0;
    return this;
  }

  @Override
  public void unbind(ListSectionFooterView object) {
    // The base unbind runs before the user callback; the visibility handlers below do the reverse
    // and notify their callback first.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ListSectionFooterViewModel_ onUnbind(
      OnModelUnboundListener<ListSectionFooterViewModel_, ListSectionFooterView> p0) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = p0;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ListSectionFooterView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public ListSectionFooterViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListSectionFooterViewModel_, ListSectionFooterView> p0) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = p0;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ListSectionFooterView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public ListSectionFooterViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ListSectionFooterViewModel_, ListSectionFooterView> p0) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = p0;
    return this;
  }

  @Override
  public ListSectionFooterViewModel_ state(ListSectionFooterView.State state) {
    onMutation();
    this.state = state;
    return this;
  }

  public ListSectionFooterView.State state() {
    return state;
  }

  @Override
  public ListSectionFooterViewModel_ listener(ListSectionFooterView.Listener listener) {
    assignedAttributes.set(1);
    onMutation();
    this.listener = listener;
    return this;
  }

  public ListSectionFooterView.Listener listener() {
    return listener;
  }

  @Override
  public ListSectionFooterViewModel_ id(long id) {
    // Each id overload forwards to the base model and returns this, so chaining keeps the narrower
    // type.
    super.id(id);
    return this;
  }

  @Override
  public ListSectionFooterViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListSectionFooterViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ListSectionFooterViewModel_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public ListSectionFooterViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ListSectionFooterViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ListSectionFooterViewModel_ layout(int layoutRes) {
    // Both layout methods throw because buildView creates the view in code and no layout resource
    // backs this model.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ListSectionFooterViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0) {
    super.spanSizeOverride(p0);
    return this;
  }

  @Override
  public ListSectionFooterViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ListSectionFooterViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ListSectionFooterViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ListSectionFooterViewModel_ reset() {
    // Clears the four callbacks, the assigned attributes and both data fields before the base
    // reset, leaving the model as freshly built.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    this.state = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ListSectionFooterViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    final ListSectionFooterViewModel_ that = (ListSectionFooterViewModel_) o;
    // Callbacks count only as present or absent, so two models that hold different non-null
    // callbacks still compare equal.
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
    if ((state != null ? !state.equals(that.state) : that.state != null)) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: the presence of each callback and of the listener adds 0 or 1, and state
    // adds its own hash. For example, with base hash h, no callbacks, a null state and a listener
    // set, the result is 31^6 * h + 1, and int overflow wraps silently.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (state != null ? state.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints state and listener with their type suffixes, then appends the base model's text.
    return "ListSectionFooterViewModel_{"
        + "state_State=" + state
        + ", listener_Listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count so the footer fills a whole row; in a 3-span grid it takes all 3
    // whatever its position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
