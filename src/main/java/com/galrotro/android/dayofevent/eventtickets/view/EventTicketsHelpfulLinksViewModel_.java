/*
 * Describes one list row for Epoxy that shows a "helpful links" view built in code rather than
 * from a layout resource. Callers chain setters to fill the actions list, passes action, click
 * callback and theme, and each setter calls onMutation before writing its field. When the row is
 * bound, the values are pushed into the view, then the bound listener runs and the view's
 * onChanged is called. The same fields drive equals and hashCode, which is how the adapter tells
 * whether a row changed between builds.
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
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse;
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EventTicketsHelpfulLinksViewModel_ extends EpoxyModel<EventTicketsHelpfulLinksView> implements GeneratedModel<EventTicketsHelpfulLinksView>, EventTicketsHelpfulLinksViewModelBuilder {
  private OnModelBoundListener<EventTicketsHelpfulLinksViewModel_, EventTicketsHelpfulLinksView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventTicketsHelpfulLinksViewModel_, EventTicketsHelpfulLinksView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EventTicketsHelpfulLinksViewModel_, EventTicketsHelpfulLinksView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EventTicketsHelpfulLinksViewModel_, EventTicketsHelpfulLinksView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Records which of the four properties have been assigned, by index; reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(4);
  private List<? extends EpoxyModel<?>> actions_List = null;
  private EventTicketsResponse.Action passesAction_Action = null;
  private Function1<? super EventTicketsResponse.Action, Unit> passesClick_Function1 = null;
  private ViewTheme viewTheme_ViewTheme = null;

  @Override
  public EventTicketsHelpfulLinksView buildView(ViewGroup parent) {
    // The view is made from the parent's context and is given full width and content height,
    // because no layout resource is ever inflated.
    EventTicketsHelpfulLinksView v = new EventTicketsHelpfulLinksView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(EventTicketsHelpfulLinksView object) {
    // Pushes every property on a fresh bind, including nulls, so a recycled view never keeps
    // values from an earlier row.
    super.bind(object);
    object.setActions(actions_List);
    object.setPassesAction(passesAction_Action);
    object.setViewTheme(viewTheme_ViewTheme);
    object.setPassesClick(passesClick_Function1);
  }

  @Override
  public void bind(EventTicketsHelpfulLinksView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so the method falls back to
    // the full bind.
    if (!(previousModel instanceof EventTicketsHelpfulLinksViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsHelpfulLinksViewModel_ that = (EventTicketsHelpfulLinksViewModel_) previousModel;
    super.bind(object);
    // Each property is reset only when it differs from the previous model's value, using
    // null-aware equals; unchanged values are not pushed again.
    if (actions_List != null ? !actions_List.equals(that.actions_List) : that.actions_List != null) {
      object.setActions(actions_List);
    }
    if (passesAction_Action != null ? !passesAction_Action.equals(that.passesAction_Action) : that.passesAction_Action != null) {
      object.setPassesAction(passesAction_Action);
    }
    if (viewTheme_ViewTheme != null ? !viewTheme_ViewTheme.equals(that.viewTheme_ViewTheme) : that.viewTheme_ViewTheme != null) {
      object.setViewTheme(viewTheme_ViewTheme);
    }
    // The click callback is compared only by whether it is null, matching equals, so it is pushed
    // only when one side is null and the other is not.
    if ((passesClick_Function1 == null) != (that.passesClick_Function1 == null)) {
      object.setPassesClick(passesClick_Function1);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventTicketsHelpfulLinksView object,
      final int position) {
  }

  @Override
  public void handlePostBind(final EventTicketsHelpfulLinksView object, int position) {
    // Runs after all setters from bind, so the listener sees the view fully filled before
    // onChanged lets it refresh itself once.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  public EventTicketsHelpfulLinksViewModel_ onBind(
      OnModelBoundListener<EventTicketsHelpfulLinksViewModel_, EventTicketsHelpfulLinksView> listener) {
    // onMutation runs before the field is written, giving the base class a chance to check the
    // change; every setter here follows that order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventTicketsHelpfulLinksView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public EventTicketsHelpfulLinksViewModel_ onUnbind(
      OnModelUnboundListener<EventTicketsHelpfulLinksViewModel_, EventTicketsHelpfulLinksView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EventTicketsHelpfulLinksView object) {
    // The caller's listener sees the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public EventTicketsHelpfulLinksViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsHelpfulLinksViewModel_, EventTicketsHelpfulLinksView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EventTicketsHelpfulLinksView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public EventTicketsHelpfulLinksViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsHelpfulLinksViewModel_, EventTicketsHelpfulLinksView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksViewModel_ actions(List<? extends EpoxyModel<?>> actions) {
    // Marks property 0 as set before the field is written.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.actions_List = actions;
    return this;
  }

  public List<? extends EpoxyModel<?>> actions() {
    return actions_List;
  }

  @Override
  public EventTicketsHelpfulLinksViewModel_ passesAction(EventTicketsResponse.Action passesAction) {
    onMutation();
    this.passesAction_Action = passesAction;
    return this;
  }

  public EventTicketsResponse.Action passesAction() {
    return passesAction_Action;
  }

  @Override
  public EventTicketsHelpfulLinksViewModel_ passesClick(
      Function1<? super EventTicketsResponse.Action, Unit> passesClick) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.passesClick_Function1 = passesClick;
    return this;
  }

  public Function1<? super EventTicketsResponse.Action, Unit> passesClick() {
    return passesClick_Function1;
  }

  @Override
  public EventTicketsHelpfulLinksViewModel_ viewTheme(ViewTheme viewTheme) {
    assignedAttributes_epoxyGeneratedModel.set(3);
    onMutation();
    this.viewTheme_ViewTheme = viewTheme;
    return this;
  }

  public ViewTheme viewTheme() {
    return viewTheme_ViewTheme;
  }

  @Override
  public EventTicketsHelpfulLinksViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksViewModel_ layout(int layoutRes) {
    // This row has no layout resource, since buildView creates the view, so any layout request
    // fails at once.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventTicketsHelpfulLinksViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventTicketsHelpfulLinksViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EventTicketsHelpfulLinksViewModel_ reset() {
    // Clears every listener, the assigned-property bits and all four properties before the base
    // reset, returning the model to its just-built state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    actions_List = null;
    passesAction_Action = null;
    passesClick_Function1 = null;
    viewTheme_ViewTheme = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EventTicketsHelpfulLinksViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventTicketsHelpfulLinksViewModel_ that = (EventTicketsHelpfulLinksViewModel_) o;
    // Listeners and the click callback are compared only by nullness, because function objects
    // seldom have useful equality; two models with different non-null listeners count as equal.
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
    if (actions_List != null ? !actions_List.equals(that.actions_List) : that.actions_List != null) {
      return false;
    }
    if (passesAction_Action != null ? !passesAction_Action.equals(that.passesAction_Action) : that.passesAction_Action != null) {
      return false;
    }
    if ((passesClick_Function1 == null) != (that.passesClick_Function1 == null)) {
      return false;
    }
    if (viewTheme_ViewTheme != null ? !viewTheme_ViewTheme.equals(that.viewTheme_ViewTheme) : that.viewTheme_ViewTheme != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Hashes the same fields in the same order as equals, with each listener and the click
    // callback adding only 1 when set and 0 when null. For example, a model with only a bound
    // listener set and all other fields null gives 31 times 31 times the base hash, plus 31 cubed.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (actions_List != null ? actions_List.hashCode() : 0);
    _result = 31 * _result + (passesAction_Action != null ? passesAction_Action.hashCode() : 0);
    _result = 31 * _result + (passesClick_Function1 != null ? 1 : 0);
    _result = 31 * _result + (viewTheme_ViewTheme != null ? viewTheme_ViewTheme.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Leaves out the listeners and click callback and lists only the value properties.
    return "EventTicketsHelpfulLinksViewModel_{" +
        "actions_List=" + actions_List +
        ", passesAction_Action=" + passesAction_Action +
        ", viewTheme_ViewTheme=" + viewTheme_ViewTheme +
        "}" + super.toString();
  }

  public int getSpanSize(int spanCount, int position, int adapterPosition) {
    // Always returns the full span count, so the row fills the whole width; with a span count of 3
    // it takes all 3 columns.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    // Every instance reports the same view type, 0.
    return 0;
  }
}
