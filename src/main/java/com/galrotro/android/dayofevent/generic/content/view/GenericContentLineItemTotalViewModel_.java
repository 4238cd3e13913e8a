/*
 * Describes one total line-item row in an Epoxy list. It builds a GenericContentLineItemTotalView
 * in code and sets one LineItem on it. It also holds optional callbacks that run around bind,
 * unbind and visibility events. Its setters call onMutation and return this for chaining. equals
 * and hashCode cover the data and whether each listener is present, and Epoxy uses them to spot
 * changed rows. The two-argument bind then calls setData only when the LineItem actually differs
 * from the previous model's.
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

/**
 * Generated file. Do not modify!
 */
public class GenericContentLineItemTotalViewModel_ extends EpoxyModel<GenericContentLineItemTotalView> implements GeneratedModel<GenericContentLineItemTotalView>, GenericContentLineItemTotalViewModelBuilder {
  /**
   * The four listener fields are optional; a null one is simply skipped when its event fires, and
   * reset nulls all of them.
   */
  private OnModelBoundListener<GenericContentLineItemTotalViewModel_, GenericContentLineItemTotalView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GenericContentLineItemTotalViewModel_, GenericContentLineItemTotalView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<GenericContentLineItemTotalViewModel_, GenericContentLineItemTotalView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<GenericContentLineItemTotalViewModel_, GenericContentLineItemTotalView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that data was assigned, null included. reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * The row content, which is null before data is called or after reset.
   */
  private GenericContent.Item.ItemLineItems.LineItem data_LineItem;

  /**
   * There is no pre-bind work for this row.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GenericContentLineItemTotalView viewToBind,
      final int position) {
  }

  /**
   * The view is constructed from the parent's context, not inflated. It is as wide as the parent
   * and as tall as its content.
   */
  @Override
  public GenericContentLineItemTotalView buildView(final ViewGroup parent) {
    GenericContentLineItemTotalView v = new GenericContentLineItemTotalView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Pushes the current LineItem on every call, null or not, after the base bind.
   */
  @Override
  public void bind(final GenericContentLineItemTotalView viewToBind) {
    super.bind(viewToBind);
    viewToBind.setData(data_LineItem);
  }

  /**
   * If the previous model is of another type, this does a full bind. Otherwise setData is called
   * only when the LineItem is not equal to the old one. For example, old B and new B means no
   * call, while old null and new B means setData(B).
   */
  @Override
  public void bind(final GenericContentLineItemTotalView viewToBind, final EpoxyModel previousModel) {
    if (!(previousModel instanceof GenericContentLineItemTotalViewModel_)) {
      bind(viewToBind);
      return;
    }
    GenericContentLineItemTotalViewModel_ that = (GenericContentLineItemTotalViewModel_) previousModel;
    super.bind(viewToBind);
    if (data_LineItem == null ? that.data_LineItem != null : !data_LineItem.equals(that.data_LineItem)) {
      viewToBind.setData(data_LineItem);
    }
  }

  /**
   * Order matters here: the bound listener runs first, then the view's onChanged.
   */
  @Override
  public void handlePostBind(final GenericContentLineItemTotalView object, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  /**
   * onMutation lets Epoxy reject the change on a model already added and frozen; every setter here
   * does this before assigning.
   */
  @Override
  public GenericContentLineItemTotalViewModel_ onBind(OnModelBoundListener<GenericContentLineItemTotalViewModel_, GenericContentLineItemTotalView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The unbound listener is notified only after the base unbind completes.
   */
  @Override
  public void unbind(final GenericContentLineItemTotalView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public GenericContentLineItemTotalViewModel_ onUnbind(OnModelUnboundListener<GenericContentLineItemTotalViewModel_, GenericContentLineItemTotalView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener is told before the base class processes the state change, as in the float
   * overload below.
   */
  @Override
  public void onVisibilityStateChanged(final int visibilityState, final GenericContentLineItemTotalView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public GenericContentLineItemTotalViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericContentLineItemTotalViewModel_, GenericContentLineItemTotalView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
      final GenericContentLineItemTotalView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public GenericContentLineItemTotalViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericContentLineItemTotalViewModel_, GenericContentLineItemTotalView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The attribute bit is set before the value is stored, and null still counts as an assignment.
   */
  @Override
  public GenericContentLineItemTotalViewModel_ data(GenericContent.Item.ItemLineItems.LineItem data) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_LineItem = data;
    return this;
  }

  /**
   * Returns the current LineItem, or null if it was never set or the model was reset.
   */
  public GenericContent.Item.ItemLineItems.LineItem data() {
    return data_LineItem;
  }

  /**
   * These id overloads forward to the base class and return this type so chaining keeps working.
   */
  @Override
  public GenericContentLineItemTotalViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericContentLineItemTotalViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericContentLineItemTotalViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GenericContentLineItemTotalViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericContentLineItemTotalViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GenericContentLineItemTotalViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  /**
   * Views are made only by buildView, so any layout resource request throws.
   */
  @Override
  public GenericContentLineItemTotalViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GenericContentLineItemTotalViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public GenericContentLineItemTotalViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericContentLineItemTotalViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericContentLineItemTotalViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * With no layout resource, 0 stands in for a layout id here.
   */
  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Nulls the listeners and data and clears the bit before the base reset.
   */
  @Override
  public GenericContentLineItemTotalViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.data_LineItem = null;
    super.reset();
    return this;
  }

  /**
   * Listeners are compared only as null or non-null. Swapping one non-null listener for another
   * keeps the models equal, but adding or removing one does not.
   */
  @Override
  public boolean equals(final Object o) {
    if (o == this) return true;
    if (!(o instanceof GenericContentLineItemTotalViewModel_)) return false;
    if (!super.equals(o)) return false;
    GenericContentLineItemTotalViewModel_ that = (GenericContentLineItemTotalViewModel_) o;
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
    if (data_LineItem == null ? that.data_LineItem != null : !data_LineItem.equals(that.data_LineItem)) {
      return false;
    }
    return true;
  }

  /**
   * This agrees with equals: a listener adds 1 if present and 0 if not. For base hash h with
   * nothing set, the result is h·31^5. Adding only the unbound listener adds 31^3, or 29791, with
   * int wraparound.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_LineItem != null ? data_LineItem.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GenericContentLineItemTotalViewModel_{" +
        "data_LineItem=" + data_LineItem +
        "}" + super.toString();
  }

  /**
   * The row spans every column, for example 4 of 4 in a four-column grid.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }
}
