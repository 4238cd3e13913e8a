/*
 * Describes one ticket carousel item for an Epoxy list. Chainable setters store a ticket, its
 * group, a display mode, colors, a brightness flag, text cell data and two click callbacks, and
 * each one calls onMutation before writing. Epoxy builds a TicketsCarouselItemView in code. bind
 * then copies the stored values onto it, either all of them or only those that differ from the
 * previously bound model, and handlePostBind calls the view's onChanged once the values are in
 * place. equals and hashCode cover the same fields, so Epoxy's diffing treats models with matching
 * data as unchanged, and optional lifecycle and visibility listeners are called when set.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view;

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
import kotlin.jvm.functions.Function1;

public class TicketsCarouselItemViewModel_ extends EpoxyModel<TicketsCarouselItemView> implements GeneratedModel<TicketsCarouselItemView>, TicketsCarouselItemViewModelBuilder {
  /**
   * Optional lifecycle and visibility hooks set through onBind, onUnbind and the two onVisibility
   * builder methods, where null means no callback. Only whether each hook is set takes part in
   * equals and hashCode, never which instance it is.
   */
  private OnModelBoundListener<TicketsCarouselItemViewModel_, TicketsCarouselItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TicketsCarouselItemViewModel_, TicketsCarouselItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TicketsCarouselItemViewModel_, TicketsCarouselItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TicketsCarouselItemViewModel_, TicketsCarouselItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Records which attribute setters have been called: a setter sets its own bit and reset clears
   * them all. The constructor argument is only an initial size for the bit set.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(8);
  private List<CarouselCellTextView.Model> textCellData;

  private EventTicket ticket;

  private EventTicketGroup ticketGroup;

  private EventTicketGroup.DisplayMode displayMode;

  private Colors colors;

  /**
   * Starts false, which is the same value reset restores.
   */
  private boolean brightnessModeEnabled = false;

  private Function1<? super EventTicket, Unit> ticketClickListener;

  private Function1<? super EventTicketGroup, Unit> infoClickListener;

  @Override
  public TicketsCarouselItemView buildView(ViewGroup parent) {
    TicketsCarouselItemView v = new TicketsCarouselItemView(parent.getContext());
    // The view is sized to fill its parent in both width and height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  /**
   * This model needs no work before binding, so the hook is left empty.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final TicketsCarouselItemView object, final int position) {
  }

  @Override
  @SuppressWarnings({"unchecked", "PointlessBooleanExpression"})
  public void bind(TicketsCarouselItemView object) {
    // Pushes every value to the view unconditionally, without comparing anything. The partial bind
    // below falls back to this when it has no comparable previous model.
    super.bind(object);
    object.setInfoClickListener(infoClickListener);
    object.setBrightnessModeEnabled(brightnessModeEnabled);
    object.setDisplayMode(displayMode);
    object.setTicketGroup(ticketGroup);
    object.setTicketClickListener(ticketClickListener);
    object.setColors(colors);
    object.setTicket(ticket);
    object.setTextCellData(textCellData);
  }

  @Override
  @SuppressWarnings({"unchecked", "PointlessBooleanExpression"})
  public void bind(TicketsCarouselItemView object, EpoxyModel previousModel) {
    // A previous model of another class has no fields to compare against, so the view is fully
    // rebound instead.
    if (!(previousModel instanceof TicketsCarouselItemViewModel_)) {
      bind(object);
      return;
    }
    TicketsCarouselItemViewModel_ that = (TicketsCarouselItemViewModel_) previousModel;
    super.bind(object);
    // Listeners are compared only by whether they are null. Swapping one non-null lambda for
    // another therefore calls no setter here, which matches the null-only rule in equals and
    // hashCode.
    if ((infoClickListener == null) != (that.infoClickListener == null)) {
      object.setInfoClickListener(infoClickListener);
    }
    if (brightnessModeEnabled != that.brightnessModeEnabled) {
      object.setBrightnessModeEnabled(brightnessModeEnabled);
    }
    // Null-safe check: with displayMode null, the setter runs only if the previous value was
    // non-null. For example, previous null and current null means no call, while previous set and
    // current null calls setDisplayMode(null).
    if (displayMode != null ? !displayMode.equals(that.displayMode) : that.displayMode != null) {
      object.setDisplayMode(displayMode);
    }
    if (ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null) {
      object.setTicketGroup(ticketGroup);
    }
    if ((ticketClickListener == null) != (that.ticketClickListener == null)) {
      object.setTicketClickListener(ticketClickListener);
    }
    if (colors != null ? !colors.equals(that.colors) : that.colors != null) {
      object.setColors(colors);
    }
    if (ticket != null ? !ticket.equals(that.ticket) : that.ticket != null) {
      object.setTicket(ticket);
    }
    // List equality compares elements pairwise in order. A new list holding equal models in the
    // same order therefore causes no setTextCellData call, but a reordered list does.
    if (textCellData != null ? !textCellData.equals(that.textCellData) : that.textCellData != null) {
      object.setTextCellData(textCellData);
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "PointlessBooleanExpression"})
  public void handlePostBind(TicketsCarouselItemView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @SuppressWarnings("unchecked")
  public TicketsCarouselItemViewModel_ onBind(
      OnModelBoundListener<TicketsCarouselItemViewModel_, TicketsCarouselItemView> listener) {
    // onMutation is Epoxy's check that the model may still be changed. It runs before the field is
    // written, so a rejected change leaves the old listener in place.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void unbind(TicketsCarouselItemView object) {
    // The base unbind runs first, and the unbound listener is notified after it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @SuppressWarnings("unchecked")
  public TicketsCarouselItemViewModel_ onUnbind(
      OnModelUnboundListener<TicketsCarouselItemViewModel_, TicketsCarouselItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TicketsCarouselItemView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener is told about the state change before the base class handles it.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @SuppressWarnings("unchecked")
  public TicketsCarouselItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TicketsCarouselItemViewModel_, TicketsCarouselItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TicketsCarouselItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The visible percentages and pixel sizes are forwarded unchanged to the listener, then to
      // the base class.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @SuppressWarnings("unchecked")
  public TicketsCarouselItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TicketsCarouselItemViewModel_, TicketsCarouselItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public TicketsCarouselItemViewModel_ textCellData(List<CarouselCellTextView.Model> textCellData) {
    // Bit 0 is marked as soon as the setter is called, even when the list passed in is null.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.textCellData = textCellData;
    return this;
  }

  public List<CarouselCellTextView.Model> textCellData() {
    return this.textCellData;
  }

  @Override
  @SuppressWarnings("unchecked")
  public TicketsCarouselItemViewModel_ ticket(EventTicket ticket) {
    // Bit 1 tracks the ticket; as in each setter, the bit is set before onMutation and the field
    // write.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.ticket = ticket;
    return this;
  }

  public EventTicket ticket() {
    return this.ticket;
  }

  @Override
  @SuppressWarnings("unchecked")
  public TicketsCarouselItemViewModel_ ticketGroup(EventTicketGroup ticketGroup) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.ticketGroup = ticketGroup;
    return this;
  }

  public EventTicketGroup ticketGroup() {
    return this.ticketGroup;
  }

  @Override
  @SuppressWarnings("unchecked")
  public TicketsCarouselItemViewModel_ displayMode(EventTicketGroup.DisplayMode displayMode) {
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.displayMode = displayMode;
    return this;
  }

  public EventTicketGroup.DisplayMode displayMode() {
    return this.displayMode;
  }

  @Override
  @SuppressWarnings("unchecked")
  public TicketsCarouselItemViewModel_ colors(Colors colors) {
    assignedAttributes_epoxyGeneratedModel.set(4);
    onMutation();
    this.colors = colors;
    return this;
  }

  public Colors colors() {
    return this.colors;
  }

  @Override
  @SuppressWarnings("unchecked")
  public TicketsCarouselItemViewModel_ brightnessModeEnabled(boolean brightnessModeEnabled) {
    onMutation();
    this.brightnessModeEnabled = brightnessModeEnabled;
    return this;
  }

  public boolean brightnessModeEnabled() {
    return this.brightnessModeEnabled;
  }

  @Override
  @SuppressWarnings("unchecked")
  public TicketsCarouselItemViewModel_ ticketClickListener(
      Function1<? super EventTicket, Unit> ticketClickListener) {
    // The click callbacks use bits 6 and 7. Only their nullness affects equality.
    assignedAttributes_epoxyGeneratedModel.set(6);
    onMutation();
    this.ticketClickListener = ticketClickListener;
    return this;
  }

  public Function1<? super EventTicket, Unit> ticketClickListener() {
    return this.ticketClickListener;
  }

  @Override
  @SuppressWarnings("unchecked")
  public TicketsCarouselItemViewModel_ infoClickListener(
      Function1<? super EventTicketGroup, Unit> infoClickListener) {
    assignedAttributes_epoxyGeneratedModel.set(7);
    onMutation();
    this.infoClickListener = infoClickListener;
    return this;
  }

  public Function1<? super EventTicketGroup, Unit> infoClickListener() {
    return this.infoClickListener;
  }

  /**
   * The id overloads delegate to EpoxyModel.id and return this model's own type, so a caller can
   * keep chaining setters after giving an id.
   */
  public TicketsCarouselItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  public TicketsCarouselItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  public TicketsCarouselItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public TicketsCarouselItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public TicketsCarouselItemViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  public TicketsCarouselItemViewModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public TicketsCarouselItemViewModel_ layout(int layoutRes) {
    // The view comes from buildView in code, so a layout resource has no use here and any call
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TicketsCarouselItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TicketsCarouselItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TicketsCarouselItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TicketsCarouselItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // This throws for the same reason as layout: no layout resource backs this model.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  @SuppressWarnings("unchecked")
  public TicketsCarouselItemViewModel_ reset() {
    // Returns every listener, the bit set and each attribute to its declared default before
    // letting the base class reset its own state. After that, the model compares equal to a
    // freshly built one with the same base state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    textCellData = null;

    ticket = null;

    ticketGroup = null;

    displayMode = null;

    colors = null;

    brightnessModeEnabled = false;
    ticketClickListener = null;

    infoClickListener = null;

    super.reset();
    return this;
  }

  @Override
  @SuppressWarnings({"unchecked", "PointlessBooleanExpression", "EqualsReplaceableByObjectsCall"})
  public boolean equals(Object o) {
    // Checks go cheapest first: identity, then type, then the base model state through
    // super.equals, and only after those the fields declared here.
    if (this == o) return true;
    if (!(o instanceof TicketsCarouselItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    TicketsCarouselItemViewModel_ that = (TicketsCarouselItemViewModel_) o;
    // As in bind, listeners are compared only by nullness, so two models that differ just in which
    // non-null lambda they hold compare equal.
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
    // Each data field uses the same null-safe pattern: both null counts as equal, and a null on
    // one side only counts as different.
    if (textCellData != null ? !textCellData.equals(that.textCellData) : that.textCellData != null) {
      return false;
    }
    if (ticket != null ? !ticket.equals(that.ticket) : that.ticket != null) {
      return false;
    }
    if (ticketGroup != null ? !ticketGroup.equals(that.ticketGroup) : that.ticketGroup != null) {
      return false;
    }
    if (displayMode != null ? !displayMode.equals(that.displayMode) : that.displayMode != null) {
      return false;
    }
    if (colors != null ? !colors.equals(that.colors) : that.colors != null) {
      return false;
    }
    if (brightnessModeEnabled != that.brightnessModeEnabled) {
      return false;
    }
    if ((ticketClickListener == null) != (that.ticketClickListener == null)) {
      return false;
    }
    if ((infoClickListener == null) != (that.infoClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings({"unchecked", "PointlessBooleanExpression"})
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds one field's contribution, with listeners adding 1 when
    // set and 0 when null. Worked example: with every field null or false except
    // brightnessModeEnabled true, that 1 is added at the tenth of twelve steps. It is then
    // multiplied by 31 twice, giving super.hashCode() times 31 to the 12th plus 961, wrapped to
    // int.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (textCellData != null ? textCellData.hashCode() : 0);
    result = 31 * result + (ticket != null ? ticket.hashCode() : 0);
    result = 31 * result + (ticketGroup != null ? ticketGroup.hashCode() : 0);
    result = 31 * result + (displayMode != null ? displayMode.hashCode() : 0);
    result = 31 * result + (colors != null ? colors.hashCode() : 0);
    result = 31 * result + (brightnessModeEnabled ? 1 : 0);
    result = 31 * result + (ticketClickListener != null ? 1 : 0);
    result = 31 * result + (infoClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the data fields are printed, with no listeners; the base model's own text follows after
    // the closing brace.
    return "TicketsCarouselItemViewModel_{"
        + "textCellData_List=" + textCellData
        + ", ticket_EventTicket=" + ticket
        + ", ticketGroup_EventTicketGroup=" + ticketGroup
        + ", displayMode_DisplayMode=" + displayMode
        + ", colors_Colors=" + colors
        + ", brightnessModeEnabled_Boolean=" + brightnessModeEnabled
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always spans the whole row: with totalSpanCount 3 it takes all 3 spans, whatever
    // its position or the item count.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Every instance of this model reports the same fixed view type, 0.
    return 0;
  }
}
