/*
 * Describes one full-width SelectTicketCell row for an Epoxy list, built in code from an
 * EventTicket and a click callback rather than from a layout resource. Each setter records its
 * attribute in a bit set, calls onMutation and returns this, so calls can be chained. The
 * one-argument bind pushes both values to the view, while the diffing bind overload reapplies only
 * what differs from the previous model. Optional bound, unbound and visibility listeners are
 * stored and called around the base class's hooks. equals and hashCode compare the ticket by value
 * but compare listeners and the callback only by whether they are set.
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
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SelectTicketCellModel_ extends EpoxyModel<SelectTicketCell> implements GeneratedModel<SelectTicketCell>, SelectTicketCellModelBuilder {
  private OnModelBoundListener<SelectTicketCellModel_, SelectTicketCell> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SelectTicketCellModel_, SelectTicketCell> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SelectTicketCellModel_, SelectTicketCell> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SelectTicketCellModel_, SelectTicketCell> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 marks that ticket was assigned and bit 1 marks that onClick was assigned; reset clears
   * both.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * Ticket handed to the view on bind; it is null until ticket(...) is called and again after
   * reset.
   */
  private EventTicket ticket_EventTicket;

  /**
   * Callback handed unchanged to the view's setOnClick; the cell receives it, not this model.
   */
  private Function1<? super EventTicket, Unit> onClick_Function1;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SelectTicketCell viewToBind,
      final int position) {
  }

  @Override
  public SelectTicketCell buildView(final ViewGroup parent) {
    // The view is created from the parent's context with no layout inflation, then sized to match
    // the parent's width and wrap its content height.
    SelectTicketCell v = new SelectTicketCell(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(final SelectTicketCell viewToBind) {
    super.bind(viewToBind);
    viewToBind.setTicket(ticket_EventTicket);
    viewToBind.setOnClick(onClick_Function1);
  }

  @Override
  public void bind(final SelectTicketCell viewToBind, final EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so a full bind is done
    // instead.
    if (!(previousModel instanceof SelectTicketCellModel_)) {
      bind(viewToBind);
      return;
    }
    SelectTicketCellModel_ that = (SelectTicketCellModel_) previousModel;
    super.bind(viewToBind);
    // Null-safe comparison. Both null means no call; null versus a ticket, or two tickets that are
    // not equal, means the view gets the new ticket.
    if (ticket_EventTicket == null ? that.ticket_EventTicket != null : !ticket_EventTicket.equals(that.ticket_EventTicket)) {
      viewToBind.setTicket(ticket_EventTicket);
    }
    // The callback is compared only by whether it is null, so replacing one non-null callback with
    // another does not call setOnClick on this path.
    if ((onClick_Function1 == null) != (that.onClick_Function1 == null)) {
      viewToBind.setOnClick(onClick_Function1);
    }
  }

  @Override
  public void handlePostBind(final SelectTicketCell object, final int position) {
    // Runs after binding, with the adapter position that was passed in.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // The view's onChanged is called after every bind, whether or not a bound listener is set.
    object.onChanged();
  }

  @Override
  public SelectTicketCellModel_ onBind(
      OnModelBoundListener<SelectTicketCellModel_, SelectTicketCell> listener) {
    // onMutation lets the base class check that the model may still be changed before the listener
    // is stored.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(final SelectTicketCell object) {
    super.unbind(object);
    // The base unbind runs first, then the listener sees the model and the view being released.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SelectTicketCellModel_ onUnbind(
      OnModelUnboundListener<SelectTicketCellModel_, SelectTicketCell> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState, final SelectTicketCell view) {
    // The custom listener sees the new state before the base class's own handling.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public SelectTicketCellModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SelectTicketCellModel_, SelectTicketCell> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
      final SelectTicketCell view) {
    // Passes the raw visibility percentages and pixel sizes through unchanged, ahead of the base
    // implementation.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public SelectTicketCellModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SelectTicketCellModel_, SelectTicketCell> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SelectTicketCellModel_ ticket(EventTicket ticket) {
    // Marking the bit comes before the mutation check and before the field is assigned.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.ticket_EventTicket = ticket;
    return this;
  }

  /**
   * Returns the stored reference as is, which may be null.
   */
  public EventTicket ticket() {
    return ticket_EventTicket;
  }

  @Override
  public SelectTicketCellModel_ onClick(Function1<? super EventTicket, Unit> onClick) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onClick_Function1 = onClick;
    return this;
  }

  public Function1<? super EventTicket, Unit> onClick() {
    return onClick_Function1;
  }

  @Override
  public SelectTicketCellModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SelectTicketCellModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SelectTicketCellModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SelectTicketCellModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SelectTicketCellModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SelectTicketCellModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SelectTicketCellModel_ layout(int layoutRes) {
    // Views built in code have no layout resource, so this overload always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views."); 
  }

  @Override
  public SelectTicketCellModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SelectTicketCellModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SelectTicketCellModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SelectTicketCellModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getViewType() {
    // A fixed 0 is used instead of a layout id, because getDefaultLayout has no layout to give.
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically."); 
  }

  @Override
  public SelectTicketCellModel_ reset() {
    // Clears every listener, both attribute bits and both attributes before the base reset, so a
    // reused model keeps no earlier state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.ticket_EventTicket = null;
    this.onClick_Function1 = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) return true;
    if (!(o instanceof SelectTicketCellModel_)) return false;
    // The base class state, such as the id, must match before any field of this class is compared.
    if (!super.equals(o)) return false;
    SelectTicketCellModel_ that = (SelectTicketCellModel_) o;
    // Listeners count as equal when both are set or both are null; which listener objects they are
    // is ignored.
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
    // The ticket is compared by EventTicket.equals, so two distinct but equal tickets count as the
    // same.
    if (ticket_EventTicket == null ? that.ticket_EventTicket != null : !ticket_EventTicket.equals(that.ticket_EventTicket)) {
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
    // Each presence flag adds 1 or 0, matching equals. With no listeners, no ticket and no
    // callback, the result is super.hashCode() multiplied by 31 six times.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (ticket_EventTicket != null ? ticket_EventTicket.hashCode() : 0);
    result = 31 * result + (onClick_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the ticket is printed; listeners and the callback are left out.
    return "SelectTicketCellModel_{" +
        "ticket_EventTicket=" + ticket_EventTicket +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row: with totalSpanCount 3 it returns 3, whatever the position or
    // item count.
    return totalSpanCount;
  }
}
