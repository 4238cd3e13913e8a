/*
 * Describes one full-width row that shows an EventTicketsCollapsedPassesView inside an
 * Epoxy-driven RecyclerView. The row holds three values: a ticket group, a position and a
 * listener. Chained setters store these values, and bind pushes them onto a view built in code.
 * When the previous model is of the same type, bind sends only the values that differ from it.
 * equals and hashCode follow the same comparison rules so that Epoxy's diffing and partial
 * rebinding agree. The four lifecycle listeners are called around bind, unbind and visibility
 * changes, and handlePostBind always ends by calling the view's onChanged.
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
import com.galrotro.android.dayofevent.eventtickets.EventTicketsEpoxyTransformer;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;

import java.util.BitSet;

public class EventTicketsCollapsedPassesViewModel_ extends EpoxyModel<EventTicketsCollapsedPassesView> implements GeneratedModel<EventTicketsCollapsedPassesView>, EventTicketsCollapsedPassesViewModelBuilder {
  private OnModelBoundListener<EventTicketsCollapsedPassesViewModel_, EventTicketsCollapsedPassesView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventTicketsCollapsedPassesViewModel_, EventTicketsCollapsedPassesView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EventTicketsCollapsedPassesViewModel_, EventTicketsCollapsedPassesView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EventTicketsCollapsedPassesViewModel_, EventTicketsCollapsedPassesView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks that ticketGroup was set and bit 1 marks position; the listener setter sets no
   * bit, and reset clears all of them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  private EventTicketGroup ticketGroup_EventTicketGroup;
  private Position position_Position;
  private EventTicketsEpoxyTransformer.Listener listener_Listener;

  public EventTicketsCollapsedPassesViewModel_() {
    super();
    this.listener_Listener = null;
  }

  @Override
  public EventTicketsCollapsedPassesView buildView(ViewGroup parent) {
    // The view is built with the parent's context rather than inflated, which is why both layout
    // hooks further down throw. It gets full width and content height.
    EventTicketsCollapsedPassesView v = new EventTicketsCollapsedPassesView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  @Override
  public void bind(EventTicketsCollapsedPassesView object) {
    // A full bind pushes all three values in a fixed order: ticket group, then listener, then
    // position.
    super.bind(object);
    object.setTicketGroup(ticketGroup_EventTicketGroup);
    object.setListener(listener_Listener);
    object.setPosition(position_Position);
  }

  @SuppressWarnings({"unchecked", "MismatchedReadAndWriteOfArray"})
  @Override
  public void bind(EventTicketsCollapsedPassesView object, EpoxyModel previousModel) {
    // With no usable previous model, for example on first display or after a different row type
    // used this view, every value is pushed.
    if (!(previousModel instanceof EventTicketsCollapsedPassesViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsCollapsedPassesViewModel_ that = (EventTicketsCollapsedPassesViewModel_) previousModel;
    super.bind(object);
    // The ticket group is compared with a null-safe equals, so it is re-set only when the value
    // actually differs. An equal group leaves the view untouched.
    if (ticketGroup_EventTicketGroup != null ? !ticketGroup_EventTicketGroup.equals(that.ticketGroup_EventTicketGroup) : that.ticketGroup_EventTicketGroup != null) {
      object.setTicketGroup(ticketGroup_EventTicketGroup);
    }
    // The listener is compared only by whether it is null. Going from null to a listener, or back,
    // re-sets it, but replacing one non-null listener with another makes no setListener call.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      object.setListener(listener_Listener);
    }
    // Example: if the ticket group is unchanged and the position differs, this is the only setter
    // reached.
    if (position_Position != null ? !position_Position.equals(that.position_Position) : that.position_Position != null) {
      object.setPosition(position_Position);
    }
  }

  @Override
  public void handlePostBind(final EventTicketsCollapsedPassesView object, int position) {
    // The bound listener runs after the setters from bind, and receives the adapter position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // This runs on every bind, whether full or partial, after all setters have run, so the view is
    // told once that its values are in place.
    object.onChanged();
  }

  public EventTicketsCollapsedPassesViewModel_ onBind(
      OnModelBoundListener<EventTicketsCollapsedPassesViewModel_, EventTicketsCollapsedPassesView> listener) {
    // Each setter calls the base-class mutation hook before storing its value, and returns this so
    // that calls can be chained.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventTicketsCollapsedPassesView object) {
    // The base unbind runs first and the listener is told afterwards. The visibility callbacks
    // below use the opposite order: listener first, then the base class.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public EventTicketsCollapsedPassesViewModel_ onUnbind(
      OnModelUnboundListener<EventTicketsCollapsedPassesViewModel_, EventTicketsCollapsedPassesView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final EventTicketsCollapsedPassesView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public EventTicketsCollapsedPassesViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsCollapsedPassesViewModel_, EventTicketsCollapsedPassesView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EventTicketsCollapsedPassesView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public EventTicketsCollapsedPassesViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsCollapsedPassesViewModel_, EventTicketsCollapsedPassesView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public EventTicketsCollapsedPassesViewModel_ ticketGroup(EventTicketGroup ticketGroup) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.ticketGroup_EventTicketGroup = ticketGroup;
    return this;
  }

  public EventTicketGroup ticketGroup() {
    return ticketGroup_EventTicketGroup;
  }

  public EventTicketsCollapsedPassesViewModel_ position(Position position) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.position_Position = position;
    return this;
  }

  public Position position() {
    return position_Position;
  }

  public EventTicketsCollapsedPassesViewModel_ listener(EventTicketsEpoxyTransformer.Listener listener) {
    onMutation();
    this.listener_Listener = listener;
    return this;
  }

  public EventTicketsEpoxyTransformer.Listener listener() {
    return listener_Listener;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // The row always takes every span. Example: in a 2-column grid it returns 2, so it fills a
    // whole row.
    return spanCount;
  }

  @Override
  public EventTicketsCollapsedPassesViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsCollapsedPassesViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventTicketsCollapsedPassesViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventTicketsCollapsedPassesViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsCollapsedPassesViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EventTicketsCollapsedPassesViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventTicketsCollapsedPassesViewModel_ layout(int layoutRes) {
    // Any layout resource is rejected because buildView creates the view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventTicketsCollapsedPassesViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EventTicketsCollapsedPassesViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventTicketsCollapsedPassesViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventTicketsCollapsedPassesViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EventTicketsCollapsedPassesViewModel_ reset() {
    // Every listener, attribute and assignment bit goes back to its constructor default before the
    // base class resets its own state. This lets one instance be reused.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    ticketGroup_EventTicketGroup = null;
    position_Position = null;
    this.listener_Listener = null;
    super.reset();
    return this;
  }

  /**
   * No work is needed before bind, since setting the values and notifying happen in bind and
   * handlePostBind.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, final EventTicketsCollapsedPassesView object,
      int position) {
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EventTicketsCollapsedPassesViewModel_)) return false;
    if (!super.equals(o)) return false;
    EventTicketsCollapsedPassesViewModel_ that = (EventTicketsCollapsedPassesViewModel_) o;
    // Lifecycle listeners count only by presence, so two models that differ only in which non-null
    // listener they hold compare equal.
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
    // The ticket group and position use null-safe equals, matching the checks in the partial bind.
    if (ticketGroup_EventTicketGroup != null ? !ticketGroup_EventTicketGroup.equals(that.ticketGroup_EventTicketGroup) : that.ticketGroup_EventTicketGroup != null) {
      return false;
    }
    if (position_Position != null ? !position_Position.equals(that.position_Position) : that.position_Position != null) {
      return false;
    }
    // The listener also counts by presence only, mirroring the partial bind. A change of non-null
    // listener is therefore neither a diff nor a rebind.
    return (listener_Listener == null) == (that.listener_Listener == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 for presence, which keeps the hash consistent with equals.
    // Example: with equal group and position, a model holding two different non-null listeners
    // hashes the same as its pair.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (ticketGroup_EventTicketGroup != null ? ticketGroup_EventTicketGroup.hashCode() : 0);
    result = 31 * result + (position_Position != null ? position_Position.hashCode() : 0);
    result = 31 * result + (listener_Listener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    return "EventTicketsCollapsedPassesViewModel_{" +
        "ticketGroup_EventTicketGroup=" + ticketGroup_EventTicketGroup +
        ", position_Position=" + position_Position +
        ", listener_Listener=" + listener_Listener +
        "}" + super.toString();
  }
}
