/*
 * Epoxy model that builds a RallyOrderStatusCarouselView in code, full width and wrapping its
 * height, and gives it the list of order models it holds. A bind sets that list on the view, while
 * a bind against a previous model of this class sets it only when the list differs. After either,
 * handlePostBind calls the optional bound listener and then setData. Every setter calls onMutation
 * and returns this for chaining, and equals and hashCode cover the list but only whether each
 * listener is set.
 */
package com.galrotro.android.dayofevent.rally;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;
import java.util.BitSet;
import java.util.List;

/**
 * Epoxy model for a programmatic RallyOrderStatusCarouselView; the carousel spans the full grid
 * width, and setData pushes its order models after every bind.
 */
public class RallyOrderStatusCarouselViewModel_ extends EpoxyModel<RallyOrderStatusCarouselView> implements GeneratedModel<RallyOrderStatusCarouselView>, RallyOrderStatusCarouselViewModelBuilder {
  /**
   * These optional callbacks are each set by their matching setter and cleared by reset; equals
   * and hashCode look only at whether each is null.
   */
  private OnModelBoundListener<RallyOrderStatusCarouselViewModel_, RallyOrderStatusCarouselView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RallyOrderStatusCarouselViewModel_, RallyOrderStatusCarouselView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<RallyOrderStatusCarouselViewModel_, RallyOrderStatusCarouselView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<RallyOrderStatusCarouselViewModel_, RallyOrderStatusCarouselView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * One bit per attribute, set when its setter is called; reset() clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * The list is stored as passed, without a copy, so later changes to the caller's list are seen
   * by binds and equality.
   */
  private List<? extends EpoxyModel<?>> orderModels_List;


  @Override
  public RallyOrderStatusCarouselView buildView(ViewGroup parent) {
    RallyOrderStatusCarouselView view = new RallyOrderStatusCarouselView(parent.getContext());
    // MarginLayoutParams with MATCH_PARENT width and WRAP_CONTENT height let the carousel fill the
    // row and size to its content.
    view.setLayoutParams(new android.view.ViewGroup.MarginLayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(RallyOrderStatusCarouselView object) {
    // super.bind runs first, then the whole list is set even if the view already shows an equal
    // one.
    super.bind(object);
    object.setOrderModels(orderModels_List);
  }

  @Override
  public void bind(RallyOrderStatusCarouselView object, EpoxyModel previousModel) {
    // Only a previous model of this class can be diffed; any other model falls back to a full
    // bind.
    if (!(previousModel instanceof RallyOrderStatusCarouselViewModel_)) {
      bind(object);
      return;
    }
    RallyOrderStatusCarouselViewModel_ that = (RallyOrderStatusCarouselViewModel_) previousModel;
    super.bind(object);
    // Null-safe comparison: an equal list, or null on both models, skips setOrderModels, while
    // null to a list, a list to null or unequal lists call it. For example, [a, b] after [a, b]
    // skips, and [a, b] after [a] sets.
    if ((orderModels_List != null ? !orderModels_List.equals(that.orderModels_List) : that.orderModels_List != null)) {
      object.setOrderModels(orderModels_List);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final RallyOrderStatusCarouselView object, final int position) {
  }

  @Override
  public void handlePostBind(final RallyOrderStatusCarouselView object, int position) {
    // The bound listener sees the view with its list already set but before setData runs, on full
    // and diffed binds alike.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // setData runs after every bind, including a diffed bind that skipped setOrderModels.
    object.setData();
  }

  @Override
  public RallyOrderStatusCarouselViewModel_ onBind(
      OnModelBoundListener<RallyOrderStatusCarouselViewModel_, RallyOrderStatusCarouselView> listener) {
    // onMutation comes before the change so Epoxy can reject edits to a model already added to a
    // controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RallyOrderStatusCarouselView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RallyOrderStatusCarouselViewModel_ onUnbind(
      OnModelUnboundListener<RallyOrderStatusCarouselViewModel_, RallyOrderStatusCarouselView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, RallyOrderStatusCarouselView object) {
    // The listener is told first, then the base class handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RallyOrderStatusCarouselViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RallyOrderStatusCarouselViewModel_, RallyOrderStatusCarouselView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, RallyOrderStatusCarouselView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RallyOrderStatusCarouselViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RallyOrderStatusCarouselViewModel_, RallyOrderStatusCarouselView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RallyOrderStatusCarouselViewModel_ orderModels(List<? extends EpoxyModel<?>> orderModels) {
    // Bit 0 marks orderModels as assigned; the bit stays set until reset, even if null is passed.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.orderModels_List = orderModels;
    return this;
  }

  public List<? extends EpoxyModel<?>> orderModels() {
    return orderModels_List;
  }

  /**
   * Each id overload delegates to EpoxyModel and returns this typed as this class so calls keep
   * chaining.
   */
  @Override
  public RallyOrderStatusCarouselViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RallyOrderStatusCarouselViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RallyOrderStatusCarouselViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RallyOrderStatusCarouselViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RallyOrderStatusCarouselViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RallyOrderStatusCarouselViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RallyOrderStatusCarouselViewModel_ layout(int layoutRes) {
    // Views here are built in code, so a layout resource is refused with
    // UnsupportedOperationException; getDefaultLayout below refuses the same way.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public RallyOrderStatusCarouselViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public RallyOrderStatusCarouselViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RallyOrderStatusCarouselViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RallyOrderStatusCarouselViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The carousel always takes every span of the row: with a grid of 3 spans it gets 3, whatever
    // its position or the item count.
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public RallyOrderStatusCarouselViewModel_ reset() {
    // reset clears all four listeners, the assigned bit and the list before the base reset,
    // leaving the model as if new.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    orderModels_List = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RallyOrderStatusCarouselViewModel_)) return false;
    // After the base checks, listeners count only by presence: two models with different non-null
    // bound listeners and equal lists are equal, so swapping a listener alone does not show as a
    // change.
    if (!super.equals(o)) return false;
    RallyOrderStatusCarouselViewModel_ that = (RallyOrderStatusCarouselViewModel_) o;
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
    if ((orderModels_List != null ? !orderModels_List.equals(that.orderModels_List) : that.orderModels_List != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 so hashCode agrees with equals, which ignores listener identity.
    // For example, with super.hashCode() h, only the bound listener set and a null list, the
    // result is 31⁴·(31h+1), wrapping on int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (orderModels_List != null ? orderModels_List.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The string shows only the list, followed by the base class's string.
    return "RallyOrderStatusCarouselViewModel_{"
        + "orderModels_List=" + orderModels_List
        + "}"
        + super.toString();
  }
}
