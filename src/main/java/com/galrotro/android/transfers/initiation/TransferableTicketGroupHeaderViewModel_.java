/*
 * Epoxy model that creates a TransferableTicketGroupHeaderView in code, pushes ticketGroup into it
 * on bind and calls setData after every bind. During diffing, equals and hashCode compare
 * ticketGroup and only whether each listener is set. When the previous model is of this class,
 * bind(view, previousModel) calls setTicketGroup again only if ticketGroup differs. Every setter
 * calls onMutation before it writes, so Epoxy can reject changes to a model it already holds. Both
 * layout-resource paths throw, since the view has no layout file.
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
import com.galrotro.domain.common.model.tickets.TicketGroup;

import java.util.BitSet;

/**
 * Epoxy model for a TransferableTicketGroupHeaderView built in code, with one attribute, ticketGroup, and
 * four optional lifecycle listeners.
 */
public class TransferableTicketGroupHeaderViewModel_ extends EpoxyModel<TransferableTicketGroupHeaderView> implements GeneratedModel<TransferableTicketGroupHeaderView>, TransferableTicketGroupHeaderViewModelBuilder {
  /**
   * Set through onBind and called from handlePostBind with the adapter position; equals only
   * checks whether it is set.
   */
  private OnModelBoundListener<TransferableTicketGroupHeaderViewModel_, TransferableTicketGroupHeaderView> onModelBoundListener;

  /**
   * Called from unbind, after the base class has unbound the view.
   */
  private OnModelUnboundListener<TransferableTicketGroupHeaderViewModel_, TransferableTicketGroupHeaderView> onModelUnboundListener;

  /**
   * Called before the base class handles a visibility-state change.
   */
  private OnModelVisibilityStateChangedListener<TransferableTicketGroupHeaderViewModel_, TransferableTicketGroupHeaderView> onModelVisibilityStateChangedListener;

  /**
   * Called with the visible percentages and pixel sizes before the base class sees them.
   */
  private OnModelVisibilityChangedListener<TransferableTicketGroupHeaderViewModel_, TransferableTicketGroupHeaderView> onModelVisibilityChangedListener;

  /**
   * One bit per attribute; bit 0 records that ticketGroup was set, and reset clears it.
   */
  private final BitSet assignedAttributes = new BitSet(1);

  /**
   * Written into the view by setTicketGroup and compared with equals both in equals and in the
   * diffing bind.
   */
  private TicketGroup ticketGroup;

  @Override
  public TransferableTicketGroupHeaderView buildView(ViewGroup parent) {
    // The parent is used only for its context; the new view is not added to it here.
    TransferableTicketGroupHeaderView v = new TransferableTicketGroupHeaderView(parent.getContext());
    // Full width and wrapped height, so the ticketGroup spans the row and sizes to its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(TransferableTicketGroupHeaderView object) {
    // Full bind with no comparison: the base bind runs first, then ticketGroup is always set.
    super.bind(object);
    object.setTicketGroup(ticketGroup);
  }

  @Override
  public void bind(TransferableTicketGroupHeaderView object, EpoxyModel previousModel) {
    // A previous model of another class cannot be compared field by field, so this falls back to
    // the full bind.
    if (!(previousModel instanceof TransferableTicketGroupHeaderViewModel_)) {
      bind(object);
      return;
    }
    TransferableTicketGroupHeaderViewModel_ that = (TransferableTicketGroupHeaderViewModel_) previousModel;
    // The base bind runs here too, so the diffing path does the same base work as the full bind.
    super.bind(object);
    // Null-safe comparison: setTicketGroup runs only when the ticketGroup changed, including a change to or
    // from null.
    if (ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null) {
      object.setTicketGroup(ticketGroup);
    }
  }

  @Override
  public void handlePostBind(final TransferableTicketGroupHeaderView object, int position) {
    // The bound listener sees the view after ticketGroup has already been set.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    // setData runs after the bound listener and after every bind, even when bind(object,
    // previousModel) skipped setHeader because the ticketGroup was unchanged.
    object.setData();
  }

