/*
 * Describes one full-width order status header card in an Epoxy list. It builds an
 * OrderStatusHeaderCardView in code, holds the order status, the content items, two flags and
 * three listeners for it, and copies them onto the view when Epoxy binds it. Chained setters call
 * onMutation before they store each value. bind pushes every value, or, when given a previous
 * model, only those that differ. handlePostBind then notifies the bound listener and calls
 * onChanged on the view. equals and hashCode cover the same attributes but compare listeners only
 * by whether they are set, which decides whether Epoxy sees the model as changed.
 */
package com.galrotro.android.dayofevent.orderstatus.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.orderstatus.OrderStatus;
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer;
import com.galrotro.domain.common.model.content.GenericContent;

import java.util.BitSet;
import java.util.List;

public class OrderStatusHeaderCardViewModel_ extends EpoxyModel<OrderStatusHeaderCardView> implements GeneratedModel<OrderStatusHeaderCardView>, OrderStatusHeaderCardViewModelBuilder {
  private OnModelBoundListener<OrderStatusHeaderCardViewModel_, OrderStatusHeaderCardView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<OrderStatusHeaderCardViewModel_, OrderStatusHeaderCardView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<OrderStatusHeaderCardViewModel_, OrderStatusHeaderCardView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<OrderStatusHeaderCardViewModel_, OrderStatusHeaderCardView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Marks data, itemsToShow and itemsListener as assigned at indexes 0, 1 and 6 when their setters
   * run. The other setters mark no index, and reset clears every mark.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(7);

  private OrderStatus data_OrderStatus;

  private List<? extends GenericContent.Item> itemsToShow_List;

  private boolean showDetails_Boolean;

  private boolean showTitleAsMessage_Boolean;

  private OrderStatusHeaderView.HeaderListener headerListener_HeaderListener;

  private OrderStatusHeaderView.DetailsListener detailsListener_DetailsListener;

  private GenericContentEpoxyTransformer.Listener itemsListener_Listener;

