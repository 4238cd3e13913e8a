/*
 * Epoxy model for a full-width ticket-group view whose ten attributes are set through chained
 * setters and copied onto the view in bind. Each setter records its attribute's index in a BitSet
 * and calls onMutation, which lets Epoxy refuse changes once the model has been added to a
 * controller. When rebinding against a previous model of this class, only the attributes that
 * differ are pushed to the view: data values are compared with equals, while the four callbacks
 * are compared only by whether they are null. The bound, unbound and visibility listeners are
 * stored on the model and called from the matching lifecycle hooks, and equals and hashCode follow
 * the same comparison rules so Epoxy's diffing agrees with what bind pushes.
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
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroups;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse;
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class EventTicketsSingleTicketGroupViewModel_ extends EpoxyModel<EventTicketsSingleTicketGroupView> implements GeneratedModel<EventTicketsSingleTicketGroupView>, EventTicketsSingleTicketGroupViewModelBuilder {
  /**
   * Called from handlePostBind after the bind setters have run, so the listener sees a fully
   * populated view.
   */
  private OnModelBoundListener<EventTicketsSingleTicketGroupViewModel_, EventTicketsSingleTicketGroupView> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called from unbind before the view is told it is being recycled.
   */
  private OnModelUnboundListener<EventTicketsSingleTicketGroupViewModel_, EventTicketsSingleTicketGroupView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EventTicketsSingleTicketGroupViewModel_, EventTicketsSingleTicketGroupView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EventTicketsSingleTicketGroupViewModel_, EventTicketsSingleTicketGroupView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Data attributes; each is compared with equals in equals, hashCode and the diffing bind, so
   * these types' own equals decides whether a change reaches the view.
   */
  private EventTicketsResponse eventTicketsResponse;
  private EventTicketGroups ticketGroups;
  private EventTicketGroup ticketGroup;
  private List<? extends EpoxyModel<?>> tickets;
  private Colors colors;
  /**
   * Callback attributes; equals, hashCode and the diffing bind look only at whether they are null,
   * never at which function they hold.
   */
  private Function1<? super EventTicketGroup, Unit> onClickSend;
  private Function2<? super EventTicketsResponse, ? super EventTicketGroup, Unit> onClickSell;
  private Function1<? super EventTicketGroup, Unit> onClickInfo;
  private Function2<? super EventTicketGroup, ? super EventTicket, Unit> onTicketShown;
  private ViewTheme viewTheme;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final EventTicketsSingleTicketGroupView dataBindingHolder, final int position) {
  }

  @Override
  public void handlePostBind(final EventTicketsSingleTicketGroupView object,
      int position) {
    // The listener runs first, then onChanged, so the view reacts once after every setter from
    // bind has been applied rather than after each one.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ onBind(
      OnModelBoundListener<EventTicketsSingleTicketGroupViewModel_, EventTicketsSingleTicketGroupView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Epoxy's own unbind work runs first, then the listener, then onRecycled lets the view release
   * what it set up for this binding.
   */
  @Override
  public void unbind(final EventTicketsSingleTicketGroupView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.onRecycled();
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ onUnbind(
      OnModelUnboundListener<EventTicketsSingleTicketGroupViewModel_, EventTicketsSingleTicketGroupView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The model's listener is told first and Epoxy's default handling runs afterwards.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, EventTicketsSingleTicketGroupView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsSingleTicketGroupViewModel_, EventTicketsSingleTicketGroupView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The percentages and pixel sizes are handed on unchanged to the listener and then to the
   * superclass.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EventTicketsSingleTicketGroupView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsSingleTicketGroupViewModel_, EventTicketsSingleTicketGroupView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * One bit per attribute, indexed 0 to 9 in setter order: eventTicketsResponse is bit 0,
   * ticketGroups 1, ticketGroup 2, tickets 3, colors 4, onClickSend 5, onClickSell 6, onClickInfo
   * 7, onTicketShown 8 and viewTheme 9. Setting an attribute to null still sets its bit, and only
   * reset clears the bits.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(10);

  @Override
  public EventTicketsSingleTicketGroupViewModel_ eventTicketsResponse(
      EventTicketsResponse eventTicketsResponse) {
    // The bit is set and onMutation is checked before the field changes, so a rejected mutation
    // leaves the old value in place.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.eventTicketsResponse = eventTicketsResponse;
    return this;
  }

  public EventTicketsResponse eventTicketsResponse() {
    return eventTicketsResponse;
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ ticketGroups(
      EventTicketGroups ticketGroups) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.ticketGroups = ticketGroups;
    return this;
  }

  public EventTicketGroups ticketGroups() {
    return ticketGroups;
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ ticketGroup(
      EventTicketGroup ticketGroup) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.ticketGroup = ticketGroup;
    return this;
  }

  public EventTicketGroup ticketGroup() {
    return ticketGroup;
  }

  /**
   * The list holds Epoxy models, so equality for this attribute depends on each child model's
   * equals, which in turn decides whether setTickets runs on rebind.
   */
  @Override
  public EventTicketsSingleTicketGroupViewModel_ tickets(
      List<? extends EpoxyModel<?>> tickets) {
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.tickets = tickets;
    return this;
  }

  public List<? extends EpoxyModel<?>> tickets() {
    return tickets;
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ colors(Colors colors) {
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.colors = colors;
    return this;
  }

  public Colors colors() {
    return colors;
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ onClickSend(
      Function1<? super EventTicketGroup, Unit> onClickSend) {
    assignedAttributes_epoxyGeneratedModel.set(5);
    onMutation();
    this.onClickSend = onClickSend;
    return this;
  }

  public Function1<? super EventTicketGroup, Unit> onClickSend() {
    return onClickSend;
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ onClickSell(
      Function2<? super EventTicketsResponse, ? super EventTicketGroup, Unit> onClickSell) {
    assignedAttributes_epoxyGeneratedModel.set(6);
    onMutation();
    this.onClickSell = onClickSell;
    return this;
  }

  public Function2<? super EventTicketsResponse, ? super EventTicketGroup, Unit> onClickSell() {
    return onClickSell;
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ onClickInfo(
      Function1<? super EventTicketGroup, Unit> onClickInfo) {
    assignedAttributes_epoxyGeneratedModel.set(7);
    onMutation();
    this.onClickInfo = onClickInfo;
    return this;
  }

  public Function1<? super EventTicketGroup, Unit> onClickInfo() {
    return onClickInfo;
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ onTicketShown(
      Function2<? super EventTicketGroup, ? super EventTicket, Unit> onTicketShown) {
    assignedAttributes_epoxyGeneratedModel.set(8);
    onMutation();
    this.onTicketShown = onTicketShown;
    return this;
  }

  public Function2<? super EventTicketGroup, ? super EventTicket, Unit> onTicketShown() {
    return onTicketShown;
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ viewTheme(ViewTheme viewTheme) {
    assignedAttributes_epoxyGeneratedModel.set(9);
    onMutation();
    this.viewTheme = viewTheme;
    return this;
  }

  public ViewTheme viewTheme() {
    return viewTheme;
  }

  /**
   * Each id overload hands the key to EpoxyModel and returns this model so the builder chain can
   * continue.
   */
  @Override
  public EventTicketsSingleTicketGroupViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  /**
   * The view is built in code by buildView, so supplying a layout resource is rejected outright.
   */
  @Override
  public EventTicketsSingleTicketGroupViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventTicketsSingleTicketGroupViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Epoxy creates the view through buildView instead of inflating a layout, so there is no layout
   * id to give.
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EventTicketsSingleTicketGroupView buildView(ViewGroup parent) {
    // The view takes the parent's full width and wraps its height; MarginLayoutParams lets the
    // parent apply margins.
    EventTicketsSingleTicketGroupView v = new EventTicketsSingleTicketGroupView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * A plain bind pushes all ten attributes, nulls included, so a recycled view never keeps values
   * from an earlier model.
   */
  @Override
  public void bind(EventTicketsSingleTicketGroupView object) {
    super.bind(object);
    object.setOnClickInfo(onClickInfo);
    object.setTickets(tickets);
    object.setTicketGroups(ticketGroups);
    object.setTicketGroup(ticketGroup);
    object.setOnTicketShown(onTicketShown);
    object.setEventTicketsResponse(eventTicketsResponse);
    object.setColors(colors);
    object.setOnClickSend(onClickSend);
    object.setViewTheme(viewTheme);
    object.setOnClickSell(onClickSell);
  }

  @Override
  public void bind(EventTicketsSingleTicketGroupView object, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to diff against, so the full bind
    // runs instead.
    if (!(previousModel instanceof EventTicketsSingleTicketGroupViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsSingleTicketGroupViewModel_ that = (EventTicketsSingleTicketGroupViewModel_) previousModel;
    // The superclass bind runs once here and is not repeated through bind(object), which only runs
    // on the fallback path.
    super.bind(object);
    // A callback is re-set only when its null-ness changes. For example, if the previous model
    // held function A and this one holds function B, both non-null, setOnClickInfo is not called
    // and the view keeps A.
    if ((onClickInfo == null) != (that.onClickInfo == null)) {
      object.setOnClickInfo(onClickInfo);
    }
    List<? extends EpoxyModel<?>> tickets = this.tickets;
    // Null-safe difference test: both null means no call; exactly one null, or two unequal values,
    // means the new value (possibly null) is pushed.
    if (tickets != null ? !tickets.equals(that.tickets) : that.tickets != null) {
      object.setTickets(tickets);
    }
    EventTicketGroups ticketGroups = this.ticketGroups;
    if (ticketGroups != null ? !ticketGroups.equals(that.ticketGroups) : that.ticketGroups != null) {
      object.setTicketGroups(ticketGroups);
    }
    EventTicketGroup ticketGroup = this.ticketGroup;
    if (ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null) {
      object.setTicketGroup(ticketGroup);
    }
    if ((onTicketShown == null) != (that.onTicketShown == null)) {
      object.setOnTicketShown(onTicketShown);
    }
    EventTicketsResponse eventTicketsResponse = this.eventTicketsResponse;
    if (eventTicketsResponse != null ? !eventTicketsResponse.equals(that.eventTicketsResponse) : that.eventTicketsResponse != null) {
      object.setEventTicketsResponse(eventTicketsResponse);
    }
    Colors colors = this.colors;
    if (colors != null ? !colors.equals(that.colors) : that.colors != null) {
      object.setColors(colors);
    }
    if ((onClickSend == null) != (that.onClickSend == null)) {
      object.setOnClickSend(onClickSend);
    }
    ViewTheme viewTheme = this.viewTheme;
    if (viewTheme != null ? !viewTheme.equals(that.viewTheme) : that.viewTheme != null) {
      object.setViewTheme(viewTheme);
    }
    if ((onClickSell == null) != (that.onClickSell == null)) {
      object.setOnClickSell(onClickSell);
    }
  }

  /**
   * Clears every listener, attribute and assigned bit before Epoxy's own reset, so a reused
   * instance starts with no leftover callbacks.
   */
  @Override
  public EventTicketsSingleTicketGroupViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    eventTicketsResponse = null;
    ticketGroups = null;
    ticketGroup = null;
    tickets = null;
    colors = null;
    onClickSend = null;
    onClickSell = null;
    onClickInfo = null;
    onTicketShown = null;
    viewTheme = null;
    super.reset();
    return this;
  }

  /**
   * Epoxy's diffing uses this to decide whether an item changed and must be rebound, so it
   * compares exactly what the diffing bind compares.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof EventTicketsSingleTicketGroupViewModel_)) {
      return false;
    }
    // The superclass check covers Epoxy's own state such as the id, so two models with equal
    // attributes but different ids still differ.
    if (!super.equals(o)) {
      return false;
    }

    EventTicketsSingleTicketGroupViewModel_ that = (EventTicketsSingleTicketGroupViewModel_) o;
    // Listeners, like callbacks, count only by presence: two models with different non-null bound
    // listeners are still equal.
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
    if (eventTicketsResponse != null ? !eventTicketsResponse.equals(that.eventTicketsResponse) : that.eventTicketsResponse != null) {
      return false;
    }
    if (ticketGroups != null ? !ticketGroups.equals(that.ticketGroups) : that.ticketGroups != null) {
      return false;
    }
    if (ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null) {
      return false;
    }
    if (tickets != null ? !tickets.equals(that.tickets) : that.tickets != null) {
      return false;
    }
    if (colors != null ? !colors.equals(that.colors) : that.colors != null) {
      return false;
    }
    if ((onClickSend == null) != (that.onClickSend == null)) {
      return false;
    }
    if ((onClickSell == null) != (that.onClickSell == null)) {
      return false;
    }
    if ((onClickInfo == null) != (that.onClickInfo == null)) {
      return false;
    }
    if ((onTicketShown == null) != (that.onTicketShown == null)) {
      return false;
    }
    if (viewTheme != null ? !viewTheme.equals(that.viewTheme) : that.viewTheme != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Built with the usual multiply-by-31 chain in the same field order as equals; listeners and
    // callbacks add 1 when present and 0 when null, so models that are equal under equals always
    // produce the same hash.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (eventTicketsResponse != null ? eventTicketsResponse.hashCode() : 0);
    result = 31 * result + (ticketGroups != null ? ticketGroups.hashCode() : 0);
    result = 31 * result + (ticketGroup != null ? ticketGroup.hashCode() : 0);
    result = 31 * result + (tickets != null ? tickets.hashCode() : 0);
    result = 31 * result + (colors != null ? colors.hashCode() : 0);
    result = 31 * result + (onClickSend != null ? 1 : 0);
    result = 31 * result + (onClickSell != null ? 1 : 0);
    result = 31 * result + (onClickInfo != null ? 1 : 0);
    result = 31 * result + (onTicketShown != null ? 1 : 0);
    result = 31 * result + (viewTheme != null ? viewTheme.hashCode() : 0);
    return result;
  }

  /**
   * Returning the whole span count makes the item fill a full row in a grid layout.
   */
  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public String toString() {
    // Only the six data attributes are printed; the callbacks and listeners are left out, and
    // Epoxy's own description is appended after the closing brace.
    return "EventTicketsSingleTicketGroupViewModel_{"
        + "eventTicketsResponse_EventTicketsResponse=" + eventTicketsResponse
        + ", ticketGroups_EventTicketGroups=" + ticketGroups
        + ", ticketGroup_EventTicketGroup=" + ticketGroup
        + ", tickets_List=" + tickets
        + ", colors_Colors=" + colors
        + ", viewTheme_ViewTheme=" + viewTheme
        + "}"
        + super.toString();
  }
}
