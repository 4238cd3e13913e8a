/*
 * Epoxy model that describes one full-width EventTicketsCollapsedTicketGroupPassesContainerView
 * with three values (a list of nested models, a ViewTheme and an optional banner) plus four
 * optional lifecycle listeners. Chained setters call onMutation and then store a value. Epoxy
 * builds the view in code and pushes the values into it through bind; after binding it notifies
 * the bound listener and calls the view's onChanged. When the previously bound model has this
 * class, only values that differ by equals are pushed again. equals and hashCode cover the three
 * values and whether each listener is present, which Epoxy uses to decide whether a row changed.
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
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup;
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme;

import java.util.BitSet;
import java.util.List;

public class EventTicketsCollapsedTicketGroupPassesContainerViewModel_ extends EpoxyModel<EventTicketsCollapsedTicketGroupPassesContainerView> implements GeneratedModel<EventTicketsCollapsedTicketGroupPassesContainerView>, EventTicketsCollapsedTicketGroupPassesContainerViewModelBuilder {
  private OnModelBoundListener<EventTicketsCollapsedTicketGroupPassesContainerViewModel_, EventTicketsCollapsedTicketGroupPassesContainerView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EventTicketsCollapsedTicketGroupPassesContainerViewModel_, EventTicketsCollapsedTicketGroupPassesContainerView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EventTicketsCollapsedTicketGroupPassesContainerViewModel_, EventTicketsCollapsedTicketGroupPassesContainerView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EventTicketsCollapsedTicketGroupPassesContainerViewModel_, EventTicketsCollapsedTicketGroupPassesContainerView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is set by models(...) and bit 1 by viewTheme(...), and reset clears both; banner(...)
   * sets no bit.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
  /**
   * Stays null until models(...) is called, and bind hands it to the view as it is, so an unset
   * list reaches setModels as null.
   */
  private List<? extends EpoxyModel<?>> models_List = null;

  private ViewTheme viewTheme_ViewTheme = null;

  private EventTicketGroup.Banner banner_Banner = null;


  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerView buildView(ViewGroup parent) {
    // The view is created from the parent's context rather than from a layout resource, with its
    // width matching the parent and its height wrapping its content.
    EventTicketsCollapsedTicketGroupPassesContainerView v = new EventTicketsCollapsedTicketGroupPassesContainerView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(EventTicketsCollapsedTicketGroupPassesContainerView object) {
    // super.bind runs first, then the three values are pushed in a fixed order: models, then
    // theme, then banner.
    super.bind(object);
    object.setModels(models_List);
    object.setViewTheme(viewTheme_ViewTheme);
    object.setBanner(banner_Banner);
  }

  @Override
  public void bind(EventTicketsCollapsedTicketGroupPassesContainerView object, EpoxyModel previousModel) {
    // A previous model of another class, or null (instanceof is false for null), gives nothing to
    // compare against, so every value is pushed again.
    if (!(previousModel instanceof EventTicketsCollapsedTicketGroupPassesContainerViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsCollapsedTicketGroupPassesContainerViewModel_ that = (EventTicketsCollapsedTicketGroupPassesContainerViewModel_) previousModel;
    super.bind(object);
    // Null-safe inequality: the setter runs when exactly one side is null, or when both are set
    // and not equal; with both null, or an equal list, the view keeps what it already shows.
    if ((models_List != null ? !models_List.equals(that.models_List) : that.models_List != null)) {
      object.setModels(models_List);
    }
    if ((viewTheme_ViewTheme != null ? !viewTheme_ViewTheme.equals(that.viewTheme_ViewTheme) : that.viewTheme_ViewTheme != null)) {
      object.setViewTheme(viewTheme_ViewTheme);
    }
    if ((banner_Banner != null ? !banner_Banner.equals(that.banner_Banner) : that.banner_Banner != null)) {
      object.setBanner(banner_Banner);
    }
  }

  @Override
  public void handlePostBind(EventTicketsCollapsedTicketGroupPassesContainerView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // onChanged is called after the bound listener and after bind has applied all three values, so
    // the view sees a complete state.
    object.onChanged();
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ onBind(OnModelBoundListener<EventTicketsCollapsedTicketGroupPassesContainerViewModel_, EventTicketsCollapsedTicketGroupPassesContainerView> listener) {
    // onMutation runs before the listener is stored, and so does every other setter, so Epoxy can
    // flag a change made after the model was added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventTicketsCollapsedTicketGroupPassesContainerView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ onUnbind(OnModelUnboundListener<EventTicketsCollapsedTicketGroupPassesContainerViewModel_, EventTicketsCollapsedTicketGroupPassesContainerView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EventTicketsCollapsedTicketGroupPassesContainerView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    // The registered listener is told first, then the base EpoxyModel handling runs.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EventTicketsCollapsedTicketGroupPassesContainerViewModel_, EventTicketsCollapsedTicketGroupPassesContainerView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EventTicketsCollapsedTicketGroupPassesContainerView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<EventTicketsCollapsedTicketGroupPassesContainerViewModel_, EventTicketsCollapsedTicketGroupPassesContainerView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ models(List<? extends EpoxyModel<?>> models) {
    // Marks models as assigned in the BitSet before the mutation check and the store.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.models_List = models;
    return this;
  }

  public List<? extends EpoxyModel<?>> models() {
    return this.models_List;
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ viewTheme(ViewTheme viewTheme) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.viewTheme_ViewTheme = viewTheme;
    return this;
  }

  public ViewTheme viewTheme() {
    return this.viewTheme_ViewTheme;
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ banner(EventTicketGroup.Banner banner) {
    // Unlike models and viewTheme, setting the banner records no bit, so the BitSet does not track
    // it.
    onMutation();
    this.banner_Banner = banner;
    return this;
  }

  public EventTicketGroup.Banner banner() {
    return this.banner_Banner;
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ id(long id) {
    // Each id overload forwards to EpoxyModel and returns this model's own type so setter chains
    // keep working.
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ id(CharSequence key1,
      CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ id(CharSequence key,
      long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ layout(int layoutRes) {
    // Always throws, because buildView creates the view in code and a layout resource could never
    // be used.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EventTicketsCollapsedTicketGroupPassesContainerViewModel_ reset() {
    // Returns every field to its starting state, including the BitSet; a bind after reset would
    // push null for all three values.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    models_List = null;
    viewTheme_ViewTheme = null;
    banner_Banner = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EventTicketsCollapsedTicketGroupPassesContainerViewModel_)) return false;
    if (!super.equals(o)) return false;
    EventTicketsCollapsedTicketGroupPassesContainerViewModel_ that = (EventTicketsCollapsedTicketGroupPassesContainerViewModel_) o;
    // Listeners are compared only by presence, so two models with different but non-null bound
    // listeners are still equal, and swapping one listener for another does not count as a change.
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
    if ((models_List != null ? !models_List.equals(that.models_List) : that.models_List != null)) {
      return false;
    }
    if ((viewTheme_ViewTheme != null ? !viewTheme_ViewTheme.equals(that.viewTheme_ViewTheme) : that.viewTheme_ViewTheme != null)) {
      return false;
    }
    if ((banner_Banner != null ? !banner_Banner.equals(that.banner_Banner) : that.banner_Banner != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listeners add 1 or 0 by presence, matching equals, so equal models always hash the same.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
    result = 31 * result + (viewTheme_ViewTheme != null ? viewTheme_ViewTheme.hashCode() : 0);
    result = 31 * result + (banner_Banner != null ? banner_Banner.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the three values appear in the text; listeners and the BitSet are left out.
    return "EventTicketsCollapsedTicketGroupPassesContainerViewModel_{" +
        "models_List=" + models_List +
        ", viewTheme_ViewTheme=" + viewTheme_ViewTheme +
        ", banner_Banner=" + banner_Banner +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full count makes the row span every column of a grid; with totalSpanCount 4 it
    // takes all 4 spans, whatever the position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, EventTicketsCollapsedTicketGroupPassesContainerView object, int position) {
  }
}
