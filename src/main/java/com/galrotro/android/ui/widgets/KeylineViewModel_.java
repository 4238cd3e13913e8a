/*
 * An Epoxy model that builds a KeylineView in code and pushes two properties, faded and idName,
 * onto it. Setters call onMutation before writing a field and return this for chaining. The
 * one-argument bind copies both values to the view. The two-argument bind diffs against a previous
 * model of the same class and sets only the values that changed. After binding, handlePostBind
 * fires the optional bound listener and then calls onChanged on the view. equals and hashCode use
 * the two properties plus whether each listener is set, not which listener it is.
 */
package com.galrotro.android.ui.widgets;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.epoxy.GalroTroEpoxyModel;

public class KeylineViewModel_ extends GalroTroEpoxyModel<KeylineView> implements GeneratedModel<KeylineView>, KeylineViewModelBuilder {
  /**
   * Each of the four listeners is optional, is replaced by its setter and is cleared by reset.
   */
  private OnModelBoundListener<KeylineViewModel_, KeylineView> onModelBoundListener;
  private OnModelUnboundListener<KeylineViewModel_, KeylineView> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<KeylineViewModel_, KeylineView> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<KeylineViewModel_, KeylineView> onModelVisibilityChangedListener;
  /**
   * These defaults match the values that reset restores.
   */
  private boolean faded = false;
  private String idName = (String) null;

  @Override
  public KeylineView buildView(ViewGroup parent) {
    KeylineView view = new KeylineView(parent.getContext());
    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the view spans the parent's
    // width and sizes its own height.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    return view;
  }

  @Override
  public void bind(KeylineView object) {
    super.bind(object);
    object.setFaded(faded);
    object.setIdName(idName);
  }

  @Override
  public void bind(KeylineView object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so a full bind runs
    // instead.
    if (!(previousModel instanceof KeylineViewModel_)) {
      bind(object);
      return;
    }
    KeylineViewModel_ that = (KeylineViewModel_) previousModel;
    // The superclass bind still runs in full; only this class's two properties are diffed.
    super.bind(object);
    if (faded != that.faded) {
      object.setFaded(faded);
    }
    // A null-aware compare: null against "a", or "a" against "b", pushes the new name, while null
    // against null, or "a" against "a", skips the setter.
    if ((idName == null) != (that.idName == null) || (idName != null && !idName.equals(that.idName))) {
      object.setIdName(idName);
    }
  }

  @Override
  public void handlePostBind(KeylineView object, int position) {
    if(onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    // onChanged runs on every post-bind, after the listener, whether or not a property changed.
    object.onChanged();
  }

  /**
   * Register a listener that will be notified when this model is bound to a view.
   * This replaces any existing listener.
   *
   * @param listener Pass null to remove the listener
   */
  @Override
  public KeylineViewModel_ onBind(OnModelBoundListener<KeylineViewModel_, KeylineView> listener) {
    // The base class's onMutation runs before the field is written, and the same order is kept in
    // every setter below.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(KeylineView object) {
    super.unbind(object);
    // The unbound listener is called after the base unbind has finished.
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  /**
   * Register a listener that will be notified when this model is unbound from a view.
   * This replaces any existing listener.
   *
   * @param listener Pass null to remove the listener
   */
  @Override
  public KeylineViewModel_ onUnbind(OnModelUnboundListener<KeylineViewModel_, KeylineView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, KeylineView object) {
    // The listener sees the new state before the base handler runs; onVisibilityChanged below uses
    // the same order.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener that will be notified when a model's visibility state changes.
   * This replaces any existing listener.
   *
   * @param listener Pass null to remove the listener
   */
  @Override
  public KeylineViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<KeylineViewModel_, KeylineView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, KeylineView object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Register a listener that will be notified when a model's visibility changes.
   * This replaces any existing listener.
   *
   * @param listener Pass null to remove the listener
   */
  @Override
  public KeylineViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<KeylineViewModel_, KeylineView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public KeylineViewModel_ faded(boolean faded) {
    // faded is compared in the diffing bind, in equals and in hashCode, so changing it changes the
    // model's identity for diffing.
    onMutation();
    this.faded = faded;
    return this;
  }

  public boolean faded() {
    return faded;
  }

  @Override
  public KeylineViewModel_ idName(String idName) {
    onMutation();
    this.idName = idName;
    return this;
  }

  public String idName() {
    return idName;
  }

  @Override
  public KeylineViewModel_ id(long id) {
    // The id overloads only narrow the return type for chaining and leave the id handling to the
    // base model.
    super.id(id);
    return this;
  }

  @Override
  public KeylineViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public KeylineViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public KeylineViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public KeylineViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public KeylineViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public KeylineViewModel_ layout(int layoutRes) {
    // The view is built in code by buildView, so a layout resource cannot apply and this always
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  @SuppressWarnings("unchecked")
  public KeylineViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this; 
  }

  @Override
  public KeylineViewModel_ show() {
    super.show();
    return this; 
  }

  @Override
  public KeylineViewModel_ show(boolean show) {
    super.show(show);
    return this; 
  }

  @Override
  public KeylineViewModel_ hide() {
    super.hide();
    return this; 
  }

  @Override
  protected int getDefaultLayout() {
    // Always throws, because no layout resource backs this model.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning the full span count makes the item fill a whole row, e.g. 3 of 3 spans in a
    // three-column grid.
    return spanCount; 
  }

  @Override
  protected int getViewType() {
    // A fixed view type, the same for every instance of this model.
    return 0;
  }

  @Override
  public KeylineViewModel_ reset() {
    // Clears all four listeners and restores both property defaults before the base reset, so a
    // reused model starts clean.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    this.faded = false;
    this.idName = (String) null;
    super.reset();
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final KeylineView view,
      final int position) {
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof KeylineViewModel_)) return false;
    if (!super.equals(o)) return false;
    KeylineViewModel_ that = (KeylineViewModel_) o;
    // Only whether a listener is present is compared, so two models with different non-null
    // listeners still count as equal.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if (faded != that.faded) {
      return false;
    }
    if ((idName == null) != (that.idName == null) || (idName != null && !idName.equals(that.idName))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, which keeps the hash consistent with equals: e.g. base hash h
    // with no listeners, faded false and idName null gives h times 31 six times.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (faded ? 1 : 0);
    result = 31 * result + (idName != null ? idName.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the two properties are listed here, followed by the base model's own text.
    return "KeylineViewModel_{"
        + "faded_Boolean=" + faded
        + "" + ", idName_String=" + idName
        + "}" + super.toString();
  }
}
