/*
 * Describes one full-width row of a list whose view is built in code and shows a ticket, its
 * ticket group, a display mode, colours, a nested list of models and a click callback. Values are
 * set on the model through chainable setters, and each setter first calls onMutation(). When the
 * row is displayed, bind pushes the values into EventTicketsBarcodeRectangleGateView; a diffing
 * bind re-sends only the values that differ from the previous model. handlePostBind then calls the
 * view's onChanged() once all setters have run. equals and hashCode compare the same fields so
 * that list diffing can tell whether a row changed.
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

public class EventTicketsBarcodeRectangleGateViewModel_ extends EpoxyModel<EventTicketsBarcodeRectangleGateView> implements GeneratedModel<EventTicketsBarcodeRectangleGateView>, EventTicketsBarcodeRectangleGateViewModelBuilder {
  private OnModelBoundListener<EventTicketsBarcodeRectangleGateViewModel_, EventTicketsBarcodeRectangleGateView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventTicketsBarcodeRectangleGateViewModel_, EventTicketsBarcodeRectangleGateView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EventTicketsBarcodeRectangleGateViewModel_, EventTicketsBarcodeRectangleGateView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EventTicketsBarcodeRectangleGateViewModel_, EventTicketsBarcodeRectangleGateView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Records which attributes were given through their setters: ticket sets index 0, ticketGroup 1,
   * displayMode 2, colors 4, data 6 and ticketCardClickListener 7. The onlyItem and
   * brightnessModeEnabled setters leave indexes 3 and 5 untouched; reset() clears every index.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(8);

  private EventTicket ticket;

  private EventTicketGroup ticketGroup;

  private EventTicketGroup.DisplayMode displayMode;

  private boolean onlyItem;

  private Colors colors;

  private boolean brightnessModeEnabled;

  private List<? extends EpoxyModel<?>> data;

  private Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketCardClickListener;

  /**
   * The two booleans start as false, the same values reset() restores, so a new model and a reset
   * model compare equal.
   */
  public EventTicketsBarcodeRectangleGateViewModel_() {
    super();
    onlyItem = false;
    brightnessModeEnabled = false;
  }

  @Override
  public EventTicketsBarcodeRectangleGateView buildView(ViewGroup parent) {
    EventTicketsBarcodeRectangleGateView v = new EventTicketsBarcodeRectangleGateView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final EventTicketsBarcodeRectangleGateView object, final int position) {
  }

  @Override
  public void bind(EventTicketsBarcodeRectangleGateView object) {
    super.bind(object);
    object.setBrightnessModeEnabled(brightnessModeEnabled);
    object.setDisplayMode(displayMode);
    object.setData(data);
    object.setTicketGroup(ticketGroup);
    object.setOnlyItem(onlyItem);
    object.setTicketCardClickListener(ticketCardClickListener);
    object.setColors(colors);
    object.setTicket(ticket);
  }

  @Override
  public void bind(EventTicketsBarcodeRectangleGateView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof EventTicketsBarcodeRectangleGateViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsBarcodeRectangleGateViewModel_ that = (EventTicketsBarcodeRectangleGateViewModel_) previousModel;
    super.bind(object);
    if (brightnessModeEnabled != that.brightnessModeEnabled) {
      object.setBrightnessModeEnabled(brightnessModeEnabled);
    }
    if ((displayMode != null ? !displayMode.equals(that.displayMode) : that.displayMode != null)) {
      object.setDisplayMode(displayMode);
    }
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      object.setData(data);
    }
    if ((ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null)) {
      object.setTicketGroup(ticketGroup);
    }
    if (onlyItem != that.onlyItem) {
      object.setOnlyItem(onlyItem);
    }
    // The listener is compared only by nullness, matching equals(). Swapping one non-null function
    // for another, for example lambda A then lambda B, does not call the setter here, so the view
    // keeps A until a full bind.
    if (((ticketCardClickListener == null) != (that.ticketCardClickListener == null))) {
      object.setTicketCardClickListener(ticketCardClickListener);
    }
    if ((colors != null ? !colors.equals(that.colors) : that.colors != null)) {
      object.setColors(colors);
    }
    if ((ticket != null ? !ticket.equals(that.ticket) : that.ticket != null)) {
      object.setTicket(ticket);
    }
  }

  @Override
  public void handlePostBind(EventTicketsBarcodeRectangleGateView object, int position) {
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ onBind(
      OnModelBoundListener<EventTicketsBarcodeRectangleGateViewModel_, EventTicketsBarcodeRectangleGateView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventTicketsBarcodeRectangleGateView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ onUnbind(
      OnModelUnboundListener<EventTicketsBarcodeRectangleGateViewModel_, EventTicketsBarcodeRectangleGateView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      EventTicketsBarcodeRectangleGateView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsBarcodeRectangleGateViewModel_, EventTicketsBarcodeRectangleGateView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EventTicketsBarcodeRectangleGateView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsBarcodeRectangleGateViewModel_, EventTicketsBarcodeRectangleGateView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ ticket(EventTicket ticket) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.ticket = ticket;
    return this;
  }

  public EventTicket ticket() {
    return ticket;
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ ticketGroup(EventTicketGroup ticketGroup) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.ticketGroup = ticketGroup;
    return this;
  }

  public EventTicketGroup ticketGroup() {
    return ticketGroup;
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ displayMode(
      EventTicketGroup.DisplayMode displayMode) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.displayMode = displayMode;
    return this;
  }

  public EventTicketGroup.DisplayMode displayMode() {
    return displayMode;
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ onlyItem(boolean onlyItem) {
    onMutation();
    this.onlyItem = onlyItem;
    return this;
  }

  public boolean onlyItem() {
    return onlyItem;
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ colors(Colors colors) {
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.colors = colors;
    return this;
  }

  public Colors colors() {
    return colors;
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ brightnessModeEnabled(
      boolean brightnessModeEnabled) {
    onMutation();
    this.brightnessModeEnabled = brightnessModeEnabled;
    return this;
  }

  public boolean brightnessModeEnabled() {
    return brightnessModeEnabled;
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ data(
      List<? extends EpoxyModel<?>> data) {
    assignedAttributes_epoxyGeneratedModel.set(6);
    onMutation();
    this.data = data;
    return this;
  }

  public List<? extends EpoxyModel<?>> data() {
    return data;
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ ticketCardClickListener(
      Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketCardClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(7);
    onMutation();
    this.ticketCardClickListener = ticketCardClickListener;
    return this;
  }

  public Function2<? super EventTicket, ? super EventTicketGroup, Unit> ticketCardClickListener(
      ) {
    return ticketCardClickListener;
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public EventTicketsBarcodeRectangleGateViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    ticket = null;
    ticketGroup = null;
    displayMode = null;
    onlyItem = false;
    colors = null;
    brightnessModeEnabled = false;
    data = null;
    ticketCardClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EventTicketsBarcodeRectangleGateViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventTicketsBarcodeRectangleGateViewModel_ that = (EventTicketsBarcodeRectangleGateViewModel_) o;
    // Compared by presence only: a model with a bound listener differs from one without, but two
    // different bound listeners do not.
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
    if ((ticket != null ? !ticket.equals(that.ticket) : that.ticket != null)) {
      return false;
    }
    if ((ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null)) {
      return false;
    }
    if ((displayMode != null ? !displayMode.equals(that.displayMode) : that.displayMode != null)) {
      return false;
    }
    if (onlyItem != that.onlyItem) {
      return false;
    }
    if ((colors != null ? !colors.equals(that.colors) : that.colors != null)) {
      return false;
    }
    if (brightnessModeEnabled != that.brightnessModeEnabled) {
      return false;
    }
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      return false;
    }
    if ((ticketCardClickListener == null) != (that.ticketCardClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (ticket != null ? ticket.hashCode() : 0);
    result = 31 * result + (ticketGroup != null ? ticketGroup.hashCode() : 0);
    result = 31 * result + (displayMode != null ? displayMode.hashCode() : 0);
    result = 31 * result + (onlyItem ? 1 : 0);
    result = 31 * result + (colors != null ? colors.hashCode() : 0);
    result = 31 * result + (brightnessModeEnabled ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (ticketCardClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EventTicketsBarcodeRectangleGateViewModel_{"
        + "ticket_EventTicket=" + ticket
        + ", ticketGroup_EventTicketGroup=" + ticketGroup
        + ", displayMode_DisplayMode=" + displayMode
        + ", onlyItem_Boolean=" + onlyItem
        + ", colors_Colors=" + colors
        + ", brightnessModeEnabled_Boolean=" + brightnessModeEnabled
        + ", data_List=" + data
        + "}"
        + super.toString();
  }
}