  @Override
  public TransferableTicketGroupHeaderViewModel_ onBind(
      OnModelBoundListener<TransferableTicketGroupHeaderViewModel_, TransferableTicketGroupHeaderView> listener
      ) {
    // Called before the field changes, so a model that may no longer be changed fails before it is
    // altered.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(TransferableTicketGroupHeaderView object) {
    // The base unbind runs before the listener is told.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public TransferableTicketGroupHeaderViewModel_ onUnbind(
      OnModelUnboundListener<TransferableTicketGroupHeaderViewModel_, TransferableTicketGroupHeaderView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TransferableTicketGroupHeaderView object) {
    // The listener is told before the base class records the new state.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TransferableTicketGroupHeaderViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TransferableTicketGroupHeaderViewModel_, TransferableTicketGroupHeaderView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TransferableTicketGroupHeaderView object) {
    // The listener gets its numbers before the base class does.
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TransferableTicketGroupHeaderViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TransferableTicketGroupHeaderViewModel_, TransferableTicketGroupHeaderView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public TransferableTicketGroupHeaderViewModel_ ticketGroup(TicketGroup ticketGroup) {
    // Marks ticketGroup as assigned even when the value is null.
    assignedAttributes.set(0);
    // Called after the assigned bit is set but before the value is stored.
    onMutation();
    this.ticketGroup = ticketGroup;
    return this;
  }

  /**
   * Plain read: it neither marks the attribute as assigned nor calls onMutation.
   */
  public TicketGroup ticketGroup() {
    return ticketGroup;
  }

  @Override
  public TransferableTicketGroupHeaderViewModel_ id(long id) {
    // Each id overload defers to EpoxyModel and only narrows the return type, so chaining keeps
    // this model's own setters.
    super.id(id);
    return this;
  }

  @Override
  public TransferableTicketGroupHeaderViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TransferableTicketGroupHeaderViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TransferableTicketGroupHeaderViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TransferableTicketGroupHeaderViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public TransferableTicketGroupHeaderViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TransferableTicketGroupHeaderViewModel_ layout(int layoutRes) {
    // This view is built in code, so any attempt to give it a layout resource throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TransferableTicketGroupHeaderViewModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TransferableTicketGroupHeaderViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TransferableTicketGroupHeaderViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TransferableTicketGroupHeaderViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Epoxy is never given a layout id for this model; asking for one throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns the model to its unset state: listeners, the assigned bit and ticketGroup are cleared
   * before the base class resets.
   */
  @Override
  public TransferableTicketGroupHeaderViewModel_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    ticketGroup = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TransferableTicketGroupHeaderViewModel_)) {
      return false;
    }
    // Base equality comes first and covers the fields EpoxyModel keeps, such as the id.
    if (!super.equals(o)) {
      return false;
    }

    TransferableTicketGroupHeaderViewModel_ that = (TransferableTicketGroupHeaderViewModel_) o;
    // Listeners are compared only on whether they are set, so two models holding different
    // non-null listeners are equal, and swapping one listener for another does not count as a
    // change.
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
    // Null-safe: two null ticketGroups are equal, while a null and a non-null one are not.
    if (ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 if set and 0 if not. With a base hash h, all four
    // listeners set and a null ticketGroup, the result is ((((h*31+1)*31+1)*31+1)*31+1)*31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (ticketGroup != null ? ticketGroup.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only ticketGroup is printed here; the base fields follow after the closing brace.
    return "TransferableTicketGroupHeaderViewModel_{"
        + "ticketGroup_TicketGroup=" + ticketGroup
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes every span, so in a grid of 3 the ticketGroup fills the whole row.
    return totalSpanCount;
  }

  /**
   * Epoxy saves and restores this view's state by model id, so the id has to stay stable between
   * updates.
   */
  @Override
  public boolean shouldSaveViewState() {
    return true;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Nothing is checked before binding; all the bind work happens in bind and handlePostBind.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      TransferableTicketGroupHeaderView object, int position) {
  }
}
