/*
 * Epoxy model for a SelectMultiCell made in code rather than from a layout. Setters store the URL,
 * click callback and listeners after calling onMutation, Epoxy's guard against changing a model
 * already added to a controller. buildView makes a full-width cell; bind pushes both properties,
 * while the two-argument bind pushes only those that differ from the previous model, and
 * handlePostBind then runs the bound listener and the cell's onChanged. equals and hashCode, which
 * Epoxy uses to spot changed rows, compare the URL by value but callbacks and listeners only by
 * whether they are set.
 */
package com.galrotro.android.dayofevent.eventtickets;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify!
 */
public class SelectMultiCellModel_ extends EpoxyModel<SelectMultiCell> implements GeneratedModel<SelectMultiCell>, SelectMultiCellModelBuilder {
  private OnModelBoundListener<SelectMultiCellModel_, SelectMultiCell> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SelectMultiCellModel_, SelectMultiCell> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SelectMultiCellModel_, SelectMultiCell> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SelectMultiCellModel_, SelectMultiCell> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is set by multiUrl and bit 1 by onMultiClick; reset clears both.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private String multiUrl_String;

  /**
   * Compared only as set or unset by equals, hashCode and the two-argument bind.
   */
  private Function1<? super String, Unit> onMultiClick_Function1;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SelectMultiCell viewToBind,
      final int position) {
  }

  @Override
  public SelectMultiCell buildView(final ViewGroup parent) {
    // Width MATCH_PARENT matches getSpanSize taking the full row, and WRAP_CONTENT lets the cell's
    // content decide its height.
    SelectMultiCell v = new SelectMultiCell(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final SelectMultiCell viewToBind) {
    // Both setters run even when the value is null, so a recycled cell gets this model's values,
    // null included.
    super.bind(viewToBind);
    viewToBind.setMultiUrl(multiUrl_String);
    viewToBind.setOnMultiClick(onMultiClick_Function1);
  }

  @Override
  public void bind(final SelectMultiCell viewToBind, final EpoxyModel previousModel) {
    // Any other previous model, null included, falls back to the full bind because there is
    // nothing to compare against.
    if (!(previousModel instanceof SelectMultiCellModel_)) {
      bind(viewToBind);
      return;
    }
    SelectMultiCellModel_ that = (SelectMultiCellModel_) previousModel;
    super.bind(viewToBind);
    // Null-safe comparison: "a" after "a" skips the call, while null after "a" or "a" after null
    // pushes the new value.
    if (multiUrl_String == null ? that.multiUrl_String != null : !multiUrl_String.equals(that.multiUrl_String)) {
      viewToBind.setMultiUrl(multiUrl_String);
    }
    // Only a change between set and unset is pushed: if both models carry a callback, the cell
    // keeps the one it already has even when the new one differs.
    if ((onMultiClick_Function1 == null) != (that.onMultiClick_Function1 == null)) {
      viewToBind.setOnMultiClick(onMultiClick_Function1);
    }
  }

  @Override
  public void handlePostBind(final SelectMultiCell object, final int position) {
    // Runs after bind, so the listener and the cell's onChanged see both properties already set.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public SelectMultiCellModel_ onBind(OnModelBoundListener<SelectMultiCellModel_, SelectMultiCell> listener) {
    // onMutation comes before the write, so if Epoxy rejects the change the stored listener is
    // left as it was.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(final SelectMultiCell object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SelectMultiCellModel_ onUnbind(OnModelUnboundListener<SelectMultiCellModel_, SelectMultiCell> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState, final SelectMultiCell view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener sees the new state before the superclass handles it.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public SelectMultiCellModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SelectMultiCellModel_, SelectMultiCell> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
      final SelectMultiCell view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public SelectMultiCellModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SelectMultiCellModel_, SelectMultiCell> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SelectMultiCellModel_ multiUrl(String multiUrl) {
    // The bit is set before onMutation, so a rejected change still leaves the URL marked as
    // assigned.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.multiUrl_String = multiUrl;
    return this;
  }

  /**
   * A plain read with no mutation check, usable after the model has been added.
   */
  public String multiUrl() {
    return multiUrl_String;
  }

  @Override
  public SelectMultiCellModel_ onMultiClick(Function1<? super String, Unit> onMultiClick) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onMultiClick_Function1 = onMultiClick;
    return this;
  }

  public Function1<? super String, Unit> onMultiClick() {
    return onMultiClick_Function1;
  }

  @Override
  public SelectMultiCellModel_ id(long id) {
    // The id overloads only forward to EpoxyModel and narrow the return type so chains keep this
    // class.
    super.id(id);
    return this;
  }

  @Override
  public SelectMultiCellModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SelectMultiCellModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SelectMultiCellModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SelectMultiCellModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SelectMultiCellModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SelectMultiCellModel_ layout(int layoutRes) {
    // The cell is built by buildView, so no layout resource can apply; this and getDefaultLayout
    // both throw.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SelectMultiCellModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SelectMultiCellModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SelectMultiCellModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SelectMultiCellModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getViewType() {
    // With no layout id to serve as a view type, 0 leaves the choice of view type to Epoxy.
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public SelectMultiCellModel_ reset() {
    // Clears every listener, both properties and the assigned bits before the superclass resets
    // its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.multiUrl_String = null;
    this.onMultiClick_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) return true;
    if (!(o instanceof SelectMultiCellModel_)) return false;
    if (!super.equals(o)) return false;
    SelectMultiCellModel_ that = (SelectMultiCellModel_) o;
    // Listeners count only by presence: two models whose bound listeners are different non-null
    // lambdas are still equal here.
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
    // The URL is the one field compared by value, so a model with "x" and one with "y" differ even
    // when everything else matches.
    if (multiUrl_String == null ? that.multiUrl_String != null : !multiUrl_String.equals(that.multiUrl_String)) {
      return false;
    }
    if ((onMultiClick_Function1 == null) != (that.onMultiClick_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set or 0 when not to 31 times the running result, mirroring equals
    // so equal models hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // The URL's own hash, or 0 for null, keeps hashCode consistent with the by-value check in
    // equals.
    result = 31 * result + (multiUrl_String != null ? multiUrl_String.hashCode() : 0);
    result = 31 * result + (onMultiClick_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SelectMultiCellModel_{" +
        "multiUrl_String=" + multiUrl_String +
        ", " + "onMultiClick_Function1=" + onMultiClick_Function1 +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always the full span: in a grid of 3 spans the row takes all 3, one cell per row.
    return totalSpanCount;
  }
}
