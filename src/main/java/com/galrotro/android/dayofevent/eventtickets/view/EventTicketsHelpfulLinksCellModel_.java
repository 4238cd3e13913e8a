/*
 * Describes one full-width row in an Epoxy list that shows an EventTicketsHelpfulLinksCell built
 * in code. The row holds four values: an action, a click listener, colors and a position.
 * Chainable setters store each value, mark its bit in assignedAttributes and call onMutation. bind
 * copies all four values onto the view, the two-argument bind copies only those that differ from
 * the previous model, and handlePostBind then calls setData. Optional bound, unbound and
 * visibility callbacks are fired from the matching lifecycle hooks, and equals and hashCode count
 * those callbacks and the listener only as present or absent.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.api.model.core.Colors;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model for {@link EventTicketsHelpfulLinksCell}.
 */
public class EventTicketsHelpfulLinksCellModel_ extends EpoxyModel<EventTicketsHelpfulLinksCell>
    implements GeneratedModel<EventTicketsHelpfulLinksCell>, EventTicketsHelpfulLinksCellModelBuilder {
  /**
   * Optional lifecycle callbacks; each is stored by its builder method and cleared by reset.
   */
  private OnModelBoundListener<EventTicketsHelpfulLinksCellModel_, EventTicketsHelpfulLinksCell> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventTicketsHelpfulLinksCellModel_, EventTicketsHelpfulLinksCell> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EventTicketsHelpfulLinksCellModel_, EventTicketsHelpfulLinksCell> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EventTicketsHelpfulLinksCellModel_, EventTicketsHelpfulLinksCell> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Holds one bit per attribute setter: listener is bit 0, action bit 1, colors bit 2 and position
   * bit 3. A bit is set whenever its setter is called, even with null, and reset clears all of
   * them.
   */
  private final BitSet assignedAttributes = new BitSet(4);
  private Function1<? super View, Unit> listener_Function1;
  private EventTicketsResponse.Action action_Action;
  private Colors colors_Colors;
  private Position position_Position;

  @Override
  public EventTicketsHelpfulLinksCell buildView(ViewGroup parent) {
    // The view is built in code, so no layout resource is inflated. The layout params make it wrap
    // its content in both directions, as its @ModelView autoLayout asks.
    EventTicketsHelpfulLinksCell view = new EventTicketsHelpfulLinksCell(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * Full bind: every setter runs, null values included, so the view receives all four values from
   * this model.
   */
  @Override
  public void bind(EventTicketsHelpfulLinksCell object) {
    super.bind(object);
    object.setAction(action_Action);
    object.setListener(listener_Function1);
    object.setColors(colors_Colors);
    object.setPosition(position_Position);
  }

  @Override
  public void bind(EventTicketsHelpfulLinksCell object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so every value is set as
    // in the one-argument bind.
    if (!(previousModel instanceof EventTicketsHelpfulLinksCellModel_)) {
      bind(object);
      return;
    }
    EventTicketsHelpfulLinksCellModel_ that = (EventTicketsHelpfulLinksCellModel_) previousModel;
    super.bind(object);
    // Each data value is set only when it differs from the previous model's by equals, with two
    // nulls counting as equal. For example, the same colors and position with a new action call
    // setAction alone.
    if ((action_Action != null ? !action_Action.equals(that.action_Action) : that.action_Action != null)) {
      object.setAction(action_Action);
    }
    // The listener is compared only by whether it is null, the same rule equals uses. So replacing
    // one non-null listener with another does not call setListener here.
    if ((listener_Function1 == null) != (that.listener_Function1 == null)) {
      object.setListener(listener_Function1);
    }
    if ((colors_Colors != null ? !colors_Colors.equals(that.colors_Colors) : that.colors_Colors != null)) {
      object.setColors(colors_Colors);
    }
    if ((position_Position != null ? !position_Position.equals(that.position_Position) : that.position_Position != null)) {
      object.setPosition(position_Position);
    }
  }

  /**
   * No work is done before binding; the view is set up in bind and handlePostBind.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, final EventTicketsHelpfulLinksCell object,
      int position) {
  }

  @Override
  public void handlePostBind(final EventTicketsHelpfulLinksCell object, int position) {
    // The bound callback fires after bind has run the setters and before setData.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // setData runs after every setter call of this bind, whichever bind form was used.
    object.setData();
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ onBind(
      OnModelBoundListener<EventTicketsHelpfulLinksCellModel_, EventTicketsHelpfulLinksCell> listener_) {
    // onMutation lets Epoxy check that the model may still be changed before the field is written.
    // The other builder methods call it in the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener_;
    return this;
  }

  @Override
  public void unbind(EventTicketsHelpfulLinksCell object) {
    // The base class unbinds first, and then the unbound callback, if any, sees the view.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ onUnbind(
      OnModelUnboundListener<EventTicketsHelpfulLinksCellModel_, EventTicketsHelpfulLinksCell> listener_) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener_;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EventTicketsHelpfulLinksCell object) {
    // The callback runs before the base class hook.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsHelpfulLinksCellModel_, EventTicketsHelpfulLinksCell> listener_) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener_;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EventTicketsHelpfulLinksCell object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsHelpfulLinksCellModel_, EventTicketsHelpfulLinksCell> listener_) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener_;
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ listener(Function1<? super View, Unit> listener) {
    // Marks bit 0 before storing the value; the action, colors and position setters do the same
    // with bits 1, 2 and 3.
    assignedAttributes.set(0);
    onMutation();
    this.listener_Function1 = listener;
    return this;
  }

  public Function1<? super View, Unit> listener() {
    return listener_Function1;
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ action(EventTicketsResponse.Action action) {
    assignedAttributes.set(1);
    onMutation();
    this.action_Action = action;
    return this;
  }

  public EventTicketsResponse.Action action() {
    return action_Action;
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ colors(Colors colors) {
    assignedAttributes.set(2);
    onMutation();
    this.colors_Colors = colors;
    return this;
  }

  public Colors colors() {
    return colors_Colors;
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ position(Position position) {
    assignedAttributes.set(3);
    onMutation();
    this.position_Position = position;
    return this;
  }

  public Position position() {
    return position_Position;
  }

  /**
   * Each id overload delegates to EpoxyModel and returns this as this class, so it can be chained
   * with the attribute setters.
   */
  @Override
  public EventTicketsHelpfulLinksCellModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ layout(int layoutRes) {
    // Layout ids are rejected because buildView creates the view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksCellModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @SuppressWarnings("unchecked")
  @Override
  public EventTicketsHelpfulLinksCellModel_ reset() {
    // Returns the model to its unset state by clearing every callback, attribute value and set
    // bit, and then letting EpoxyModel reset its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    listener_Function1 = null;
    action_Action = null;
    colors_Colors = null;
    position_Position = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof EventTicketsHelpfulLinksCellModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    EventTicketsHelpfulLinksCellModel_ that = (EventTicketsHelpfulLinksCellModel_) o;
    // Callbacks and the click listener count only as set or unset, while the three data values are
    // compared by equals. So two models with different non-null listeners but equal data are
    // equal.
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
    if ((listener_Function1 == null) != (that.listener_Function1 == null)) {
      return false;
    }
    if (action_Action != null ? !action_Action.equals(that.action_Action) : that.action_Action != null) {
      return false;
    }
    if (colors_Colors != null ? !colors_Colors.equals(that.colors_Colors) : that.colors_Colors != null) {
      return false;
    }
    if (position_Position != null ? !position_Position.equals(that.position_Position) : that.position_Position != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds the next field's part. Listener fields add 1 when set
    // and 0 when null, and data fields add their own hash. For example, a running value of 2
    // followed by a set listener becomes 63.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (listener_Function1 != null ? 1 : 0);
    result = 31 * result + (action_Action != null ? action_Action.hashCode() : 0);
    result = 31 * result + (colors_Colors != null ? colors_Colors.hashCode() : 0);
    result = 31 * result + (position_Position != null ? position_Position.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the three data values; the listener and callbacks are left out.
    return "EventTicketsHelpfulLinksCellModel_{"
        + "action_Action=" + action_Action
        + ", colors_Colors=" + colors_Colors
        + ", position_Position=" + position_Position
        + "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always fills the whole row; in a grid of 3 spans this returns 3, whatever the position or
    // item count.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns a fixed 0 rather than a layout id, because this model has no layout and both layout
    // and getDefaultLayout throw.
    return 0;
  }
}
