/*
 * Describes one full-width row of an Epoxy list that shows an EventTicketsListingTransferView
 * holding a ListingTransferData, an onlyItem flag, a listener and a ListingTransferViewState.
 * Callers set these through chainable setters, each of which calls onMutation before writing its
 * field. Epoxy then creates the view in code, and bind pushes the four values into it: all of them
 * at once, or, when given a previous model of this class, only those that differ. After binding,
 * handlePostBind notifies the optional bound listener and then calls onChanged on the view. equals
 * and hashCode use the same fields and compare listeners only by whether they are set.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData;

import java.util.BitSet;

public class EventTicketsListingTransferViewModel_ extends EpoxyModel<EventTicketsListingTransferView> implements GeneratedModel<EventTicketsListingTransferView>, EventTicketsListingTransferViewModelBuilder {
  private OnModelBoundListener<EventTicketsListingTransferViewModel_, EventTicketsListingTransferView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventTicketsListingTransferViewModel_, EventTicketsListingTransferView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EventTicketsListingTransferViewModel_, EventTicketsListingTransferView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EventTicketsListingTransferViewModel_, EventTicketsListingTransferView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * The data, listener and state setters set bits 0, 2 and 3; the onlyItem setter sets none, and
   * reset clears every bit.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);
  private ListingTransferData data;
  private boolean onlyItem;
  private EventTicketsListingTransferView.Listener listener;
  private ListingTransferViewState state;


  public EventTicketsListingTransferViewModel_() {
    super();
    // The same default that reset restores, so a new model and a reset one agree.
    this.onlyItem = false;
  }

  @Override
  public EventTicketsListingTransferView buildView(ViewGroup parent) {
    EventTicketsListingTransferView view = new EventTicketsListingTransferView(parent.getContext());
    // Rows fill the parent's width and take their height from their content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(EventTicketsListingTransferView object) {
    // Every value is pushed, nulls included, so a recycled view does not keep values from an
    // earlier row.
    super.bind(object);
    object.setData(data);
    object.setOnlyItem(onlyItem);
    object.setListener(listener);
    object.setState(state);
  }

  @Override
  public void bind(EventTicketsListingTransferView object, EpoxyModel previousModel) {
    // With no previous model of this class there is nothing to compare against, so the full bind
    // is used instead.
    if (!(previousModel instanceof EventTicketsListingTransferViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsListingTransferViewModel_ that = (EventTicketsListingTransferViewModel_) previousModel;
    super.bind(object);
    // Null-safe comparison: data is pushed when it goes from null to non-null, from non-null to
    // null, or between two unequal values.
    if (data != null ? !data.equals(that.data) : that.data != null) {
      object.setData(data);
    }
    if (onlyItem != that.onlyItem) {
      object.setOnlyItem(onlyItem);
    }
    // Listeners are compared only by whether they are set, so a different non-null listener does
    // not trigger setListener here.
    if ((listener == null) != (that.listener == null)) {
      object.setListener(listener);
    }
    if (state != null ? !state.equals(that.state) : that.state != null) {
      object.setState(state);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventTicketsListingTransferView object, int position) {
  }

  @Override
  public void handlePostBind(final EventTicketsListingTransferView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // onChanged runs after bind has applied every setter and after the bound listener, so the view
    // reacts to a complete set of values.
    object.onChanged();
  }

  @Override
  public EventTicketsListingTransferViewModel_ onBind(
      OnModelBoundListener<EventTicketsListingTransferViewModel_, EventTicketsListingTransferView> onModelBoundListener) {
    // onMutation lets EpoxyModel check that the model may still be changed before the field is
    // written.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(EventTicketsListingTransferView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EventTicketsListingTransferViewModel_ onUnbind(
      OnModelUnboundListener<EventTicketsListingTransferViewModel_, EventTicketsListingTransferView> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EventTicketsListingTransferView view) {
    // The registered listener is told about the change before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public EventTicketsListingTransferViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsListingTransferViewModel_, EventTicketsListingTransferView> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleTop, int visibleBottom, EventTicketsListingTransferView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, view);
  }

  @Override
  public EventTicketsListingTransferViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsListingTransferViewModel_, EventTicketsListingTransferView> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public EventTicketsListingTransferViewModel_ data(ListingTransferData data) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    // The bit is set before onMutation runs, so it is recorded even if that check throws.
    onMutation();
    this.data = data;
    return this;
  }

  public ListingTransferData data() {
    return data;
  }

  @Override
  public EventTicketsListingTransferViewModel_ onlyItem(boolean onlyItem) {
    // Unlike the other setters, this one records no bit in the attribute set.
    onMutation();
    this.onlyItem = onlyItem;
    return this;
  }

  public boolean onlyItem() {
    return onlyItem;
  }

  @Override
  public EventTicketsListingTransferViewModel_ listener(
      EventTicketsListingTransferView.Listener listener) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.listener = listener;
    return this;
  }

  public EventTicketsListingTransferView.Listener listener() {
    return listener;
  }

  @Override
  public EventTicketsListingTransferViewModel_ state(ListingTransferViewState state) {
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.state = state;
    return this;
  }

  public ListingTransferViewState state() {
    return state;
  }

  @Override
  public EventTicketsListingTransferViewModel_ id(long id) {
    // Each id overload passes through to EpoxyModel and returns this class, so a chain keeps the
    // concrete type.
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsListingTransferViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventTicketsListingTransferViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventTicketsListingTransferViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsListingTransferViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EventTicketsListingTransferViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventTicketsListingTransferViewModel_ layout(int layoutRes) {
    // The view is built in buildView, so a layout resource cannot be used, and this call always
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventTicketsListingTransferViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EventTicketsListingTransferViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventTicketsListingTransferViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventTicketsListingTransferViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EventTicketsListingTransferViewModel_ reset() {
    // Every field returns to its constructor state (listeners, data and state null, bits cleared,
    // onlyItem false) before the base reset runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data = null;
    this.onlyItem = false;
    listener = null;
    state = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EventTicketsListingTransferViewModel_)) return false;
    if (!super.equals(o)) return false;
    EventTicketsListingTransferViewModel_ that = (EventTicketsListingTransferViewModel_) o;
    // Each listener pair counts as equal when both are null or both are set; the listener objects
    // themselves are never compared.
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
    if (data != null ? !data.equals(that.data) : that.data != null) {
      return false;
    }
    if (onlyItem != that.onlyItem) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    if (state != null ? !state.equals(that.state) : that.state != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Matches equals: each set listener adds 1 instead of its own hash, so two models with
    // different non-null listeners still hash alike. For example, the onlyItem step turns a
    // running value r into 31 * r + 1 when the flag is true and into 31 * r when it is false.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (onlyItem ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (state != null ? state.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The base class's description is appended after the field values.
    return "EventTicketsListingTransferViewModel_{" +
        "data_ListingTransferData=" + data +
        ", onlyItem_Boolean=" + onlyItem +
        ", listener_Listener=" + listener +
        ", state_ListingTransferViewState=" + state +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always spans the full width: in a 3-span grid this returns 3 at every position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
