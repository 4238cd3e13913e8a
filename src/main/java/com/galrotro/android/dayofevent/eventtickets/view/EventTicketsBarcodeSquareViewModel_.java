/*
 * Describes one full-width row in a list of event tickets. It holds the ticket, its group, a
 * display mode, colors, a list of child models, an only-item flag and two click callbacks, and
 * pushes them into a view that is built in code. Each setter stores its value and returns the
 * model so calls can be chained. The one-argument bind copies every value to the view, while the
 * two-argument bind copies only the values that differ from the previous model. Listeners are
 * compared and hashed only by whether they are null, and reset returns every field to its starting
 * state.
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
import com.galrotro.android.dayofevent.api.model.core.Colors;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Each instance is one row, and Epoxy's diffing relies on equals and hashCode below to decide
 * whether the row changed. A new field therefore has to be added to equals, hashCode, both bind
 * methods and reset.
 */
public class EventTicketsBarcodeSquareViewModel_ extends EpoxyModel<EventTicketsBarcodeSquareView> implements GeneratedModel<EventTicketsBarcodeSquareView>, EventTicketsBarcodeSquareViewModelBuilder {
  /**
   * These are optional callbacks, run from handlePostBind, unbind and the two visibility hooks.
   * Each is null until its setter is called, and reset sets it back to null.
   */
  private OnModelBoundListener<EventTicketsBarcodeSquareViewModel_, EventTicketsBarcodeSquareView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EventTicketsBarcodeSquareViewModel_, EventTicketsBarcodeSquareView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<EventTicketsBarcodeSquareViewModel_, EventTicketsBarcodeSquareView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<EventTicketsBarcodeSquareViewModel_, EventTicketsBarcodeSquareView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Marks which attribute setters have run, one bit per attribute: ticket 0, ticketGroup 1,
   * displayMode 2, colors 4, data 5, icon listener 6 and card listener 7. onlyItem has no bit. The
   * size 8 is only an initial capacity.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(8);

  private EventTicket ticket_EventTicket;

  private EventTicketGroup ticketGroup_EventTicketGroup;

  private EventTicketGroup.DisplayMode displayMode_DisplayMode;

  /**
   * This is a primitive, so it starts false in the constructor and in reset, while the object
   * fields start null.
   */
  private boolean onlyItem_Boolean;

  private Colors colors_Colors;

  private List<? extends EpoxyModel<?>> data_List;

  /**
   * Callbacks that receive the ticket and its group. Only whether they are null counts in equals,
   * hashCode and the diffing bind.
   */
  private Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketIconClickListener_Function2;

  private Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketCardClickListener_Function2;

  public EventTicketsBarcodeSquareViewModel_() {
    super();
    onlyItem_Boolean = false;
  }

