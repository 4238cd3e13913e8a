/*
 * Describes one full-width carousel row for an Epoxy RecyclerView. Callers chain setters for a
 * list of child models, a header string and a ViewTheme, and Epoxy then creates the view in code
 * through buildView and pushes those values into it. Binding runs bind first, which sets either
 * all three values or, given the previously bound model, only those that differ. It then runs
 * handlePostBind, which calls any bound listener and then the view's onChanged. The four optional
 * lifecycle listeners and the three values are state shared by equals, hashCode and reset, so
 * adding or changing a field means updating each of them.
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

public class EventTicketsListingTransferCarouselViewModel_ extends EpoxyModel<EventTicketsListingTransferCarouselView> implements GeneratedModel<EventTicketsListingTransferCarouselView>, EventTicketsListingTransferCarouselViewModelBuilder {
  private OnModelBoundListener<EventTicketsListingTransferCarouselViewModel_, EventTicketsListingTransferCarouselView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<EventTicketsListingTransferCarouselViewModel_, EventTicketsListingTransferCarouselView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<EventTicketsListingTransferCarouselViewModel_, EventTicketsListingTransferCarouselView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<EventTicketsListingTransferCarouselViewModel_, EventTicketsListingTransferCarouselView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Records which setters have run: data sets bit 0 and viewTheme sets bit 2, while header sets no
   * bit. reset clears every bit.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  private List<? extends EpoxyModel<?>> data_List;

  private String header_String;

  private ViewTheme viewTheme_ViewTheme;

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder,
      EventTicketsListingTransferCarouselView viewToBind, int position) {
  }

  /**
   * Each id overload forwards to the base class and returns this so calls can chain. The id is
   * what Epoxy uses to match this model against earlier ones when it diffs a list.
   */
  @Override
  public EventTicketsListingTransferCarouselViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsListingTransferCarouselViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsListingTransferCarouselViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public EventTicketsListingTransferCarouselViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EventTicketsListingTransferCarouselViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventTicketsListingTransferCarouselViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * Returns 0 instead of a layout resource because the view is built in code. getDefaultLayout and
   * layout throw for the same reason.
   */
  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EventTicketsListingTransferCarouselViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventTicketsListingTransferCarouselViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EventTicketsListingTransferCarouselViewModel_ show() {
    // show and hide only forward to the base class. Returning this keeps the chain typed as this
    // class rather than the base model.
    super.show();
    return this;
  }

  @Override
  public EventTicketsListingTransferCarouselViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventTicketsListingTransferCarouselViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Each listener setter calls onMutation before storing, which lets the Epoxy base class reject
   * changes to a model that is already in use. Passing null clears the listener.
   */
  @Override
  public EventTicketsListingTransferCarouselViewModel_ onBind(
      OnModelBoundListener<EventTicketsListingTransferCarouselViewModel_, EventTicketsListingTransferCarouselView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventTicketsListingTransferCarouselViewModel_ onUnbind(
      OnModelUnboundListener<EventTicketsListingTransferCarouselViewModel_, EventTicketsListingTransferCarouselView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventTicketsListingTransferCarouselViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsListingTransferCarouselViewModel_, EventTicketsListingTransferCarouselView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventTicketsListingTransferCarouselViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsListingTransferCarouselViewModel_, EventTicketsListingTransferCarouselView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(EventTicketsListingTransferCarouselView object) {
    // The base unbind runs first, and the unbound listener, if set, is told afterwards.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      EventTicketsListingTransferCarouselView object) {
    // Unlike unbind, the listener is told before the base class handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, EventTicketsListingTransferCarouselView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EventTicketsListingTransferCarouselViewModel_ data(List<? extends EpoxyModel<?>> data) {
    // data marks bit 0 and keeps the list reference exactly as passed, including null.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_List = data;
    return this;
  }

  /**
   * Getters return the last value set, or null before any set or after reset.
   */
  public List<? extends EpoxyModel<?>> data() {
    return this.data_List;
  }

  @Override
  public EventTicketsListingTransferCarouselViewModel_ header(String header) {
    // Unlike data and viewTheme, header marks no bit. A null header is stored and later passed to
    // setHeader unchanged.
    onMutation();
    this.header_String = header;
    return this;
  }

  public String header() {
    return this.header_String;
  }

  @Override
  public EventTicketsListingTransferCarouselViewModel_ viewTheme(ViewTheme viewTheme) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.viewTheme_ViewTheme = viewTheme;
    return this;
  }

  public ViewTheme viewTheme() {
    return this.viewTheme_ViewTheme;
  }

  @Override
  public EventTicketsListingTransferCarouselView buildView(ViewGroup parent) {
    // The view fills the parent's width and sizes its height to its content. MarginLayoutParams
    // lets a parent apply margins to it.
    EventTicketsListingTransferCarouselView v = new EventTicketsListingTransferCarouselView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(EventTicketsListingTransferCarouselView object, int position) {
    // Runs after bind, so the bound listener sees the view with all values already set. onChanged
    // is then called on every bind, whichever bind overload ran.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public void bind(EventTicketsListingTransferCarouselView object) {
    // Sets all three values every time, in the order data, viewTheme, header, whether or not they
    // changed.
    super.bind(object);
    object.setData(data_List);
    object.setViewTheme(viewTheme_ViewTheme);
    object.setHeader(header_String);
  }

  @Override
  public void bind(EventTicketsListingTransferCarouselView object, EpoxyModel previousModel) {
    // A previous model of another type holds nothing to compare against, so every value is set.
    if (!(previousModel instanceof EventTicketsListingTransferCarouselViewModel_)) {
      bind(object);
      return;
    }
    EventTicketsListingTransferCarouselViewModel_ that = (EventTicketsListingTransferCarouselViewModel_) previousModel;
    super.bind(object);
    // Each check is null-safe and treats two nulls as equal. For example, if only the header went
    // from "Day 1" to "Day 2", only setHeader runs. A data list that is a new instance but equal
    // by List.equals is not set again.
    if ((data_List != null ? !data_List.equals(that.data_List) : that.data_List != null)) {
      object.setData(data_List);
    }
    if ((viewTheme_ViewTheme != null ? !viewTheme_ViewTheme.equals(that.viewTheme_ViewTheme) : that.viewTheme_ViewTheme != null)) {
      object.setViewTheme(viewTheme_ViewTheme);
    }
    if ((header_String != null ? !header_String.equals(that.header_String) : that.header_String != null)) {
      object.setHeader(header_String);
    }
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span of a grid, so in a 4-span layout this returns 4 and the row spans the full
    // width.
    return totalSpanCount;
  }

  @Override
  public EventTicketsListingTransferCarouselViewModel_ reset() {
    // Clears the listeners, the bits and the three values before the base reset, so no value from
    // earlier use survives into the next build.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_List = null;
    header_String = null;
    viewTheme_ViewTheme = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EventTicketsListingTransferCarouselViewModel_)) return false;
    if (!super.equals(o)) return false;
    EventTicketsListingTransferCarouselViewModel_ that = (EventTicketsListingTransferCarouselViewModel_) o;
    // Listeners count only by presence. Two models whose bound listeners are different non-null
    // objects still compare equal, so replacing one listener with another does not by itself make
    // the model differ.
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
    // Values are compared with null-safe equals, so a null and a non-null value differ, while two
    // nulls match.
    if ((data_List != null ? !data_List.equals(that.data_List) : that.data_List != null)) {
      return false;
    }
    if ((header_String != null ? !header_String.equals(that.header_String) : that.header_String != null)) {
      return false;
    }
    if ((viewTheme_ViewTheme != null ? !viewTheme_ViewTheme.equals(that.viewTheme_ViewTheme) : that.viewTheme_ViewTheme != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0, never its own hash. For example, with only an
    // unbind listener set, the four listener steps add 0, 1, 0 and 0 in turn.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (data_List != null ? data_List.hashCode() : 0);
    _result = 31 * _result + (header_String != null ? header_String.hashCode() : 0);
    _result = 31 * _result + (viewTheme_ViewTheme != null ? viewTheme_ViewTheme.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Listeners are left out, and the base class text follows the closing brace.
    return "EventTicketsListingTransferCarouselViewModel_{" +
        "data_List=" + data_List +
        ", header_String=" + header_String +
        ", viewTheme_ViewTheme=" + viewTheme_ViewTheme +
        "}" + super.toString();
  }
}
