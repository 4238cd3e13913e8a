/*
 * Describes one ticket-group row for an Epoxy list: it builds a SelectTicketGroupCell in code and
 * pushes an EventTicketGroup and a click callback into it. Each setter records the value and calls
 * onMutation before storing, and returns the model so calls can be chained. On bind the values are
 * copied into the view; when a previous model is supplied, only the values that differ are
 * reapplied. After every bind the optional bound listener runs and then the view's onChanged.
 * equals and hashCode compare the ticket group by value but callbacks and listeners only by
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
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SelectTicketGroupCellModel_ extends EpoxyModel<SelectTicketGroupCell> implements GeneratedModel<SelectTicketGroupCell>, SelectTicketGroupCellModelBuilder {
  private OnModelBoundListener<SelectTicketGroupCellModel_, SelectTicketGroupCell> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SelectTicketGroupCellModel_, SelectTicketGroupCell> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SelectTicketGroupCellModel_, SelectTicketGroupCell> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SelectTicketGroupCellModel_, SelectTicketGroupCell> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is set by ticketGroup(...) and bit 1 by onClick(...); the bits are only cleared by
   * reset().
   */
  private final BitSet assignedAttributes = new BitSet(2);

  private EventTicketGroup ticketGroup;

  /**
   * Receives the EventTicketGroup and returns Unit, so it can be passed from Kotlin as a lambda.
   */
  private Function1<? super EventTicketGroup, Unit> onClick;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SelectTicketGroupCell object, final int position) {

  }

  @Override
  public SelectTicketGroupCell buildView(ViewGroup parent) {
    // The width matches the parent and the height wraps the content; MarginLayoutParams is used so
    // that margins can be applied later.
    SelectTicketGroupCell v = new SelectTicketGroupCell(parent.getContext());
    ViewGroup.LayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    v.setLayoutParams(params);
    return v;
  }

  @Override
  public void bind(SelectTicketGroupCell object) {
    super.bind(object);
    object.setTicketGroup(ticketGroup);
    object.setOnClick(onClick);
  }

  @Override
  public void bind(SelectTicketGroupCell object, EpoxyModel previousModel) {
    // If there is no earlier model of this type to compare against, every value is applied in
    // full.
    if (!(previousModel instanceof SelectTicketGroupCellModel_)) {
      bind(object);
      return;
    }
    SelectTicketGroupCellModel_ that = (SelectTicketGroupCellModel_) previousModel;
    super.bind(object);
    // This is a null-safe inequality check: if both groups are null there is no call, and if only
    // one of them is null the view is updated, setting null when this one is null.
    if (ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null) {
      object.setTicketGroup(ticketGroup);
    }
    // Only a switch between null and non-null reaches the view here, so replacing one non-null
    // callback with another leaves the view holding the earlier callback.
    if ((onClick == null) != (that.onClick == null)) {
      object.setOnClick(onClick);
    }
  }

  @Override
  public void handlePostBind(final SelectTicketGroupCell object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The bound listener runs before onChanged, so the view's refresh happens after the listener
    // has seen the bound view.
    object.onChanged();
  }

  @Override
  public SelectTicketGroupCellModel_ onBind(
      OnModelBoundListener<SelectTicketGroupCellModel_, SelectTicketGroupCell> listener) {
    // onMutation runs before the field is written, so a change to a model that is locked by its
    // controller is reported before any state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SelectTicketGroupCell object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SelectTicketGroupCellModel_ onUnbind(
      OnModelUnboundListener<SelectTicketGroupCellModel_, SelectTicketGroupCell> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SelectTicketGroupCell object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener is notified before the base class handles the new visibility state.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SelectTicketGroupCellModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SelectTicketGroupCellModel_, SelectTicketGroupCell> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SelectTicketGroupCell object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SelectTicketGroupCellModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SelectTicketGroupCellModel_, SelectTicketGroupCell> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SelectTicketGroupCellModel_ ticketGroup(EventTicketGroup ticketGroup) {
    // The bit is recorded even when the value is null, so assigned means "setter called", not
    // "non-null".
    assignedAttributes.set(0);
    onMutation();
    this.ticketGroup = ticketGroup;
    return this;
  }

  public EventTicketGroup ticketGroup() {
    return ticketGroup;
  }

  @Override
  public SelectTicketGroupCellModel_ onClick(Function1<? super EventTicketGroup, Unit> onClick) {
    assignedAttributes.set(1);
    onMutation();
    this.onClick = onClick;
    return this;
  }

  public Function1<? super EventTicketGroup, Unit> onClick() {
    return onClick;
  }

  @Override
  public SelectTicketGroupCellModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SelectTicketGroupCellModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SelectTicketGroupCellModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SelectTicketGroupCellModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SelectTicketGroupCellModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public SelectTicketGroupCellModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SelectTicketGroupCellModel_ layout(int layoutRes) {
    // The view is built in buildView, so a layout resource id cannot be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SelectTicketGroupCellModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public SelectTicketGroupCellModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SelectTicketGroupCellModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SelectTicketGroupCellModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The cell always fills the whole row of a grid, for example all 3 spans when totalSpanCount
    // is 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    // There is no layout resource to fall back on, because the view is only built by buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public SelectTicketGroupCellModel_ reset() {
    // Every listener, both attributes and the assignment bits are cleared before super.reset(),
    // which leaves the model as if newly made.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    ticketGroup = null;
    onClick = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SelectTicketGroupCellModel_)) return false;
    if (!super.equals(o)) return false;
    SelectTicketGroupCellModel_ that = (SelectTicketGroupCellModel_) o;
    // Listeners are compared only by whether they are present, so two models with different
    // non-null listeners count as equal.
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
    // Only the ticket group is compared with equals; when it differs, the diffing bind also
    // reapplies it.
    if (ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null) {
      return false;
    }
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The hash mirrors equals: each listener adds 1 or 0 for presence. For example, a model with
    // nothing set gives super.hashCode() multiplied by 31 six times.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (ticketGroup != null ? ticketGroup.hashCode() : 0);
    // onClick adds only 1 or 0, consistent with equals comparing its presence and not its
    // identity.
    result = 31 * result + (onClick == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Only the ticket group is printed; callbacks are left out, and the base model's own text
    // follows.
    return "SelectTicketGroupCellModel_{" +
        "ticketGroup_EventTicketGroup=" + ticketGroup +
        "}" + super.toString();
  }
}