  @Override
  public EventTicketsBarcodeSquareView buildView(ViewGroup parent) {
    EventTicketsBarcodeSquareView view = new EventTicketsBarcodeSquareView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(EventTicketsBarcodeSquareView object) {
    super.bind(object);
    object.setDisplayMode(displayMode_DisplayMode);
    object.setData(data_List);
    object.setTicketGroup(ticketGroup_EventTicketGroup);
    object.setOnlyItem(onlyItem_Boolean);
    object.setTicketCardClickListener(ticketCardClickListener_Function2);
    object.setColors(colors_Colors);
    object.setTicketIconClickListener(ticketIconClickListener_Function2);
    object.setTicket(ticket_EventTicket);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(EventTicketsBarcodeSquareView object, EpoxyModel previousModel) {
    // A null previous model, or one of another class, gives nothing to compare against, so this
    // falls back to the full bind.
    if (!(previousModel instanceof EventTicketsBarcodeSquareViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsBarcodeSquareViewModel_ that = (EventTicketsBarcodeSquareViewModel_) previousModel;
    super.bind(object);
    if ((displayMode_DisplayMode != null ? !displayMode_DisplayMode.equals(that.displayMode_DisplayMode) : that.displayMode_DisplayMode != null)) {
      object.setDisplayMode(displayMode_DisplayMode);
    }
    if ((data_List != null ? !data_List.equals(that.data_List) : that.data_List != null)) {
      object.setData(data_List);
    }
    if ((ticketGroup_EventTicketGroup != null ? !ticketGroup_EventTicketGroup.equals(that.ticketGroup_EventTicketGroup) : that.ticketGroup_EventTicketGroup != null)) {
      object.setTicketGroup(ticketGroup_EventTicketGroup);
    }
    if (onlyItem_Boolean != that.onlyItem_Boolean) {
      object.setOnlyItem(onlyItem_Boolean);
    }
    // Listeners are compared by nullness only. Replacing one non-null callback with another
    // non-null callback does not call the setter, so the view keeps the callback it already had.
    if ((ticketCardClickListener_Function2 == null) != (that.ticketCardClickListener_Function2 == null)) {
      object.setTicketCardClickListener(ticketCardClickListener_Function2);
    }
    if ((colors_Colors != null ? !colors_Colors.equals(that.colors_Colors) : that.colors_Colors != null)) {
      object.setColors(colors_Colors);
    }
    if ((ticketIconClickListener_Function2 == null) != (that.ticketIconClickListener_Function2 == null)) {
      object.setTicketIconClickListener(ticketIconClickListener_Function2);
    }
    if ((ticket_EventTicket != null ? !ticket_EventTicket.equals(that.ticket_EventTicket) : that.ticket_EventTicket != null)) {
      object.setTicket(ticket_EventTicket);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventTicketsBarcodeSquareView object,
      final int position) {
  }

  @Override
  public void handlePostBind(final EventTicketsBarcodeSquareView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  /**
   * Storing a listener changes equality, because equals and hashCode count whether it is null. The
   * same holds for the other listener setters.
   */
  public EventTicketsBarcodeSquareViewModel_ onBind(
      OnModelBoundListener<EventTicketsBarcodeSquareViewModel_, EventTicketsBarcodeSquareView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventTicketsBarcodeSquareView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public EventTicketsBarcodeSquareViewModel_ onUnbind(
      OnModelUnboundListener<EventTicketsBarcodeSquareViewModel_, EventTicketsBarcodeSquareView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EventTicketsBarcodeSquareView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public EventTicketsBarcodeSquareViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsBarcodeSquareViewModel_, EventTicketsBarcodeSquareView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EventTicketsBarcodeSquareView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public EventTicketsBarcodeSquareViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsBarcodeSquareViewModel_, EventTicketsBarcodeSquareView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public EventTicketsBarcodeSquareViewModel_ ticket(EventTicket ticket) {
    // Each attribute setter marks its bit, calls onMutation so the base model can check the change
    // before the field is written, and then returns this for chaining.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.ticket_EventTicket = ticket;
    return this;
  }

  public EventTicket ticket() {
    return ticket_EventTicket;
  }

  public EventTicketsBarcodeSquareViewModel_ ticketGroup(EventTicketGroup ticketGroup) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.ticketGroup_EventTicketGroup = ticketGroup;
    return this;
  }

  public EventTicketGroup ticketGroup() {
    return ticketGroup_EventTicketGroup;
  }

  public EventTicketsBarcodeSquareViewModel_ displayMode(EventTicketGroup.DisplayMode displayMode) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.displayMode_DisplayMode = displayMode;
    return this;
  }

  public EventTicketGroup.DisplayMode displayMode() {
    return displayMode_DisplayMode;
  }

  public EventTicketsBarcodeSquareViewModel_ onlyItem(boolean onlyItem) {
    // Unlike the other attribute setters, this one marks no bit.
    onMutation();
    this.onlyItem_Boolean = onlyItem;
    return this;
  }

  public boolean onlyItem() {
    return onlyItem_Boolean;
  }

  public EventTicketsBarcodeSquareViewModel_ colors(Colors colors) {
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.colors_Colors = colors;
    return this;
  }

  public Colors colors() {
    return colors_Colors;
  }

  /**
   * The list is kept by reference. equals and the diffing bind compare it with List.equals,
   * element by element.
   */
  public EventTicketsBarcodeSquareViewModel_ data(List<? extends EpoxyModel<?>> data) {
    assignedAttributes_epoxyGeneratedModel.set(5);
    onMutation();
    this.data_List = data;
    return this;
  }

  public List<? extends EpoxyModel<?>> data() {
    return data_List;
  }

  public EventTicketsBarcodeSquareViewModel_ ticketIconClickListener(
      Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketIconClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(6);
    onMutation();
    this.ticketIconClickListener_Function2 = ticketIconClickListener;
    return this;
  }

  public Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketIconClickListener() {
    return ticketIconClickListener_Function2;
  }

  public EventTicketsBarcodeSquareViewModel_ ticketCardClickListener(
      Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketCardClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(7);
    onMutation();
    this.ticketCardClickListener_Function2 = ticketCardClickListener;
    return this;
  }

  public Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketCardClickListener() {
    return ticketCardClickListener_Function2;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EventTicketsBarcodeSquareViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    ticket_EventTicket = null;
    ticketGroup_EventTicketGroup = null;
    displayMode_DisplayMode = null;
    onlyItem_Boolean = false;
    colors_Colors = null;
    data_List = null;
    ticketIconClickListener_Function2 = null;
    ticketCardClickListener_Function2 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EventTicketsBarcodeSquareViewModel_)) return false;
    if (!super.equals(o)) return false;
    EventTicketsBarcodeSquareViewModel_ that = (EventTicketsBarcodeSquareViewModel_) o;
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
    if ((ticket_EventTicket != null ? !ticket_EventTicket.equals(that.ticket_EventTicket) : that.ticket_EventTicket != null)) {
      return false;
    }
    if ((ticketGroup_EventTicketGroup != null ? !ticketGroup_EventTicketGroup.equals(that.ticketGroup_EventTicketGroup) : that.ticketGroup_EventTicketGroup != null)) {
      return false;
    }
    if ((displayMode_DisplayMode != null ? !displayMode_DisplayMode.equals(that.displayMode_DisplayMode) : that.displayMode_DisplayMode != null)) {
      return false;
    }
    if (onlyItem_Boolean != that.onlyItem_Boolean) {
      return false;
    }
    if ((colors_Colors != null ? !colors_Colors.equals(that.colors_Colors) : that.colors_Colors != null)) {
      return false;
    }
    if ((data_List != null ? !data_List.equals(that.data_List) : that.data_List != null)) {
      return false;
    }
    if ((ticketIconClickListener_Function2 == null) != (that.ticketIconClickListener_Function2 == null)) {
      return false;
    }
    if ((ticketCardClickListener_Function2 == null) != (that.ticketCardClickListener_Function2 == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals so that equal models hash alike. Each listener adds 1 when set and 0 when
    // null, and each value adds its own hash, with the running total multiplied by 31 at every
    // step. Int overflow simply wraps around.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (ticket_EventTicket != null ? ticket_EventTicket.hashCode() : 0);
    result = 31 * result + (ticketGroup_EventTicketGroup != null ? ticketGroup_EventTicketGroup.hashCode() : 0);
    result = 31 * result + (displayMode_DisplayMode != null ? displayMode_DisplayMode.hashCode() : 0);
    result = 31 * result + (onlyItem_Boolean ? 1 : 0);
    result = 31 * result + (colors_Colors != null ? colors_Colors.hashCode() : 0);
    result = 31 * result + (data_List != null ? data_List.hashCode() : 0);
    result = 31 * result + (ticketIconClickListener_Function2 != null ? 1 : 0);
    result = 31 * result + (ticketCardClickListener_Function2 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the value fields, leaving out the listeners, and then appends the base model's
    // string.
    return "EventTicketsBarcodeSquareViewModel_{" +
        "ticket_EventTicket=" + ticket_EventTicket +
        ", ticketGroup_EventTicketGroup=" + ticketGroup_EventTicketGroup +
        ", displayMode_DisplayMode=" + displayMode_DisplayMode +
        ", onlyItem_Boolean=" + onlyItem_Boolean +
        ", colors_Colors=" + colors_Colors +
        ", data_List=" + data_List +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
