/*
 * Wraps one GenericContent.Item.ItemGeneric for an Epoxy list and shows it in a
 * GenericContentHeadlineView that buildView creates in code. The chainable setters store the data
 * and optional lifecycle listeners, and each calls onMutation before changing any state. bind
 * pushes the data into the view with setData. The two-argument bind calls setData only when the
 * data differs from the previous model's. equals and hashCode compare the data by value but
 * compare listeners only by whether they are set, so the diff does not see a swapped listener
 * instance as a change.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.domain.common.model.content.GenericContent;

import java.util.BitSet;

public class GenericContentHeadlineViewModel_ extends EpoxyModel<GenericContentHeadlineView> implements GeneratedModel<GenericContentHeadlineView>, GenericContentHeadlineViewModelBuilder {
  private OnModelBoundListener<GenericContentHeadlineViewModel_, GenericContentHeadlineView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<GenericContentHeadlineViewModel_, GenericContentHeadlineView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<GenericContentHeadlineViewModel_, GenericContentHeadlineView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<GenericContentHeadlineViewModel_, GenericContentHeadlineView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is set by data(...) and cleared by reset(); it marks whether the data attribute has been
   * assigned.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * The only attribute pushed to the view; it may be null, and bind, equals and hashCode each
   * handle null without calling methods on it.
   */
  private GenericContent.Item.ItemGeneric data_ItemGeneric;

  /**
   * No pre-bind work is needed for this model.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GenericContentHeadlineView view,
      final int position) {
  }

  @Override
  public void handlePostBind(final GenericContentHeadlineView object, int position) {
    // The bound listener runs before object.onChanged(), so it sees the view after setData but
    // before onChanged.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public GenericContentHeadlineViewModel_ onBind(
      OnModelBoundListener<GenericContentHeadlineViewModel_, GenericContentHeadlineView> listener) {
    // onMutation runs before the field is assigned, so any check EpoxyModel makes on mutation
    // fires before the model's state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(GenericContentHeadlineView object) {
    // The base unbind runs first and the unbound listener second, the reverse of the visibility
    // callbacks, which notify the listener before calling super.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public GenericContentHeadlineViewModel_ onUnbind(
      OnModelUnboundListener<GenericContentHeadlineViewModel_, GenericContentHeadlineView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GenericContentHeadlineView view) {
    // The listener gets this model, the view and the state; the base implementation is still
    // called afterwards.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public GenericContentHeadlineViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericContentHeadlineViewModel_, GenericContentHeadlineView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, GenericContentHeadlineView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public GenericContentHeadlineViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericContentHeadlineViewModel_, GenericContentHeadlineView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GenericContentHeadlineViewModel_ data(GenericContent.Item.ItemGeneric data) {
    // Marks the attribute as assigned before storing the reference; passing null still sets the
    // bit.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_ItemGeneric = data;
    return this;
  }

  public GenericContent.Item.ItemGeneric data() {
    return this.data_ItemGeneric;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int totalSpanCount) {
    return spanCount;
  }

  @Override
  public GenericContentHeadlineView buildView(ViewGroup parent) {
    GenericContentHeadlineView view = new GenericContentHeadlineView(parent.getContext());
    // Width fills the parent and height wraps the content; margins start at zero.
    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    view.setLayoutParams(layoutParams);
    return view;
  }

  @Override
  public void bind(GenericContentHeadlineView object) {
    super.bind(object);
    object.setData(data_ItemGeneric);
  }

  /**
   * Diff-aware bind that avoids a redundant setData. If the previous model is a different class,
   * it falls back to a full bind. Otherwise the data is compared null-safely: both null, or equal
   * values, skips setData; old null and new non-null, or unequal values, calls it.
   */
  @Override
  public void bind(GenericContentHeadlineView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof GenericContentHeadlineViewModel_)) {
      bind(object);
      return;
    }
    GenericContentHeadlineViewModel_ that = (GenericContentHeadlineViewModel_) previousModel;
    super.bind(object);
    if ((data_ItemGeneric != null ? !data_ItemGeneric.equals(that.data_ItemGeneric) : that.data_ItemGeneric != null)) {
      object.setData(data_ItemGeneric);
    }
  }

  /**
   * The view comes from buildView, not from a layout resource, so asking for a default layout is
   * an error; layout(int) below throws for the same reason.
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // Every instance of this model reports view type 0.
    return 0;
  }

  @Override
  public GenericContentHeadlineViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericContentHeadlineViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GenericContentHeadlineViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericContentHeadlineViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GenericContentHeadlineViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GenericContentHeadlineViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericContentHeadlineViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GenericContentHeadlineViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public GenericContentHeadlineViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericContentHeadlineViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericContentHeadlineViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Clears every listener, the assigned-attribute bits and the data before the base reset,
   * returning the model to its freshly constructed attribute state.
   */
  @Override
  public GenericContentHeadlineViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.data_ItemGeneric = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GenericContentHeadlineViewModel_)) return false;
    if (!super.equals(o)) return false;
    GenericContentHeadlineViewModel_ that = (GenericContentHeadlineViewModel_) o;
    // Listeners count only by presence: two models whose listeners are different non-null objects
    // still compare equal here.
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
    if ((data_ItemGeneric != null ? !data_ItemGeneric.equals(that.data_ItemGeneric) : that.data_ItemGeneric != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 if set or 0 if not, then the data's hash or 0. With
    // base hash h, no listeners and null data, the result is h times 31 to the fifth power.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_ItemGeneric != null ? data_ItemGeneric.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the data appears here; the base model's fields follow from super.toString().
    return "GenericContentHeadlineViewModel_{" +
        "data_ItemGeneric=" + data_ItemGeneric +
        "}" + super.toString();
  }
}
