/*
 * Describes one full-width list item that shows a RallyOrderStatusView built in code from the
 * parent's context rather than from a layout resource. The setters store four attributes (event
 * id, only-item flag, order, items listener) and up to four optional listeners, each calling
 * onMutation first so the EpoxyModel base class sees the change. On bind the values are pushed to
 * the view, either all of them or, when a previous model of this type is given, only those that
 * differ. handlePostBind then runs the bound listener and calls setData, so the view draws once
 * every setter has run. equals and hashCode decide when a rebind is needed.
 */
package com.galrotro.android.dayofevent.rally;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse;
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer;
import java.util.BitSet;

/**
 * Epoxy model for a programmatic RallyOrderStatusView; setData redraws the card after every bind,
 * and the view reports its visibility state for analytics.
 */
public class RallyOrderStatusViewModel_ extends EpoxyModel<RallyOrderStatusView> implements GeneratedModel<RallyOrderStatusView>, RallyOrderStatusViewModelBuilder {
  /**
   * Listener slots stay null until registered and are cleared by reset(). equals and hashCode look
   * only at whether each slot is set, so replacing one non-null listener with another does not
   * make two models differ.
   */
  private OnModelBoundListener<RallyOrderStatusViewModel_, RallyOrderStatusView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RallyOrderStatusViewModel_, RallyOrderStatusView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<RallyOrderStatusViewModel_, RallyOrderStatusView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<RallyOrderStatusViewModel_, RallyOrderStatusView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * One bit per attribute, set when its setter is called; reset() clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);

  /**
   * Attribute values start at 0, false and null, the same values reset() writes back. Each is
   * copied to the view in bind.
   */
  private long eventId_Long;
  private boolean onlyItem_Boolean;
  private EventTicketsResponse.VenueNextOrder.Order order_Order;
  private GenericContentEpoxyTransformer.Listener itemsListener_Listener;


  /**
   * Builds the view straight from the parent's Context with no inflation. Because of this,
   * layout() and getDefaultLayout() throw instead of naming a resource.
   */
  @Override
  public RallyOrderStatusView buildView(ViewGroup parent) {
    RallyOrderStatusView view = new RallyOrderStatusView(parent.getContext());
    return view;
  }

  /**
   * Full bind pushes all four attributes whether or not they changed. The drawing itself waits for
   * setData in handlePostBind.
   */
  @Override
  public void bind(RallyOrderStatusView object) {
    super.bind(object);
    object.setEventId(eventId_Long);
    object.setOnlyItem(onlyItem_Boolean);
    object.setOrder(order_Order);
    object.setItemsListener(itemsListener_Listener);
  }

  /**
   * Diff bind: when the previous model is another type or null, it falls back to the full bind.
   * Otherwise each field is compared with the old model's, and only changed values reach the view.
   * For example, with eventId 7 in both models and onlyItem going from false to true, only
   * setOnlyItem(true) is called.
   */
  @Override
  public void bind(RallyOrderStatusView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof RallyOrderStatusViewModel_)) {
      bind(object);
      return;
    }
    RallyOrderStatusViewModel_ that = (RallyOrderStatusViewModel_) previousModel;
    super.bind(object);
    if ((eventId_Long != that.eventId_Long)) {
      object.setEventId(eventId_Long);
    }
    if ((onlyItem_Boolean != that.onlyItem_Boolean)) {
      object.setOnlyItem(onlyItem_Boolean);
    }
    // Null-safe comparison: two null orders count as equal and nothing is called. A null new order
    // against a non-null old one still calls setOrder(null).
    if ((order_Order != null ? !order_Order.equals(that.order_Order) : that.order_Order != null)) {
      object.setOrder(order_Order);
    }
    // Listeners are compared with equals, so a new listener instance that is not equal to the old
    // one is set again even if it behaves the same.
    if ((itemsListener_Listener != null ? !itemsListener_Listener.equals(that.itemsListener_Listener) : that.itemsListener_Listener != null)) {
      object.setItemsListener(itemsListener_Listener);
    }
  }

  /**
   * Nothing is done before binding.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final RallyOrderStatusView object, final int position) {
  }

  /**
   * Runs after bind, so the view already holds this model's values. The bound listener runs first,
   * then setData, which means any change the listener makes to the view comes before the redraw.
   */
  @Override
  public void handlePostBind(final RallyOrderStatusView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.setData();
  }

  /**
   * Passing null removes the listener. Because equals checks only presence, adding or removing the
   * listener changes equality, but swapping it does not.
   */
  @Override
  public RallyOrderStatusViewModel_ onBind(
      OnModelBoundListener<RallyOrderStatusViewModel_, RallyOrderStatusView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base class unbinds first, then the optional listener is told.
   */
  @Override
  public void unbind(RallyOrderStatusView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RallyOrderStatusViewModel_ onUnbind(
      OnModelUnboundListener<RallyOrderStatusViewModel_, RallyOrderStatusView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The visibility state goes to three places in order: the registered listener, the view itself
   * for its own analytics, and then the base class.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, RallyOrderStatusView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    object.onVisibilityStateChanged(visibilityState);
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RallyOrderStatusViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RallyOrderStatusViewModel_, RallyOrderStatusView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Unlike state changes, size and percentage updates go only to the registered listener and the
   * base class, not to the view.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, RallyOrderStatusView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RallyOrderStatusViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RallyOrderStatusViewModel_, RallyOrderStatusView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each attribute setter sets one bit in assignedAttributes_epoxyGeneratedModel, by declaration
   * order: 0 eventId, 1 onlyItem, 2 order, 3 itemsListener.
   */
  @Override
  public RallyOrderStatusViewModel_ eventId(long eventId) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.eventId_Long = eventId;
    return this;
  }

  public long eventId() {
    return eventId_Long;
  }

  @Override
  public RallyOrderStatusViewModel_ onlyItem(boolean onlyItem) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.onlyItem_Boolean = onlyItem;
    return this;
  }

  public boolean onlyItem() {
    return onlyItem_Boolean;
  }

  @Override
  public RallyOrderStatusViewModel_ order(EventTicketsResponse.VenueNextOrder.Order order) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.order_Order = order;
    return this;
  }

  public EventTicketsResponse.VenueNextOrder.Order order() {
    return order_Order;
  }

  @Override
  public RallyOrderStatusViewModel_ itemsListener(GenericContentEpoxyTransformer.Listener itemsListener) {
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.itemsListener_Listener = itemsListener;
    return this;
  }

  public GenericContentEpoxyTransformer.Listener itemsListener() {
    return itemsListener_Listener;
  }

  @Override
  public RallyOrderStatusViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RallyOrderStatusViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RallyOrderStatusViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RallyOrderStatusViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RallyOrderStatusViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public RallyOrderStatusViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Always throws, because the view is built in code by buildView.
   */
  @Override
  public RallyOrderStatusViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public RallyOrderStatusViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public RallyOrderStatusViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RallyOrderStatusViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RallyOrderStatusViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Always takes the whole row. With totalSpanCount 3 it returns 3 for any position or item count.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns the model to its starting state: listeners removed, attribute bits cleared, fields set
   * back to 0, false and null, then base-class state reset.
   */
  @Override
  public RallyOrderStatusViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    eventId_Long = 0L;
    onlyItem_Boolean = false;
    order_Order = null;
    itemsListener_Listener = null;
    super.reset();
    return this;
  }

  /**
   * Two models are equal when the base class agrees, when they have the same set of listeners
   * present, and when all four attributes match by value. Order and listener use equals, and a
   * null matches only a null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RallyOrderStatusViewModel_)) return false;
    if (!super.equals(o)) return false;
    RallyOrderStatusViewModel_ that = (RallyOrderStatusViewModel_) o;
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
    if ((eventId_Long != that.eventId_Long)) {
      return false;
    }
    if ((onlyItem_Boolean != that.onlyItem_Boolean)) {
      return false;
    }
    if ((order_Order != null ? !order_Order.equals(that.order_Order) : that.order_Order != null)) {
      return false;
    }
    if ((itemsListener_Listener != null ? !itemsListener_Listener.equals(that.itemsListener_Listener) : that.itemsListener_Listener != null)) {
      return false;
    }
    return true;
  }

  /**
   * Follows the same rules as equals: a listener adds only 1 or 0. The long eventId is folded by
   * XOR of its high and low halves. For example, 4294967297 (2^32+1) becomes 2^32 ^ 1 = 2^32,
   * which is 0 as an int.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (int) (eventId_Long ^ (eventId_Long >>> 32));
    result = 31 * result + (onlyItem_Boolean ? 1 : 0);
    result = 31 * result + (order_Order != null ? order_Order.hashCode() : 0);
    result = 31 * result + (itemsListener_Listener != null ? itemsListener_Listener.hashCode() : 0);
    return result;
  }

  /**
   * Lists the four attribute values but not the listeners, then appends the base class's text.
   */
  @Override
  public String toString() {
    return "RallyOrderStatusViewModel_{"
        + "eventId_Long=" + eventId_Long
        + ", onlyItem_Boolean=" + onlyItem_Boolean
        + ", order_Order=" + order_Order
        + ", itemsListener_Listener=" + itemsListener_Listener
        + "}"
        + super.toString();
  }
}
