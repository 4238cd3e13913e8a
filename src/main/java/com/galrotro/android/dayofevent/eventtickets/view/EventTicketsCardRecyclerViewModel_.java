/*
 * Describes a full-width row for an Epoxy list that holds a nested list of models, a ViewTheme and
 * optional text, and pushes them onto an EventTicketsCardRecyclerView built in code. Chained
 * setters call onMutation and then store their value. bind copies all three values onto the view,
 * or, when the previous model is of this same class, only those that differ. After binding, the
 * optional bound listener runs and then the view's onChanged is called. equals and hashCode cover
 * the three values plus whether each lifecycle listener is set, so a change in any of these lets
 * the list see the row as changed.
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
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme;

import java.util.BitSet;
import java.util.List;

public class EventTicketsCardRecyclerViewModel_ extends EpoxyModel<EventTicketsCardRecyclerView>
    implements GeneratedModel<EventTicketsCardRecyclerView>, EventTicketsCardRecyclerViewModelBuilder {
  /**
   * Bit 0 is set by models(...) and bit 1 by viewTheme(...); text(...) sets no bit, and reset()
   * clears them all.
   */
  private final BitSet assignedAttributes = new BitSet(3);

  private OnModelBoundListener<EventTicketsCardRecyclerViewModel_, EventTicketsCardRecyclerView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EventTicketsCardRecyclerViewModel_, EventTicketsCardRecyclerView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<EventTicketsCardRecyclerViewModel_, EventTicketsCardRecyclerView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<EventTicketsCardRecyclerViewModel_, EventTicketsCardRecyclerView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Child models for the nested list, handed to the view as given; List.equals compares them
   * element by element, so a new list with equal contents does not cause setModels on a diffed
   * bind.
   */
  private List<? extends EpoxyModel<?>> models;

  private ViewTheme viewTheme;

  private String text;

  public EventTicketsCardRecyclerViewModel_() {
    // Text starts as null, and reset() restores the same default.
    this.text = (String) null;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventTicketsCardRecyclerView object,
      final int position) {
  }

  @Override
  public EventTicketsCardRecyclerView buildView(final ViewGroup parent) {
    // The view is created from the parent's context with no layout inflation; its width fills the
    // parent and its height wraps the content, and margin-aware params let margins apply.
    EventTicketsCardRecyclerView eventTicketsCardRecyclerView = new EventTicketsCardRecyclerView(parent.getContext());
    eventTicketsCardRecyclerView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return eventTicketsCardRecyclerView;
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public void bind(final EventTicketsCardRecyclerView object) {
    // super.bind runs first, then all three setters run unconditionally, so a new or recycled view
    // receives every value even when nothing changed.
    super.bind(object);
    object.setModels(models);
    object.setViewTheme(viewTheme);
    object.setText(text);
  }

  @Override
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public void bind(final EventTicketsCardRecyclerView object, final EpoxyModel previousModel) {
    // A previous model of another type offers nothing to compare against, so this falls back to
    // the full bind.
    if (!(previousModel instanceof EventTicketsCardRecyclerViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsCardRecyclerViewModel_ that = (EventTicketsCardRecyclerViewModel_) previousModel;
    super.bind(object);
    // Each value is compared null-safely with the previous model's; for example, if only text
    // changed from "A" to "B", only setText runs and the nested models and theme are left as they
    // were.
    if ((models != null ? !models.equals(that.models) : that.models != null)) {
      object.setModels(models);
    }
    if ((viewTheme != null ? !viewTheme.equals(that.viewTheme) : that.viewTheme != null)) {
      object.setViewTheme(viewTheme);
    }
    if ((text != null ? !text.equals(that.text) : that.text != null)) {
      object.setText(text);
    }
  }

  @Override
  public void handlePostBind(final EventTicketsCardRecyclerView object, int position) {
    // The bound listener sees the view after every setter has run, and it runs before onChanged.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public EventTicketsCardRecyclerViewModel_ onBind(
      OnModelBoundListener<EventTicketsCardRecyclerViewModel_, EventTicketsCardRecyclerView> listener) {
    // onMutation runs before the field changes so the base model can check that it may still be
    // modified; setting or clearing a listener also changes equals and hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(final EventTicketsCardRecyclerView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EventTicketsCardRecyclerViewModel_ onUnbind(
      OnModelUnboundListener<EventTicketsCardRecyclerViewModel_, EventTicketsCardRecyclerView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState,
      final EventTicketsCardRecyclerView object) {
    // The listener is notified before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EventTicketsCardRecyclerViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsCardRecyclerViewModel_, EventTicketsCardRecyclerView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth,
      final int visibleHeight, final int visibleWidth, final EventTicketsCardRecyclerView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventTicketsCardRecyclerViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsCardRecyclerViewModel_, EventTicketsCardRecyclerView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventTicketsCardRecyclerViewModel_ models(List<? extends EpoxyModel<?>> models) {
    // Records that models was assigned, then stores the list.
    assignedAttributes.set(0);
    onMutation();
    this.models = models;
    return this;
  }

  public List<? extends EpoxyModel<?>> models() {
    return this.models;
  }

  @Override
  public EventTicketsCardRecyclerViewModel_ viewTheme(ViewTheme viewTheme) {
    assignedAttributes.set(1);
    onMutation();
    this.viewTheme = viewTheme;
    return this;
  }

  public ViewTheme viewTheme() {
    return this.viewTheme;
  }

  @Override
  public EventTicketsCardRecyclerViewModel_ text(String text) {
    // Unlike models and viewTheme, text leaves assignedAttributes untouched.
    onMutation();
    this.text = text;
    return this;
  }

  public String text() {
    return this.text;
  }

  @Override
  public EventTicketsCardRecyclerViewModel_ id(long id) {
    // Each id overload forwards to the base class and returns this class, so chained calls keep
    // the concrete type.
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsCardRecyclerViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventTicketsCardRecyclerViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventTicketsCardRecyclerViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsCardRecyclerViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EventTicketsCardRecyclerViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EventTicketsCardRecyclerViewModel_ layout(int layoutRes) {
    // Views come from buildView in code, so a layout resource cannot be used here.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventTicketsCardRecyclerViewModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row spans the whole width of a grid: with 3 spans per row it takes all 3, whatever its
    // position or the item count.
    return totalSpanCount;
  }

  @Override
  public EventTicketsCardRecyclerViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventTicketsCardRecyclerViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventTicketsCardRecyclerViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  // The view is built in code, so the view type cannot come from a layout resource.
  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public EventTicketsCardRecyclerViewModel_ reset() {
    // Listeners, assigned bits and the three values are cleared before super.reset, leaving this
    // class's fields as the constructor left them.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    models = null;
    viewTheme = null;
    this.text = (String) null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EventTicketsCardRecyclerViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventTicketsCardRecyclerViewModel_ that = (EventTicketsCardRecyclerViewModel_) o;
    // Listeners are compared only by whether they are set, not by identity, so two models holding
    // different non-null bound listeners still compare equal.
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
    // The three values are then compared null-safely with equals, in the same order as in the
    // diffed bind.
    if (models != null ? !models.equals(that.models) : that.models != null) {
      return false;
    }
    if (viewTheme != null ? !viewTheme.equals(that.viewTheme) : that.viewTheme != null) {
      return false;
    }
    if ((text != null ? !text.equals(that.text) : that.text != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only 1 or 0, matching the null check in equals; with no listeners and all
    // three values null, the result is super.hashCode() multiplied by 31 seven times.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (models != null ? models.hashCode() : 0);
    result = 31 * result + (viewTheme != null ? viewTheme.hashCode() : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the three values with their names and types, then appends the base model's own string.
    return "EventTicketsCardRecyclerViewModel_{" +
        "models_List=" + models +
        ", viewTheme_ViewTheme=" + viewTheme +
        ", text_String=" + text +
        "}" + super.toString();
  }
}
