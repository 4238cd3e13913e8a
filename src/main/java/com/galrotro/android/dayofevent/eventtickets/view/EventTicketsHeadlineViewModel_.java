/*
 * Epoxy model that builds an EventTicketsHeadlineView in code and gives it a headline string and a
 * ViewTheme. Each setter marks the attribute in a BitSet, calls onMutation() and stores the value.
 * bind() applies both values; when the previous model has the same class, only the attributes
 * whose values differ are pushed to the view. After any bind, handlePostBind() calls the optional
 * bound listener and then the view's onChanged(). equals() and hashCode() use the headline and
 * theme by value and the listeners only by whether they are set.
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

/**
 * Generated file. Do not modify!
 */
public class EventTicketsHeadlineViewModel_ extends EpoxyModel<EventTicketsHeadlineView> implements GeneratedModel<EventTicketsHeadlineView>, EventTicketsHeadlineViewModelBuilder {
  /**
   * Called from handlePostBind() after the headline and theme are applied; assigned through
   * onBind().
   */
  private OnModelBoundListener<EventTicketsHeadlineViewModel_, EventTicketsHeadlineView> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called from unbind() after the base class has unbound the view.
   */
  private OnModelUnboundListener<EventTicketsHeadlineViewModel_, EventTicketsHeadlineView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<EventTicketsHeadlineViewModel_, EventTicketsHeadlineView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * This visibility listener and the state listener above both run before the base class's own
   * handling, and each is compared only by presence.
   */
  private OnModelVisibilityChangedListener<EventTicketsHeadlineViewModel_, EventTicketsHeadlineView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that headline() was called and bit 1 that viewTheme() was called, including
   * calls with null; reset() clears them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private String headline_String;

  private ViewTheme viewTheme_ViewTheme;

  /**
   * Nothing has to happen before the attributes are bound, so this override does nothing.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EventTicketsHeadlineView viewToBind,
      final int position) {
  }

  @Override
  public EventTicketsHeadlineView buildView(final ViewGroup parent) {
    // No layout inflation: the view is created directly from the parent's context, full width and
    // wrapping its content in height.
    EventTicketsHeadlineView v = new EventTicketsHeadlineView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Full bind used for a first display or after a model of another type: both setters run with no
   * comparison, even when a value is null.
   */
  @Override
  public void bind(final EventTicketsHeadlineView viewToBind) {
    super.bind(viewToBind);
    viewToBind.setHeadline(headline_String);
    viewToBind.setViewTheme(viewTheme_ViewTheme);
  }

  @Override
  public void bind(final EventTicketsHeadlineView viewToBind, final EpoxyModel previousModel) {
    // Diffing needs a previous model of this exact class; anything else gets the full bind.
    if (!(previousModel instanceof EventTicketsHeadlineViewModel_)) {
      bind(viewToBind);
      return;
    }
    EventTicketsHeadlineViewModel_ that = (EventTicketsHeadlineViewModel_) previousModel;
    super.bind(viewToBind);
    // The headline is re-applied when exactly one side is null or the two strings differ. For
    // example, going from "Tickets" to "Tickets" skips setHeadline() while a changed theme still
    // calls setViewTheme().
    if (headline_String == null ? that.headline_String != null : !headline_String.equals(that.headline_String)) {
      viewToBind.setHeadline(headline_String);
    }
    // The theme follows the same null-safe rule, so ViewTheme's own equals() decides whether
    // setViewTheme() runs.
    if (viewTheme_ViewTheme == null ? that.viewTheme_ViewTheme != null : !viewTheme_ViewTheme.equals(that.viewTheme_ViewTheme)) {
      viewToBind.setViewTheme(viewTheme_ViewTheme);
    }
  }

