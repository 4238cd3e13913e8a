/*
 * Describes one full-width Epoxy list row that shows a SelectTicketMultiCell and carries two
 * attributes, a multiUrl string and an onClick callback, which reach the view only when it is
 * bound. Callers chain the setters (the id overloads, multiUrl, onClick and the listener methods),
 * and each listener and attribute setter calls onMutation before writing. Epoxy then calls
 * buildView to create the view in code, bind to push both attributes, and handlePostBind to notify
 * the bound listener and call the view's onChanged. The diff bind, equals and hashCode all compare
 * the URL by value and callbacks only by whether they are null, so they agree on what counts as a
 * change.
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
public class SelectTicketMultiCellModel_ extends EpoxyModel<SelectTicketMultiCell> implements GeneratedModel<SelectTicketMultiCell>, SelectTicketMultiCellModelBuilder {
  private OnModelBoundListener<SelectTicketMultiCellModel_, SelectTicketMultiCell> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SelectTicketMultiCellModel_, SelectTicketMultiCell> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SelectTicketMultiCellModel_, SelectTicketMultiCell> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SelectTicketMultiCellModel_, SelectTicketMultiCell> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks multiUrl as assigned and bit 1 marks onClick; the bits are set by the setters and
   * cleared by reset.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private String multiUrl_String;
  private Function1<? super String, Unit> onClick_Function1;

  @Override
  public SelectTicketMultiCell buildView(ViewGroup parent) {
    // The view is constructed from the parent's context rather than inflated, which is why layout
    // and getDefaultLayout throw.
    SelectTicketMultiCell v = new SelectTicketMultiCell(parent.getContext());
    // The row fills the parent's width and takes only the height its content needs.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SelectTicketMultiCell data,
      final int position) {
  }

  @Override
  public void bind(SelectTicketMultiCell object) {
    // The base bind runs first, then both attributes are pushed unconditionally, including nulls.
    super.bind(object);
    object.setMultiUrl(multiUrl_String);
    object.setOnClick(onClick_Function1);
  }

  @Override
  public void bind(SelectTicketMultiCell object, EpoxyModel previousModel) {
    // A previous model of any other type gives no basis for comparison, so the full bind is used
    // instead.
    if (!(previousModel instanceof SelectTicketMultiCellModel_)) {
      bind(object);
      return;
    }
    SelectTicketMultiCellModel_ that = (SelectTicketMultiCellModel_) previousModel;
    super.bind(object);
    // Null-safe comparison: if the previous URL was "a" and this one is null, the second branch is
    // true and setMultiUrl(null) still runs.
    if ((multiUrl_String != null ? !multiUrl_String.equals(that.multiUrl_String) : that.multiUrl_String != null)) {
      object.setMultiUrl(multiUrl_String);
    }
    // Callbacks are compared by presence only: the setter runs when exactly one side is null,
    // while two non-null callbacks count as unchanged and no setter runs.
    if ((onClick_Function1 == null) != (that.onClick_Function1 == null)) {
      object.setOnClick(onClick_Function1);
    }
  }

  @Override
  public void handlePostBind(final SelectTicketMultiCell object, int position) {
    // The bound listener sees the view after both attributes are set and before onChanged is
    // called on it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public SelectTicketMultiCellModel_ onBind(
      OnModelBoundListener<SelectTicketMultiCellModel_, SelectTicketMultiCell> listener) {
    // onMutation runs before the field is written, as in every listener and attribute setter here,
    // so the Epoxy base class can check the change first.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SelectTicketMultiCell object) {
    // The base unbind runs before the unbind listener is notified, the reverse of the visibility
    // handlers below.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SelectTicketMultiCellModel_ onUnbind(
      OnModelUnboundListener<SelectTicketMultiCellModel_, SelectTicketMultiCell> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, SelectTicketMultiCell object) {
    // The registered listener is notified before the base class handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SelectTicketMultiCellModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SelectTicketMultiCellModel_, SelectTicketMultiCell> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SelectTicketMultiCell object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SelectTicketMultiCellModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SelectTicketMultiCellModel_, SelectTicketMultiCell> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SelectTicketMultiCellModel_ multiUrl(String multiUrl) {
    // Null is accepted; it still marks the attribute as assigned and clears the URL on the next
    // bind.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.multiUrl_String = multiUrl;
    return this;
  }

  public String multiUrl() {
    return multiUrl_String;
  }

  @Override
  public SelectTicketMultiCellModel_ onClick(Function1<? super String, Unit> onClick) {
    // The callback receives a String when invoked; whether the view passes it the URL is decided
    // by SelectTicketMultiCell.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onClick_Function1 = onClick;
    return this;
  }

  public Function1<? super String, Unit> onClick() {
    return onClick_Function1;
  }

  /**
   * Each id overload delegates to the base model and returns this model's own type so chained
   * calls can continue on it.
   */
  @Override
  public SelectTicketMultiCellModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SelectTicketMultiCellModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SelectTicketMultiCellModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SelectTicketMultiCellModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SelectTicketMultiCellModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public SelectTicketMultiCellModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SelectTicketMultiCellModel_ layout(int layoutRes) {
    // Always throws, because the view comes from buildView and no layout resource exists for it.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public SelectTicketMultiCellModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SelectTicketMultiCellModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SelectTicketMultiCellModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SelectTicketMultiCellModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType(
      ) {
    // Every instance reports the same view type, 0.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span, so the row spans a whole grid line: with 3 total spans it returns 3.
    return totalSpanCount;
  }

  @Override
  public SelectTicketMultiCellModel_ reset() {
    // All four listeners, the assigned bits and both attributes are cleared before the base class
    // resets its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    multiUrl_String = null;
    onClick_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SelectTicketMultiCellModel_)) return false;
    // The base comparison runs before any field of this class is checked.
    if (!super.equals(o)) return false;
    SelectTicketMultiCellModel_ that = (SelectTicketMultiCellModel_) o;
    // Each listener counts only by whether it is set, so two models holding different bound
    // listeners still compare equal.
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
    // The same null-safe URL comparison as the diff bind, so a model equal here would push no new
    // URL there.
    if (multiUrl_String != null ? !multiUrl_String.equals(that.multiUrl_String) : that.multiUrl_String != null) {
      return false;
    }
    if ((onClick_Function1 == null) != (that.onClick_Function1 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each presence check adds 1 or 0, matching equals: models with different non-null callbacks
    // still hash the same.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (multiUrl_String != null ? multiUrl_String.hashCode() : 0);
    result = 31 * result + (onClick_Function1 == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Only the URL is printed; the callbacks and listeners are left out, and the base class string
    // follows.
    return "SelectTicketMultiCellModel_{"
        + "multiUrl_String=" + multiUrl_String
        + "}"
        + super.toString();
  }
}
