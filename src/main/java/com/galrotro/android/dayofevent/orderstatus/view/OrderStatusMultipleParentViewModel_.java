/*
 * Epoxy model that builds an OrderStatusMultipleParentView in code, at full width and wrap-content
 * height, and pushes a list of child Epoxy models into it through setData. The data builder stores
 * the list and marks attribute slot 0 in a bit set. The plain bind copies the list to the view,
 * while the diffing bind skips setData when the previous model held an equal list. After each
 * bind, handlePostBind calls the optional bound listener and then the view's onChanged. Equality
 * and hashCode look at the list and only at whether each listener is set, so swapping one listener
 * for another does not count as a change.
 */
package com.galrotro.android.dayofevent.orderstatus.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

public class OrderStatusMultipleParentViewModel_ extends EpoxyModel<OrderStatusMultipleParentView> implements GeneratedModel<OrderStatusMultipleParentView>, OrderStatusMultipleParentViewModelBuilder {
  private OnModelBoundListener<OrderStatusMultipleParentViewModel_, OrderStatusMultipleParentView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<OrderStatusMultipleParentViewModel_, OrderStatusMultipleParentView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<OrderStatusMultipleParentViewModel_, OrderStatusMultipleParentView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<OrderStatusMultipleParentViewModel_, OrderStatusMultipleParentView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * One bit per settable attribute: bit 0 records that data was called, and reset clears it again.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * Child models handed to the view; null until data is called, and null again after reset.
   */
  private List<? extends EpoxyModel<?>> data_List;


  @Override
  public OrderStatusMultipleParentView buildView(ViewGroup parent) {
    // The view is built from the parent's context instead of inflated, which is why both
    // layout-resource methods below throw.
    OrderStatusMultipleParentView view = new OrderStatusMultipleParentView(parent.getContext());
    view.setLayoutParams(new android.view.ViewGroup.MarginLayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(OrderStatusMultipleParentView object) {
    super.bind(object);
    object.setData(data_List);
  }

  @Override
  public void bind(OrderStatusMultipleParentView object, EpoxyModel previousModel) {
    // With no previous model of this type there is nothing to diff against, so the full bind runs
    // instead.
    if (!(previousModel instanceof OrderStatusMultipleParentViewModel_)) {
      bind(object);
      return;
    }
    OrderStatusMultipleParentViewModel_ that = (OrderStatusMultipleParentViewModel_) previousModel;
    super.bind(object);
    // Null-safe comparison: two null lists count as equal and setData is skipped, while going from
    // a non-null list to null still calls setData with null.
    if ((data_List != null ? !data_List.equals(that.data_List) : that.data_List != null)) {
      object.setData(data_List);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final OrderStatusMultipleParentView object, final int position) {
  }

  @Override
  public void handlePostBind(final OrderStatusMultipleParentView object, int position) {
    // This runs after bind has set the data, and onChanged is called on every post-bind whether or
    // not a listener is set.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public OrderStatusMultipleParentViewModel_ onBind(
      OnModelBoundListener<OrderStatusMultipleParentViewModel_, OrderStatusMultipleParentView> listener) {
    // onMutation is called before each field change so the base model can check that the change is
    // allowed at this point; every builder below follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(OrderStatusMultipleParentView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public OrderStatusMultipleParentViewModel_ onUnbind(
      OnModelUnboundListener<OrderStatusMultipleParentViewModel_, OrderStatusMultipleParentView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OrderStatusMultipleParentView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener sees the new state before the base class handles it; the same order holds in
      // onVisibilityChanged below.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public OrderStatusMultipleParentViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderStatusMultipleParentViewModel_, OrderStatusMultipleParentView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, OrderStatusMultipleParentView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public OrderStatusMultipleParentViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderStatusMultipleParentViewModel_, OrderStatusMultipleParentView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OrderStatusMultipleParentViewModel_ data(List<? extends EpoxyModel<?>> data) {
    // The bit is set even when data is null, so passing null still counts as assigned.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_List = data;
    return this;
  }

  public List<? extends EpoxyModel<?>> data() {
    return data_List;
  }

  @Override
  public OrderStatusMultipleParentViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OrderStatusMultipleParentViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OrderStatusMultipleParentViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OrderStatusMultipleParentViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OrderStatusMultipleParentViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public OrderStatusMultipleParentViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public OrderStatusMultipleParentViewModel_ layout(int layoutRes) {
    // Only the code-built view is supported, so any layout resource is rejected rather than
    // ignored.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public OrderStatusMultipleParentViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public OrderStatusMultipleParentViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OrderStatusMultipleParentViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OrderStatusMultipleParentViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes this model take a whole row when placed in a grid,
    // whatever its position or the item count.
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public OrderStatusMultipleParentViewModel_ reset() {
    // Every field goes back to its starting state (listeners, attribute bits and list) before the
    // base class resets its own fields.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_List = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OrderStatusMultipleParentViewModel_)) return false;
    if (!super.equals(o)) return false;
    OrderStatusMultipleParentViewModel_ that = (OrderStatusMultipleParentViewModel_) o;
    // Listeners are compared only by presence, so two models with different non-null bound
    // listeners still pass this check and can be equal.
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
    if ((data_List != null ? !data_List.equals(that.data_List) : that.data_List != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 when not, matching equals: with result r, a set bound
    // listener gives 31 * r + 1. This keeps equal models on equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // A null list adds 0, the same as an empty slot, consistent with equals treating two nulls as
    // equal.
    result = 31 * result + (data_List != null ? data_List.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderStatusMultipleParentViewModel_{"
        + "data_List=" + data_List
        + "}"
        + super.toString();
  }
}
