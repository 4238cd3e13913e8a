/*
 * Epoxy model that creates a TransferableTicketView in code and pushes a ticket and a click
 * callback into it when bound. Setters call onMutation before storing a value, so Epoxy can reject
 * changes after the model has been added. equals and hashCode compare the ticket by value but each
 * listener only by whether it is set. bind with a previous model relies on the same test to skip
 * unchanged values. After every bind, handlePostBind runs the bound listener and then asks the
 * view to apply its data.
 */
package com.galrotro.android.transfers;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.domain.common.model.tickets.Ticket;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TransferableTicketViewModel_ extends EpoxyModel<TransferableTicketView> implements GeneratedModel<TransferableTicketView>, TransferableTicketViewModelBuilder {
  private OnModelBoundListener<TransferableTicketViewModel_, TransferableTicketView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TransferableTicketViewModel_, TransferableTicketView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TransferableTicketViewModel_, TransferableTicketView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TransferableTicketViewModel_, TransferableTicketView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that a ticket was set and bit 1 a click listener; the setters set the bits and
   * reset() clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);


  private Ticket ticket_Ticket;

  private Function1<? super Ticket, Unit> clickListener_Function1;



  @Override
  public TransferableTicketViewModel_ ticket(Ticket ticket) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    // Called before the field changes so Epoxy's check sees the model as it was when added.
    onMutation();
    this.ticket_Ticket = ticket;
    return this;
  }

  public Ticket ticket() {
    return ticket_Ticket;
  }

  @Override
  public TransferableTicketViewModel_ clickListener(
      Function1<? super Ticket, Unit> clickListener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.clickListener_Function1 = clickListener;
    return this;
  }

  public Function1<? super Ticket, Unit> clickListener() {
    return clickListener_Function1;
  }

  @Override
  public TransferableTicketView buildView(ViewGroup parent) {
    TransferableTicketView v = new TransferableTicketView(parent.getContext());
    // Fills the parent's width and wraps its content height, because there is no layout resource
    // to supply sizes.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TransferableTicketView object,
      final int position) {

  }

  @Override
  public void bind(TransferableTicketView view) {
    super.bind(view);
    view.setClickListener(clickListener_Function1);
    view.setTicket(ticket_Ticket);

  }

  @SuppressWarnings({"unchecked", "EqualsReplaceableByObjects"})
  @Override
  public void bind(TransferableTicketView view, EpoxyModel previousModel) {
    // When the previous model is a different type there is nothing to diff against, so every value
    // is bound.
    if (!(previousModel instanceof TransferableTicketViewModel_)) {
      bind(view);
      return;
    }
    TransferableTicketViewModel_ that = (TransferableTicketViewModel_) previousModel;
    super.bind(view);
    // As in equals, only null-ness is compared, so a non-null listener that replaces another
    // non-null one is not pushed to the view here.
    if ((this.clickListener_Function1 == null) != (that.clickListener_Function1 == null)) {
      view.setClickListener(clickListener_Function1);
    }
    // Null-aware equals test. For example, a previous null ticket and a current non-null one lead
    // to setTicket; two equal tickets skip it.
    if (this.ticket_Ticket != null ? !this.ticket_Ticket.equals(that.ticket_Ticket) : that.ticket_Ticket != null) {
      view.setTicket(ticket_Ticket);
    }
  }

  @Override
  public void handlePostBind(TransferableTicketView view, int position) {
    // The user's bound listener runs first; setData then runs on every bind, full or partial,
    // after the ticket and listener are in place.
    if (onModelBoundListener_epoxyGeneratedModel != null) onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    
        view.setData();
  }

  @Override
  public TransferableTicketViewModel_ onBind(OnModelBoundListener<TransferableTicketViewModel_, TransferableTicketView> listener) {
    // Listener setters mark the mutation but set no bit, because the bitset tracks only ticket and
    // clickListener.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TransferableTicketView view) {
    super.unbind(view);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
  }

  @Override
  public TransferableTicketViewModel_ onUnbind(OnModelUnboundListener<TransferableTicketViewModel_, TransferableTicketView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      TransferableTicketView view) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The user's listener runs before the superclass's own handling of the state change.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public TransferableTicketViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TransferableTicketViewModel_, TransferableTicketView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TransferableTicketView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public TransferableTicketViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<TransferableTicketViewModel_, TransferableTicketView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the full row, whatever position or item count.
    return totalSpanCount;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Epoxy keeps this view's saved state keyed by model id, so ids must stay stable for it to be
    // restored.
    return true;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public TransferableTicketViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TransferableTicketViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TransferableTicketViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TransferableTicketViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TransferableTicketViewModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public TransferableTicketViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TransferableTicketViewModel_ layout(int layoutRes) {
    // This model builds its view in code, so any call that supplies a layout resource throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TransferableTicketViewModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TransferableTicketViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TransferableTicketViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TransferableTicketViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TransferableTicketViewModel_ reset() {
    // Clears the listeners, both attribute bits and both values, then lets EpoxyModel reset its
    // own fields such as id and visibility.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.ticket_Ticket = null;
    this.clickListener_Function1 = null;


    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TransferableTicketViewModel_)) return false;
    if (!super.equals(o)) return false;
    TransferableTicketViewModel_ that = (TransferableTicketViewModel_) o;
    // Listeners count only by presence: two models with different non-null callbacks are equal, so
    // diffing treats them as unchanged.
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
    // The ticket is the only attribute compared by value.
    if (this.ticket_Ticket != null ? !this.ticket_Ticket.equals(that.ticket_Ticket) : that.ticket_Ticket != null) {
      return false;
    }
    if ((this.clickListener_Function1 == null) != (that.clickListener_Function1 == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, in line with equals, so equal models always hash the same.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (this.ticket_Ticket != null ? this.ticket_Ticket.hashCode() : 0);
    result = 31 * result + (this.clickListener_Function1 != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the ticket is printed; listeners are left out and the superclass's text follows.
    return "TransferableTicketViewModel_{" +
        "ticket_Ticket=" + ticket_Ticket +
        "}" + super.toString();
  }
}
