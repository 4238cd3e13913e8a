/*
 * Describes one full-width list row for the Epoxy library: buildView creates a
 * TransferInitiationHeaderView in code, and bind pushes the stored TransfersEventResponse.Header
 * into it. The header setter and the four listener setters each call onMutation before writing a
 * field and return this, so calls chain. After each bind the library calls handlePostBind, which
 * notifies the bound listener and then calls setData on the view. equals and hashCode cover the
 * header and whether each listener is present, and this is how two versions of the row are told
 * apart.
 */
package com.galrotro.android.transfers.initiation;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.transfers.api.model.TransfersEventResponse;

import java.util.BitSet;

public class TransferInitiationHeaderViewModel_ extends EpoxyModel<TransferInitiationHeaderView> implements GeneratedModel<TransferInitiationHeaderView>, TransferInitiationHeaderViewModelBuilder {
  /**
   * Listener fields stay null until set through onBind, onUnbind or the two visibility setters;
   * reset sets them back to null, and a null listener means no callback is made.
   */
  private OnModelBoundListener<TransferInitiationHeaderViewModel_, TransferInitiationHeaderView> onModelBoundListener;

  private OnModelUnboundListener<TransferInitiationHeaderViewModel_, TransferInitiationHeaderView> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<TransferInitiationHeaderViewModel_, TransferInitiationHeaderView> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<TransferInitiationHeaderViewModel_, TransferInitiationHeaderView> onModelVisibilityChangedListener;

  /**
   * Bit 0 is set once header(...) has been called, even with null, and is cleared by reset; it
   * records assignment, not a non-null value.
   */
  private final BitSet assignedAttributes = new BitSet(1);

  /**
   * Header shown by the view; it may be null, and each comparison of it below is null-safe.
   */
  private TransfersEventResponse.Header header;

  @Override
  public TransferInitiationHeaderView buildView(ViewGroup parent) {
    // No layout resource is used, so the view is made from the parent's context with full width
    // and a height that wraps its content.
    TransferInitiationHeaderView v = new TransferInitiationHeaderView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(TransferInitiationHeaderView object) {
    super.bind(object);
    // A plain bind always pushes the header, even when it is null.
    object.setHeader(header);
  }

  @Override
  public void bind(TransferInitiationHeaderView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so the full bind runs
    // instead.
    if (!(previousModel instanceof TransferInitiationHeaderViewModel_)) {
      bind(object);
      return;
    }
    TransferInitiationHeaderViewModel_ that = (TransferInitiationHeaderViewModel_) previousModel;
    super.bind(object);
    // setHeader runs only when the header changed by equals: old and new both null skips it, while
    // a non-null old header with a null new one calls setHeader(null).
    if (header != null ? !header.equals(that.header) : that.header != null) {
      object.setHeader(header);
    }
  }

  @Override
  public void handlePostBind(final TransferInitiationHeaderView object, int position) {
    // The bound listener runs first, then setData runs on every post-bind whether or not a
    // listener is set.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    object.setData();
  }

  @Override
  public TransferInitiationHeaderViewModel_ onBind(
      OnModelBoundListener<TransferInitiationHeaderViewModel_, TransferInitiationHeaderView> listener
      ) {
    // onMutation is called before the field changes so the base model can check the change; the
    // same order holds in each setter below.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(TransferInitiationHeaderView object) {
    // The base unbind runs before the listener is told the view is detached.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public TransferInitiationHeaderViewModel_ onUnbind(
      OnModelUnboundListener<TransferInitiationHeaderViewModel_, TransferInitiationHeaderView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TransferInitiationHeaderView object) {
    // Unlike unbind, the listener here is notified before the base class handles the new state.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TransferInitiationHeaderViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TransferInitiationHeaderViewModel_, TransferInitiationHeaderView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TransferInitiationHeaderView object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TransferInitiationHeaderViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TransferInitiationHeaderViewModel_, TransferInitiationHeaderView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public TransferInitiationHeaderViewModel_ header(TransfersEventResponse.Header header) {
    // The assignment bit is set before onMutation and the write, so even header(null) counts as
    // assigned.
    assignedAttributes.set(0);
    onMutation();
    this.header = header;
    return this;
  }

  public TransfersEventResponse.Header header() {
    return header;
  }

  /**
   * Each id overload passes its arguments to the base model and returns this so it can sit in a
   * builder chain.
   */
  @Override
  public TransferInitiationHeaderViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TransferInitiationHeaderViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TransferInitiationHeaderViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TransferInitiationHeaderViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TransferInitiationHeaderViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public TransferInitiationHeaderViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * The view comes from buildView, so a layout resource request fails with
   * UnsupportedOperationException; getDefaultLayout below does the same.
   */
  @Override
  public TransferInitiationHeaderViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TransferInitiationHeaderViewModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TransferInitiationHeaderViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TransferInitiationHeaderViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TransferInitiationHeaderViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TransferInitiationHeaderViewModel_ reset() {
    // Listeners, assignment bits and header are cleared before the base reset runs, returning the
    // model to its unset state.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    header = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TransferInitiationHeaderViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    TransferInitiationHeaderViewModel_ that = (TransferInitiationHeaderViewModel_) o;
    // Listeners are compared only by being null or not, so two models with different non-null
    // bound listeners still count as equal.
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
    if (header != null ? !header.equals(that.header) : that.header != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching the presence-only check in equals, so equal models get
    // equal hash codes.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (header != null ? header.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The header's own string comes first, followed by the base model's string.
    return "TransferInitiationHeaderViewModel_{"
        + "header_Header=" + header
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes every span: in a grid of 3 spans this returns 3.
    return totalSpanCount;
  }

  @Override
  public boolean shouldSaveViewState() {
    return true;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      TransferInitiationHeaderView object, int position) {
  }
}
