/*
 * Epoxy model that builds a ViewPdfCell in code and gives it an EventTicketGroup and a click
 * callback. Each chained setter marks the attribute in a BitSet, reports the change through
 * onMutation(), and stores the value. bind() pushes both values onto the view. The two-argument
 * bind() compares against the previous model and re-applies only what differs. After any bind,
 * handlePostBind() runs the optional bound listener and then the view's onChanged(). equals() and
 * hashCode() compare the ticket group by value, but callbacks and listeners only by whether they
 * are set.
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

/**
 * Generated file. Do not modify!
 */
public class ViewPdfCellModel_ extends EpoxyModel<ViewPdfCell> implements GeneratedModel<ViewPdfCell>, ViewPdfCellModelBuilder {
  /**
   * Run from handlePostBind() once the attributes are on the view; set through onBind().
   */
  private OnModelBoundListener<ViewPdfCellModel_, ViewPdfCell> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ViewPdfCellModel_, ViewPdfCell> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Both visibility listeners run before the base class handles the event, and equals() counts
   * them only by whether they are set.
   */
  private OnModelVisibilityStateChangedListener<ViewPdfCellModel_, ViewPdfCell> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ViewPdfCellModel_, ViewPdfCell> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is set by ticketGroup() and bit 1 by onClick(), even when the value given is null;
   * reset() clears both.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * Compared with equals() both when diffing against a previous model and in this model's
   * equals(), so EventTicketGroup's own equality decides whether the view is updated.
   */
  private EventTicketGroup ticketGroup_EventTicketGroup;

  private Function1<? super EventTicketGroup, Unit> onClick_Function1;

  /**
   * There is nothing to prepare before binding, so the pre-bind hook is left empty.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewPdfCell viewToBind,
      final int position) {
  }

  @Override
  public ViewPdfCell buildView(final ViewGroup parent) {
    // The view is created in code rather than inflated, filling the parent's width and taking the
    // height of its content.
    ViewPdfCell v = new ViewPdfCell(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Full bind, used on first display or when the previous model is of another class: both
   * attributes are set without any comparison.
   */
  @Override
  public void bind(final ViewPdfCell viewToBind) {
    super.bind(viewToBind);
    viewToBind.setTicketGroup(ticketGroup_EventTicketGroup);
    viewToBind.setOnClick(onClick_Function1);
  }

  @Override
  public void bind(final ViewPdfCell viewToBind, final EpoxyModel previousModel) {
    // A previous model of a different class has no matching fields to diff against, so the full
    // bind is used instead.
    if (!(previousModel instanceof ViewPdfCellModel_)) {
      bind(viewToBind);
      return;
    }
    ViewPdfCellModel_ that = (ViewPdfCellModel_) previousModel;
    super.bind(viewToBind);
    // Null-safe check that rebinds when exactly one side is null or both are set and unequal. For
    // example, null followed by a group calls the setter, while two equal groups skip it.
    if (ticketGroup_EventTicketGroup == null ? that.ticketGroup_EventTicketGroup != null : !ticketGroup_EventTicketGroup.equals(that.ticketGroup_EventTicketGroup)) {
      viewToBind.setTicketGroup(ticketGroup_EventTicketGroup);
    }
    // Only a switch between set and unset re-applies the callback. A different non-null lambda in
    // the new model does not reach the view through this path.
    if ((onClick_Function1 == null) != (that.onClick_Function1 == null)) {
      viewToBind.setOnClick(onClick_Function1);
    }
  }

  @Override
  public void handlePostBind(final ViewPdfCell object, final int position) {
    // The listener runs after the attributes are bound, so it sees the updated view. onChanged()
    // follows on every bind, full or partial.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public ViewPdfCellModel_ onBind(OnModelBoundListener<ViewPdfCellModel_, ViewPdfCell> listener) {
    // onMutation() lets Epoxy's model validation see the change before the listener field is
    // written.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(final ViewPdfCell object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ViewPdfCellModel_ onUnbind(OnModelUnboundListener<ViewPdfCellModel_, ViewPdfCell> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState, final ViewPdfCell view) {
    // The model's listener is told about the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public ViewPdfCellModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ViewPdfCellModel_, ViewPdfCell> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
      final ViewPdfCell view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public ViewPdfCellModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ViewPdfCellModel_, ViewPdfCell> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ViewPdfCellModel_ ticketGroup(EventTicketGroup ticketGroup) {
    // Marks the attribute as assigned before storing it. A null group is accepted and passed to
    // setTicketGroup() unchanged on a full bind.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.ticketGroup_EventTicketGroup = ticketGroup;
    return this;
  }

  public EventTicketGroup ticketGroup() {
    return ticketGroup_EventTicketGroup;
  }

  @Override
  public ViewPdfCellModel_ onClick(Function1<? super EventTicketGroup, Unit> onClick) {
    // Same pattern as ticketGroup(): bit 1 records the assignment whatever value is given.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onClick_Function1 = onClick;
    return this;
  }

  public Function1<? super EventTicketGroup, Unit> onClick() {
    return onClick_Function1;
  }

  /**
   * Each id overload only narrows the return type so that calls can keep chaining on this class.
   */
  @Override
  public ViewPdfCellModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ViewPdfCellModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ViewPdfCellModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ViewPdfCellModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ViewPdfCellModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ViewPdfCellModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  /**
   * Views come from buildView(), so a layout resource has no use here and any call throws.
   */
  @Override
  public ViewPdfCellModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ViewPdfCellModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ViewPdfCellModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ViewPdfCellModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ViewPdfCellModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns the model to its unassigned state by clearing the listeners, both attributes and the
   * assignment bits, then lets the base class reset its own state.
   */
  @Override
  public ViewPdfCellModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.ticketGroup_EventTicketGroup = null;
    this.onClick_Function1 = null;
    super.reset();
    return this;
  }

  /**
   * Epoxy compares models with equals() and hashCode() when it diffs them, so these decide whether
   * a row is rebound.
   */
  @Override
  public boolean equals(final Object o) {
    if (o == this) return true;
    if (!(o instanceof ViewPdfCellModel_)) return false;
    if (!super.equals(o)) return false;
    ViewPdfCellModel_ that = (ViewPdfCellModel_) o;
    // Listeners count only by presence, so replacing one listener with another leaves two models
    // equal.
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
    if (ticketGroup_EventTicketGroup == null ? that.ticketGroup_EventTicketGroup != null : !ticketGroup_EventTicketGroup.equals(that.ticketGroup_EventTicketGroup)) {
      return false;
    }
    if ((onClick_Function1 == null) != (that.onClick_Function1 == null)) {
      return false;
    }
    return true;
  }

  /**
   * Starts from the base hash and folds in each field with a factor of 31; each set listener, and
   * a set onClick, adds 1. Example: base h, no listeners, no group and onClick set gives 31^6·h +
   * 1, with int arithmetic wrapping on overflow.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (ticketGroup_EventTicketGroup != null ? ticketGroup_EventTicketGroup.hashCode() : 0);
    result = 31 * result + (onClick_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ViewPdfCellModel_{" +
        "ticketGroup_EventTicketGroup=" + ticketGroup_EventTicketGroup +
        ", " + "onClick_Function1=" + onClick_Function1 +
        "}" + super.toString();
  }

  /**
   * Always spans the whole row: in a grid of 3 columns, the cell takes all 3.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }
}
