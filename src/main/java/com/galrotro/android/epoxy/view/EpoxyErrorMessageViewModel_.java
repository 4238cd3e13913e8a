/*
 * Builds an EpoxyErrorMessageView in code, gives it the error text on bind and forwards bind,
 * unbind and visibility events to optional listeners. When Epoxy rebinds a view with the previous
 * model at hand, the text is pushed again only if it changed; after a bind the bound listener runs
 * first, then the view's onChanged. reset returns the model to an empty text with no listeners,
 * and layout resources are refused because the view has no layout.
 */
package com.galrotro.android.epoxy.view;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.epoxy.GalroTroEpoxyModel;

/**
 * Generated model for {@link EpoxyErrorMessageView}; every setter calls onMutation before changing state, and
 * equals and hashCode decide whether a rebind is needed.
 */
public class EpoxyErrorMessageViewModel_ extends GalroTroEpoxyModel<EpoxyErrorMessageView> implements GeneratedModel<EpoxyErrorMessageView>, EpoxyErrorMessageViewModelBuilder {
  private OnModelBoundListener<EpoxyErrorMessageViewModel_, EpoxyErrorMessageView> onModelBoundListener;
  private OnModelUnboundListener<EpoxyErrorMessageViewModel_, EpoxyErrorMessageView> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<EpoxyErrorMessageViewModel_, EpoxyErrorMessageView> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<EpoxyErrorMessageViewModel_, EpoxyErrorMessageView> onModelVisibilityChangedListener;
  /**
   * Starts empty and returns to empty on reset; the setter accepts null, which equals, hashCode
   * and the partial bind all handle.
   */
  private String errorText = "";

  @Override
  public EpoxyErrorMessageView buildView(ViewGroup parent) {
    EpoxyErrorMessageView view = new EpoxyErrorMessageView(parent.getContext());
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the view takes the parent's full width and the
    // height of its content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    return view;
  }

  @Override
  public void bind(EpoxyErrorMessageView object) {
    // The base bind runs first, so whatever it applies is in place before the text is set.
    super.bind(object);
    object.setErrorText(errorText);
  }

  @Override
  public void bind(EpoxyErrorMessageView object, EpoxyModel previousModel) {
    // A previous model of another type has no fields to compare, so everything is bound again.
    if (!(previousModel instanceof EpoxyErrorMessageViewModel_)) {
      bind(object);
      return;
    }
    EpoxyErrorMessageViewModel_ that = (EpoxyErrorMessageViewModel_) previousModel;
    super.bind(object);
    // Null-aware comparison: "Offline" replaced by "Offline" skips setErrorText, while null to
    // "Offline" or a different text calls it.
    if (((errorText == null) != (that.errorText == null) || (errorText != null && !errorText.equals(that.errorText)))) {
      object.setErrorText(errorText);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final EpoxyErrorMessageView object, final int position) {
  }

  @Override
  public void handlePostBind(final EpoxyErrorMessageView object, int position) {
    // The bound listener runs before the view's onChanged, so anything it sets on the view is
    // already in place when onChanged is called.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public EpoxyErrorMessageViewModel_ onBind(OnModelBoundListener<EpoxyErrorMessageViewModel_, EpoxyErrorMessageView> listener) {
    // onMutation comes before the change so Epoxy can reject edits to a model it already holds in
    // a built list.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(EpoxyErrorMessageView object) {
    // Here the base unbind runs before the listener; the visibility callbacks below do the reverse
    // and call the listener first.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public EpoxyErrorMessageViewModel_ onUnbind(OnModelUnboundListener<EpoxyErrorMessageViewModel_, EpoxyErrorMessageView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final EpoxyErrorMessageView object) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public EpoxyErrorMessageViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<EpoxyErrorMessageViewModel_, EpoxyErrorMessageView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final EpoxyErrorMessageView object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EpoxyErrorMessageViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<EpoxyErrorMessageViewModel_, EpoxyErrorMessageView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public EpoxyErrorMessageViewModel_ errorText(String errorText) {
    onMutation();
    // Stored as given, including null.
    this.errorText = errorText;
    return this;
  }

  public String errorText() {
    return errorText;
  }

  @Override
  public EpoxyErrorMessageViewModel_ id(long id) {
    // Each id overload defers to the base class and only narrows the return type, so chains keep
    // this model's setters.
    super.id(id);
    return this;
  }

  @Override
  public EpoxyErrorMessageViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyErrorMessageViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyErrorMessageViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyErrorMessageViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyErrorMessageViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EpoxyErrorMessageViewModel_ layout(int layoutRes) {
    // Views of this model come from buildView, so any layout resource is refused with an
    // exception.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public EpoxyErrorMessageViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public EpoxyErrorMessageViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyErrorMessageViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyErrorMessageViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Same reason as layout: buildView makes the view, so there is no default layout to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public EpoxyErrorMessageViewModel_ reset() {
    // Clears every listener and the text before the base reset, leaving the model as a new one
    // would be.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    this.errorText = "";
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof EpoxyErrorMessageViewModel_)) return false;
    if (!super.equals(o)) return false;
    EpoxyErrorMessageViewModel_ that = (EpoxyErrorMessageViewModel_) o;
    // Listeners count by presence only: two models with different non-null bound listeners are
    // equal, so swapping one listener for another alone causes no rebind.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if ((errorText == null) != (that.errorText == null) || (errorText != null && !errorText.equals(that.errorText))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0, so equal models hash alike, and the text adds its
    // own hash, or 0 for null.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (errorText != null ? errorText.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only the text, followed by the base class's own description.
    return "EpoxyErrorMessageViewModel_{" + "errorText=" + errorText + "}" + super.toString();
  }
}