  @Override
  public OrderStatusHeaderCardView buildView(ViewGroup parent) {
    // The view is made in code rather than from a layout resource, which is why layout and
    // getDefaultLayout throw. It fills the parent's width and wraps its content height.
    OrderStatusHeaderCardView v = new OrderStatusHeaderCardView(parent.getContext());
    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT,
        ViewGroup.MarginLayoutParams.WRAP_CONTENT);
    v.setLayoutParams(layoutParams);
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final OrderStatusHeaderCardView object, final int position) {
  }

  @Override
  public void bind(final OrderStatusHeaderCardView object) {
    super.bind(object);
    // A full bind pushes every attribute, including nulls and false values, so a reused view takes
    // all of its state from this model.
    object.setItemsToShow(itemsToShow_List);
    object.setShowDetails(showDetails_Boolean);
    object.setData(data_OrderStatus);
    object.setItemsListener(itemsListener_Listener);
    object.setHeaderListener(headerListener_HeaderListener);
    object.setShowTitleAsMessage(showTitleAsMessage_Boolean);
    object.setDetailsListener(detailsListener_DetailsListener);
  }

  @Override
  public void bind(final OrderStatusHeaderCardView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so the full bind runs
    // instead.
    if (!(previousModel instanceof OrderStatusHeaderCardViewModel_)) {
      bind(object);
      return;
    }
    OrderStatusHeaderCardViewModel_ that = (OrderStatusHeaderCardViewModel_) previousModel;
    super.bind(object);
    // Each attribute is set only when it differs from the previous model. Lists and order status
    // use null-safe equals, so two nulls, or two equal lists, skip the setter.
    if ((itemsToShow_List != null ? !itemsToShow_List.equals(that.itemsToShow_List) : that.itemsToShow_List != null)) {
      object.setItemsToShow(itemsToShow_List);
    }
    if (showDetails_Boolean != that.showDetails_Boolean) {
      object.setShowDetails(showDetails_Boolean);
    }
    if ((data_OrderStatus != null ? !data_OrderStatus.equals(that.data_OrderStatus) : that.data_OrderStatus != null)) {
      object.setData(data_OrderStatus);
    }
    // Listeners are compared only by whether they are null. If a non-null listener replaces
    // another non-null listener, the setter is skipped and the view keeps the one it had.
    if ((itemsListener_Listener == null) != (that.itemsListener_Listener == null)) {
      object.setItemsListener(itemsListener_Listener);
    }
    if ((headerListener_HeaderListener == null) != (that.headerListener_HeaderListener == null)) {
      object.setHeaderListener(headerListener_HeaderListener);
    }
    if (showTitleAsMessage_Boolean != that.showTitleAsMessage_Boolean) {
      object.setShowTitleAsMessage(showTitleAsMessage_Boolean);
    }
    if ((detailsListener_DetailsListener == null) != (that.detailsListener_DetailsListener == null)) {
      object.setDetailsListener(detailsListener_DetailsListener);
    }
  }

  @Override
  public void handlePostBind(final OrderStatusHeaderCardView object, int position) {
    // The bound listener runs after all setters from either bind variant, with the adapter
    // position passed through.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // onChanged is called after every bind, full or partial, so the view sees every attribute
    // already set.
    object.onChanged();
  }

  @Override
  public OrderStatusHeaderCardViewModel_ onBind(
      OnModelBoundListener<OrderStatusHeaderCardViewModel_, OrderStatusHeaderCardView> listener) {
    // Every setter calls onMutation before changing a field, which lets Epoxy check for changes to
    // a model after it has been added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(OrderStatusHeaderCardView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public OrderStatusHeaderCardViewModel_ onUnbind(
      OnModelUnboundListener<OrderStatusHeaderCardViewModel_, OrderStatusHeaderCardView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OrderStatusHeaderCardView object) {
    // The model's own listener is notified before the base class handles the visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public OrderStatusHeaderCardViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OrderStatusHeaderCardViewModel_, OrderStatusHeaderCardView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OrderStatusHeaderCardView object) {
    // The listener receives the same percentages and pixel sizes, before the base class handling
    // runs.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public OrderStatusHeaderCardViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OrderStatusHeaderCardViewModel_, OrderStatusHeaderCardView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public OrderStatusHeaderCardViewModel_ data(OrderStatus data) {
    // Index 0 marks the order status as assigned.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_OrderStatus = data;
    return this;
  }

  public OrderStatus data() {
    return this.data_OrderStatus;
  }

  @Override
  public OrderStatusHeaderCardViewModel_ itemsToShow(List<? extends GenericContent.Item> itemsToShow) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.itemsToShow_List = itemsToShow;
    return this;
  }

  public List<? extends GenericContent.Item> itemsToShow() {
    return this.itemsToShow_List;
  }

  @Override
  public OrderStatusHeaderCardViewModel_ showDetails(boolean showDetails) {
    // Unlike data, itemsToShow and itemsListener, this setter marks no index in the assigned set.
    onMutation();
    this.showDetails_Boolean = showDetails;
    return this;
  }

  public boolean showDetails() {
    return this.showDetails_Boolean;
  }

  @Override
  public OrderStatusHeaderCardViewModel_ showTitleAsMessage(boolean showTitleAsMessage) {
    onMutation();
    this.showTitleAsMessage_Boolean = showTitleAsMessage;
    return this;
  }

  public boolean showTitleAsMessage() {
    return this.showTitleAsMessage_Boolean;
  }

  @Override
  public OrderStatusHeaderCardViewModel_ headerListener(OrderStatusHeaderView.HeaderListener headerListener) {
    onMutation();
    this.headerListener_HeaderListener = headerListener;
    return this;
  }

  public OrderStatusHeaderView.HeaderListener headerListener() {
    return this.headerListener_HeaderListener;
  }

  @Override
  public OrderStatusHeaderCardViewModel_ detailsListener(
      OrderStatusHeaderView.DetailsListener detailsListener) {
    onMutation();
    this.detailsListener_DetailsListener = detailsListener;
    return this;
  }

  public OrderStatusHeaderView.DetailsListener detailsListener() {
    return this.detailsListener_DetailsListener;
  }

  @Override
  public OrderStatusHeaderCardViewModel_ itemsListener(
      GenericContentEpoxyTransformer.Listener itemsListener) {
    assignedAttributes_epoxyGeneratedModel.set(6);
    onMutation();
    this.itemsListener_Listener = itemsListener;
    return this;
  }

  public GenericContentEpoxyTransformer.Listener itemsListener() {
    return this.itemsListener_Listener;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // The card always takes the whole row in a grid. For example, with a span count of 3 it
    // returns 3.
    return spanCount;
  }

  @Override
  public OrderStatusHeaderCardViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OrderStatusHeaderCardViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OrderStatusHeaderCardViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OrderStatusHeaderCardViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OrderStatusHeaderCardViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public OrderStatusHeaderCardViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public OrderStatusHeaderCardViewModel_ layout(int layoutRes) {
    // Layout resources are refused because buildView creates the view directly.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public OrderStatusHeaderCardViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public OrderStatusHeaderCardViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OrderStatusHeaderCardViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OrderStatusHeaderCardViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public OrderStatusHeaderCardViewModel_ reset() {
    // Drops the four callbacks, clears the assigned marks and returns every attribute to its field
    // default before the base reset, so the instance can be set up again from scratch.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_OrderStatus = null;
    itemsToShow_List = null;
    showDetails_Boolean = false;
    showTitleAsMessage_Boolean = false;
    headerListener_HeaderListener = null;
    detailsListener_DetailsListener = null;
    itemsListener_Listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof OrderStatusHeaderCardViewModel_)) {
      return false;
    }
    // The base model's state must match before this model's own fields are compared.
    if (!super.equals(o)) {
      return false;
    }
    OrderStatusHeaderCardViewModel_ that = (OrderStatusHeaderCardViewModel_) o;
    // Callbacks and listeners count only by presence, matching the partial bind. Two models that
    // differ only in which non-null listener instance they hold are therefore equal.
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
    // Order status and item list are compared by value, with null equal only to null.
    if ((data_OrderStatus != null ? !data_OrderStatus.equals(that.data_OrderStatus) : that.data_OrderStatus != null)) {
      return false;
    }
    if ((itemsToShow_List != null ? !itemsToShow_List.equals(that.itemsToShow_List) : that.itemsToShow_List != null)) {
      return false;
    }
    if (showDetails_Boolean != that.showDetails_Boolean) {
      return false;
    }
    if (showTitleAsMessage_Boolean != that.showTitleAsMessage_Boolean) {
      return false;
    }
    if ((headerListener_HeaderListener == null) != (that.headerListener_HeaderListener == null)) {
      return false;
    }
    if ((detailsListener_DetailsListener == null) != (that.detailsListener_DetailsListener == null)) {
      return false;
    }
    if ((itemsListener_Listener == null) != (that.itemsListener_Listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mixes the same fields as equals, in the same order, with factor 31. Listeners and booleans
    // add 1 when set and 0 otherwise, so models with different non-null header listeners hash
    // alike, in line with equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // A null order status or item list adds 0, and otherwise its own hash code.
    result = 31 * result + (data_OrderStatus != null ? data_OrderStatus.hashCode() : 0);
    result = 31 * result + (itemsToShow_List != null ? itemsToShow_List.hashCode() : 0);
    result = 31 * result + (showDetails_Boolean ? 1 : 0);
    result = 31 * result + (showTitleAsMessage_Boolean ? 1 : 0);
    result = 31 * result + (headerListener_HeaderListener != null ? 1 : 0);
    result = 31 * result + (detailsListener_DetailsListener != null ? 1 : 0);
    result = 31 * result + (itemsListener_Listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the seven attributes but not the four callbacks, followed by the base model's string.
    return "OrderStatusHeaderCardViewModel_{" +
        "data_OrderStatus=" + data_OrderStatus +
        ", itemsToShow_List=" + itemsToShow_List +
        ", showDetails_Boolean=" + showDetails_Boolean +
        ", showTitleAsMessage_Boolean=" + showTitleAsMessage_Boolean +
        ", headerListener_HeaderListener=" + headerListener_HeaderListener +
        ", detailsListener_DetailsListener=" + detailsListener_DetailsListener +
        ", itemsListener_Listener=" + itemsListener_Listener +
        "}" + super.toString();
  }
}
