/*
 * Describes one incoming transfer card for an Epoxy list and moves its attributes onto a
 * MyTicketsBuzzfeedTransferIncomingNormalView. Callers chain the setters, and each calls
 * onMutation before storing its value. Epoxy builds the view in code through buildView, copies the
 * attributes onto it in bind, and calls the view's onChanged in handlePostBind, so the view
 * redraws from the full set at once. equals and hashCode decide whether a new model counts as
 * changed. The two-argument bind compares with the model previously bound to the same view and
 * pushes only the attributes that differ, under the same rules as equals.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptAcknowledgementsEpoxyController;

import java.util.BitSet;
import java.util.Map;

/**
 * Epoxy model for a programmatically built incoming transfer view. Equality covers the transfer,
 * its state and its acknowledgement values by value but the listeners and callbacks only by
 * whether they are set.
 */
public class MyTicketsBuzzfeedTransferIncomingNormalViewModel_ extends com.airbnb.epoxy.EpoxyModel<MyTicketsBuzzfeedTransferIncomingNormalView>
    implements GeneratedModel<MyTicketsBuzzfeedTransferIncomingNormalView>, MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder {
  /**
   * These are the four optional lifecycle and visibility callbacks. equals and hashCode look only
   * at whether each is set, so replacing one non-null callback with another never counts as a
   * change.
   */
  private OnModelBoundListener<MyTicketsBuzzfeedTransferIncomingNormalViewModel_, MyTicketsBuzzfeedTransferIncomingNormalView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MyTicketsBuzzfeedTransferIncomingNormalViewModel_, MyTicketsBuzzfeedTransferIncomingNormalView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedTransferIncomingNormalViewModel_, MyTicketsBuzzfeedTransferIncomingNormalView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MyTicketsBuzzfeedTransferIncomingNormalViewModel_, MyTicketsBuzzfeedTransferIncomingNormalView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Tracks which attributes were assigned: bit 3 by acknowledgementStates(), bit 5 by data() and
   * bit 6 by state(); reset() clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(7);
  /**
   * Listeners start null and showAcknowledgementErrors starts false; data, acknowledgementStates
   * and state start null and stay null until their setters run.
   */
  private MyTicketsEpoxyTransformer.Listener listener_Listener = null;

  private MyTicketsBuzzfeedContentTransferIncoming data_MyTicketsBuzzfeedContentTransferIncoming;

  private TransferAcceptAcknowledgementsEpoxyController.Listener acknowledgementsListener_Listener = null;

  private Map<String, Boolean> acknowledgementStates_Map;

  private boolean showAcknowledgementErrors_Boolean = false;

  private String acknowledgementsError_String = null;

  private MyTicketsBuzzfeedTransferIncomingNormalView.State state_State;

  /**
   * Nothing has to happen before binding: attributes go onto the view in bind, and the view
   * redraws in handlePostBind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder,
      final MyTicketsBuzzfeedTransferIncomingNormalView view, final int position) {
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalView buildView(ViewGroup parent) {
    // The view is built in code with the parent's context. MarginLayoutParams fill the parent's
    // width and wrap the content's height, so each card spans the list and grows with its content.
    MyTicketsBuzzfeedTransferIncomingNormalView view = new MyTicketsBuzzfeedTransferIncomingNormalView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void bind(MyTicketsBuzzfeedTransferIncomingNormalView view) {
    // Every attribute is copied, null and default ones included, so a view reused from any other
    // model is fully overwritten. The view's setters only store values; nothing is drawn until
    // handlePostBind calls onChanged.
    super.bind(view);
    view.setData(data_MyTicketsBuzzfeedContentTransferIncoming);
    view.setListener(listener_Listener);
    view.setAcknowledgementsListener(acknowledgementsListener_Listener);
    view.setAcknowledgementStates(acknowledgementStates_Map);
    view.setShowAcknowledgementErrors(showAcknowledgementErrors_Boolean);
    view.setAcknowledgementsError(acknowledgementsError_String);
    view.setState(state_State);
  }

  @Override
  public void bind(MyTicketsBuzzfeedTransferIncomingNormalView view, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so all attributes are
    // copied as in the single-argument bind.
    if (!(previousModel instanceof MyTicketsBuzzfeedTransferIncomingNormalViewModel_)) {
      bind(view);
      return;
    }
    MyTicketsBuzzfeedTransferIncomingNormalViewModel_ that = (MyTicketsBuzzfeedTransferIncomingNormalViewModel_) previousModel;
    super.bind(view);
    // The transfer is rebound only when it differs by equals(); two nulls count as equal, so the
    // view keeps its old data.
    if (data_MyTicketsBuzzfeedContentTransferIncoming != null ? !data_MyTicketsBuzzfeedContentTransferIncoming.equals(that.data_MyTicketsBuzzfeedContentTransferIncoming) : that.data_MyTicketsBuzzfeedContentTransferIncoming != null) {
      view.setData(data_MyTicketsBuzzfeedContentTransferIncoming);
    }
    // As in equals, a listener counts as changed only when one model has it set and the other does
    // not. A different non-null listener is not pushed here, so the view keeps the one it already
    // holds.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      view.setListener(listener_Listener);
    }
    if ((acknowledgementsListener_Listener == null) != (that.acknowledgementsListener_Listener == null)) {
      view.setAcknowledgementsListener(acknowledgementsListener_Listener);
    }
    // Map equality compares entries, so a new map holding the same keys and values leaves the
    // view's map in place.
    if (acknowledgementStates_Map != null ? !acknowledgementStates_Map.equals(that.acknowledgementStates_Map) : that.acknowledgementStates_Map != null) {
      view.setAcknowledgementStates(acknowledgementStates_Map);
    }
    if (showAcknowledgementErrors_Boolean != that.showAcknowledgementErrors_Boolean) {
      view.setShowAcknowledgementErrors(showAcknowledgementErrors_Boolean);
    }
    if (acknowledgementsError_String != null ? !acknowledgementsError_String.equals(that.acknowledgementsError_String) : that.acknowledgementsError_String != null) {
      view.setAcknowledgementsError(acknowledgementsError_String);
    }
    // Enum constants are single instances, so equals here is an identity check, and a null state
    // equals only a null state.
    if (state_State != null ? !state_State.equals(that.state_State) : that.state_State != null) {
      view.setState(state_State);
    }
  }

  @Override
  public void handlePostBind(final MyTicketsBuzzfeedTransferIncomingNormalView view, final int position) {
    // The bound callback runs after the attributes are on the view but before it redraws. It
    // receives this model, the view and the adapter position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    // onChanged runs after every bind, full or partial, so the view always redraws from all its
    // fields, including those the partial bind left as they were from the previous model.
    view.onChanged();
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ onBind(
      OnModelBoundListener<MyTicketsBuzzfeedTransferIncomingNormalViewModel_, MyTicketsBuzzfeedTransferIncomingNormalView> onModelBoundListener) {
    // onMutation comes before the store so Epoxy can reject a change to a model already added to a
    // controller, leaving the old callback in place.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(MyTicketsBuzzfeedTransferIncomingNormalView view) {
    super.unbind(view);
    // The unbound callback receives this model and the view after the base class has finished its
    // own unbind.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ onUnbind(
      OnModelUnboundListener<MyTicketsBuzzfeedTransferIncomingNormalViewModel_, MyTicketsBuzzfeedTransferIncomingNormalView> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      MyTicketsBuzzfeedTransferIncomingNormalView view) {
    // The model's callback sees each visibility state before the base class handles it; the
    // visibility-percentage hook below keeps the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedTransferIncomingNormalViewModel_, MyTicketsBuzzfeedTransferIncomingNormalView> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MyTicketsBuzzfeedTransferIncomingNormalView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MyTicketsBuzzfeedTransferIncomingNormalViewModel_, MyTicketsBuzzfeedTransferIncomingNormalView> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ listener(
      MyTicketsEpoxyTransformer.Listener listener) {
    onMutation();
    this.listener_Listener = listener;
    return this;
  }

  /**
   * Getters return exactly what was stored, which is null for an object attribute that was never
   * set.
   */
  public MyTicketsEpoxyTransformer.Listener listener() {
    return  listener_Listener;
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ acknowledgementsListener(
      TransferAcceptAcknowledgementsEpoxyController.Listener acknowledgementsListener) {
    onMutation();
    this.acknowledgementsListener_Listener = acknowledgementsListener;
    return this;
  }

  public TransferAcceptAcknowledgementsEpoxyController.Listener acknowledgementsListener() {
    return  acknowledgementsListener_Listener;
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ acknowledgementStates(
      Map<String, Boolean> acknowledgementStates) {
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.acknowledgementStates_Map = acknowledgementStates;
    return this;
  }

  public Map<String, Boolean> acknowledgementStates() {
    return  acknowledgementStates_Map;
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ showAcknowledgementErrors(
      boolean showAcknowledgementErrors) {
    // A plain boolean has no unset state, so this attribute gets no assignment bit; reset returns
    // it to false.
    onMutation();
    this.showAcknowledgementErrors_Boolean = showAcknowledgementErrors;
    return this;
  }

  public boolean showAcknowledgementErrors() {
    return  showAcknowledgementErrors_Boolean;
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ acknowledgementsError(
      String acknowledgementsError) {
    onMutation();
    this.acknowledgementsError_String = acknowledgementsError;
    return this;
  }

  public String acknowledgementsError() {
    return  acknowledgementsError_String;
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ state(
      MyTicketsBuzzfeedTransferIncomingNormalView.State state) {
    assignedAttributes_epoxyGeneratedModel.set(6);
    onMutation();
    this.state_State = state;
    return this;
  }

  public MyTicketsBuzzfeedTransferIncomingNormalView.State state() {
    return  state_State;
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ data(
      MyTicketsBuzzfeedContentTransferIncoming data) {
    assignedAttributes_epoxyGeneratedModel.set(5);
    onMutation();
    this.data_MyTicketsBuzzfeedContentTransferIncoming = data;
    return this;
  }

  public MyTicketsBuzzfeedContentTransferIncoming data() {
    return  data_MyTicketsBuzzfeedContentTransferIncoming;
  }

  @Override
  protected int getDefaultLayout() {
    // Cards are always built by buildView, so there is no layout resource to return, and asking
    // for one throws at once.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback override) {
    // The base class stores the value. This override, like the id, show and hide overrides below,
    // only returns this model under its own type so calls can be chained.
    super.spanSizeOverride(override);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ id(CharSequence key1,
      CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ id(CharSequence key1,
      long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ layout(int layoutRes) {
    // Setting a layout is refused with the same exception instead of being silently ignored.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Each card takes all spans in a grid, so it fills a whole row; with 3 spans in total, it
    // returns 3.
    return totalSpanCount;
  }

  @Override
  public MyTicketsBuzzfeedTransferIncomingNormalViewModel_ reset() {
    // Every callback, attribute and assignment bit goes back to its starting value before the base
    // class resets its own fields, so the model can be filled again from scratch.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    listener_Listener = null;
    data_MyTicketsBuzzfeedContentTransferIncoming = null;
    acknowledgementsListener_Listener = null;
    acknowledgementStates_Map = null;
    showAcknowledgementErrors_Boolean = false;
    acknowledgementsError_String = null;
    state_State = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MyTicketsBuzzfeedTransferIncomingNormalViewModel_)) return false;
    // The base model's own fields are checked first, so models that differ there are unequal
    // whatever their attributes.
    if (!super.equals(o)) return false;
    MyTicketsBuzzfeedTransferIncomingNormalViewModel_ that = (MyTicketsBuzzfeedTransferIncomingNormalViewModel_) o;
    // Callbacks and listeners count only by being set or not. Two models that differ only in which
    // non-null listener they carry are therefore equal, and Epoxy sees no change to rebind.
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
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      return false;
    }
    // The transfer, acknowledgement values, showAcknowledgementErrors, error text and state
    // compare by value.
    if (data_MyTicketsBuzzfeedContentTransferIncoming != null ? !data_MyTicketsBuzzfeedContentTransferIncoming.equals(that.data_MyTicketsBuzzfeedContentTransferIncoming) : that.data_MyTicketsBuzzfeedContentTransferIncoming != null) {
      return false;
    }
    if ((acknowledgementsListener_Listener == null) != (that.acknowledgementsListener_Listener == null)) {
      return false;
    }
    if (acknowledgementStates_Map != null ? !acknowledgementStates_Map.equals(that.acknowledgementStates_Map) : that.acknowledgementStates_Map != null) {
      return false;
    }
    if (showAcknowledgementErrors_Boolean != that.showAcknowledgementErrors_Boolean) {
      return false;
    }
    if (acknowledgementsError_String != null ? !acknowledgementsError_String.equals(that.acknowledgementsError_String) : that.acknowledgementsError_String != null) {
      return false;
    }
    if (state_State != null ? !state_State.equals(that.state_State) : that.state_State != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // hashCode follows equals: each callback and listener adds 1 if set and 0 if not, and value
    // attributes add their own hash. Each of the eleven steps first multiplies the running total
    // by 31. For example, with only the data set, hashing to h, and the boolean false, the result
    // is the base hash times 31^11 plus h times 31^5.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    result = 31 * result + (data_MyTicketsBuzzfeedContentTransferIncoming != null ? data_MyTicketsBuzzfeedContentTransferIncoming.hashCode() : 0);
    result = 31 * result + (acknowledgementsListener_Listener != null ? 1 : 0);
    result = 31 * result + (acknowledgementStates_Map != null ? acknowledgementStates_Map.hashCode() : 0);
    result = 31 * result + (showAcknowledgementErrors_Boolean ? 1 : 0);
    result = 31 * result + (acknowledgementsError_String != null ? acknowledgementsError_String.hashCode() : 0);
    result = 31 * result + (state_State != null ? state_State.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // toString lists six attributes and then the base class's text; the four callbacks and
    // acknowledgementsListener are left out.
    return "MyTicketsBuzzfeedTransferIncomingNormalViewModel_{" +
        "listener_Listener=" + listener_Listener +
        ", data_MyTicketsBuzzfeedContentTransferIncoming=" + data_MyTicketsBuzzfeedContentTransferIncoming +
        ", acknowledgementStates_Map=" + acknowledgementStates_Map +
        ", showAcknowledgementErrors_Boolean=" + showAcknowledgementErrors_Boolean +
        ", acknowledgementsError_String=" + acknowledgementsError_String +
        ", state_State=" + state_State +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    // No layout id exists to serve as this model's view type, so 0 is returned.
    return 0;
  }
}