  @Override
  public void handlePostBind(final EventTicketsHeadlineView object, final int position) {
    // The bound listener sees the view after its attributes are set, and onChanged() then runs
    // after every bind, whether full or partial.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public EventTicketsHeadlineViewModel_ onBind(OnModelBoundListener<EventTicketsHeadlineViewModel_, EventTicketsHeadlineView> listener) {
    // onMutation() gives Epoxy's validation a chance to see that the model changed before the
    // field is replaced.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(final EventTicketsHeadlineView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public EventTicketsHeadlineViewModel_ onUnbind(OnModelUnboundListener<EventTicketsHeadlineViewModel_, EventTicketsHeadlineView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState, final EventTicketsHeadlineView view) {
    // Listener first, then the base class, so the listener sees the state before any base
    // handling.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public EventTicketsHeadlineViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EventTicketsHeadlineViewModel_, EventTicketsHeadlineView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
      final EventTicketsHeadlineView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public EventTicketsHeadlineViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EventTicketsHeadlineViewModel_, EventTicketsHeadlineView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EventTicketsHeadlineViewModel_ headline(String headline) {
    // The assignment bit is set before the value is stored, so a null headline still counts as
    // assigned.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.headline_String = headline;
    return this;
  }

  /**
   * Plain getter; it neither marks the attribute nor calls onMutation().
   */
  public String headline() {
    return headline_String;
  }

  @Override
  public EventTicketsHeadlineViewModel_ viewTheme(ViewTheme viewTheme) {
    // Same pattern for the theme: bit 1 is set, the change is reported, then the value is stored.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.viewTheme_ViewTheme = viewTheme;
    return this;
  }

  public ViewTheme viewTheme() {
    return viewTheme_ViewTheme;
  }

  /**
   * These overrides call the base id setter and return this class so that chained calls keep their
   * type.
   */
  @Override
  public EventTicketsHeadlineViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EventTicketsHeadlineViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EventTicketsHeadlineViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EventTicketsHeadlineViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EventTicketsHeadlineViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EventTicketsHeadlineViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  /**
   * The view comes from buildView(), so a layout resource can't be used and this always throws.
   */
  @Override
  public EventTicketsHeadlineViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EventTicketsHeadlineViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EventTicketsHeadlineViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EventTicketsHeadlineViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EventTicketsHeadlineViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * A code-built view has no default layout, so asking for one throws as well.
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Clears listeners, both attributes and the assignment bits, then resets the base class, leaving
   * the model as if newly created.
   */
  @Override
  public EventTicketsHeadlineViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.headline_String = null;
    this.viewTheme_ViewTheme = null;
    super.reset();
    return this;
  }

  /**
   * Epoxy's diffing relies on equals() and hashCode(), so this decides whether a headline row is
   * rebound.
   */
  @Override
  public boolean equals(final Object o) {
    if (o == this) return true;
    if (!(o instanceof EventTicketsHeadlineViewModel_)) return false;
    if (!super.equals(o)) return false;
    EventTicketsHeadlineViewModel_ that = (EventTicketsHeadlineViewModel_) o;
    // Only whether each listener is set matters here, so two models with different listeners of
    // the same kind compare equal.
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
    if (headline_String == null ? that.headline_String != null : !headline_String.equals(that.headline_String)) {
      return false;
    }
    if (viewTheme_ViewTheme == null ? that.viewTheme_ViewTheme != null : !viewTheme_ViewTheme.equals(that.viewTheme_ViewTheme)) {
      return false;
    }
    return true;
  }

  /**
   * Folds the base hash with factor 31: each set listener adds 1, and each attribute adds its own
   * hash or 0. Example: base h, no listeners, headline "A" (hash 65) and no theme gives 31^6·h +
   * 2015, using wrapping int arithmetic.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (headline_String != null ? headline_String.hashCode() : 0);
    result = 31 * result + (viewTheme_ViewTheme != null ? viewTheme_ViewTheme.hashCode() : 0);
    return result;
  }

  /**
   * Shows the two attributes, then appends the base class's string.
   */
  @Override
  public String toString() {
    return "EventTicketsHeadlineViewModel_{" +
        "headline_String=" + headline_String +
        ", " + "viewTheme_ViewTheme=" + viewTheme_ViewTheme +
        "}" + super.toString();
  }

  /**
   * Returns the whole span count, so the headline always fills a grid row; with 4 columns it takes
   * 4.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }
}
