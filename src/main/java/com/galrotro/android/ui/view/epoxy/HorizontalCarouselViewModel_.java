/*
 * Holds the carousel's nested models, item spacing and padding, plus four optional listeners, and
 * moves them onto a HorizontalCarouselView that is built in code rather than from a layout. After
 * buildView, Epoxy calls bind, either fully or against the previous model so that only changed
 * properties reach the view. It then calls handlePostBind, which fires the bound listener and
 * calls onChanged on the view. unbind and the visibility callbacks run their listeners alongside
 * the base-class handling, and reset returns each field to its initial value.
 */
package com.galrotro.android.ui.view.epoxy;

import android.graphics.Rect;
import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.epoxy.GalroTroEpoxyModel;
import java.util.List;

/**
 * Generated model for {@link HorizontalCarouselView}; every setter calls onMutation before changing state, and
 * equals and hashCode decide whether a rebind is needed.
 */
public class HorizontalCarouselViewModel_ extends GalroTroEpoxyModel<HorizontalCarouselView> implements GeneratedModel<HorizontalCarouselView>, HorizontalCarouselViewModelBuilder {
  /**
   * Set through the builder methods and cleared by reset; equals and hashCode look only at whether
   * each listener is null.
   */
  private OnModelBoundListener<HorizontalCarouselViewModel_, HorizontalCarouselView> onModelBoundListener;
  private OnModelUnboundListener<HorizontalCarouselViewModel_, HorizontalCarouselView> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<HorizontalCarouselViewModel_, HorizontalCarouselView> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<HorizontalCarouselViewModel_, HorizontalCarouselView> onModelVisibilityChangedListener;
  /**
   * Null until set; bind passes it on as is, so the view receives null when no list was given.
   */
  private List<? extends EpoxyModel<?>> epoxyModels = (List<? extends EpoxyModel<?>>) null;
  private int spacingBetweenItems = 0;
  /**
   * Each model starts with its own empty Rect, so default models compare equal through
   * Rect.equals; the setter stores the caller's Rect itself, so later changes to that Rect change
   * this model.
   */
  private Rect padding = new Rect();

  @Override
  public HorizontalCarouselView buildView(ViewGroup parent) {
    HorizontalCarouselView view = new HorizontalCarouselView(parent.getContext());
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the carousel fills the parent's width and wraps
    // its height.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
    return view;
  }

  @Override
  public void bind(HorizontalCarouselView object) {
    super.bind(object);
    object.setEpoxyModels(epoxyModels);
    object.setSpacingBetweenItems(spacingBetweenItems);
    object.setPadding(padding);
  }

  @Override
  public void bind(HorizontalCarouselView object, EpoxyModel previousModel) {
    // A previous model of another class offers nothing to diff against, so every property is set.
    if (!(previousModel instanceof HorizontalCarouselViewModel_)) {
      bind(object);
      return;
    }
    HorizontalCarouselViewModel_ that = (HorizontalCarouselViewModel_) previousModel;
    super.bind(object);
    // Differs when exactly one list is null, or when both exist and are unequal; a new list
    // holding equal models skips setEpoxyModels.
    if (((epoxyModels == null) != (that.epoxyModels == null) || (epoxyModels != null && !epoxyModels.equals(that.epoxyModels)))) {
      object.setEpoxyModels(epoxyModels);
    }
    if (spacingBetweenItems != that.spacingBetweenItems) {
      object.setSpacingBetweenItems(spacingBetweenItems);
    }
    if (((padding == null) != (that.padding == null) || (padding != null && !padding.equals(that.padding)))) {
      object.setPadding(padding);
    }
  }

  /**
   * Empty: nothing runs before binding.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HorizontalCarouselView object, final int position) {
  }

  @Override
  public void handlePostBind(final HorizontalCarouselView object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    // Runs after the bound listener on every bind, whether or not a listener is set.
    object.onChanged();
  }

  @Override
  public HorizontalCarouselViewModel_ onBind(OnModelBoundListener<HorizontalCarouselViewModel_, HorizontalCarouselView> listener) {
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(HorizontalCarouselView object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public HorizontalCarouselViewModel_ onUnbind(OnModelUnboundListener<HorizontalCarouselViewModel_, HorizontalCarouselView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final HorizontalCarouselView object) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HorizontalCarouselViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HorizontalCarouselViewModel_, HorizontalCarouselView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final HorizontalCarouselView object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HorizontalCarouselViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HorizontalCarouselViewModel_, HorizontalCarouselView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public HorizontalCarouselViewModel_ epoxyModels(List<? extends EpoxyModel<?>> epoxyModels) {
    onMutation();
    this.epoxyModels = epoxyModels;
    return this;
  }

  public List<? extends EpoxyModel<?>> epoxyModels() {
    return epoxyModels;
  }

  @Override
  public HorizontalCarouselViewModel_ spacingBetweenItems(int spacingBetweenItems) {
    onMutation();
    this.spacingBetweenItems = spacingBetweenItems;
    return this;
  }

  public int spacingBetweenItems() {
    return spacingBetweenItems;
  }

  @Override
  public HorizontalCarouselViewModel_ padding(Rect padding) {
    onMutation();
    this.padding = padding;
    return this;
  }

  public Rect padding() {
    return padding;
  }

  @Override
  public HorizontalCarouselViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HorizontalCarouselViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HorizontalCarouselViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HorizontalCarouselViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HorizontalCarouselViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HorizontalCarouselViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HorizontalCarouselViewModel_ layout(int layoutRes) {
    // Views built in code have no layout resource, so both this and getDefaultLayout throw.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HorizontalCarouselViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HorizontalCarouselViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HorizontalCarouselViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HorizontalCarouselViewModel_ hide() {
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
  public HorizontalCarouselViewModel_ reset() {
    // Restores exactly the field initializers' defaults, including a fresh empty Rect, before the
    // base class resets its own state.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    this.epoxyModels = (List<? extends EpoxyModel<?>>) null;
    this.spacingBetweenItems = 0;
    this.padding = new Rect();
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HorizontalCarouselViewModel_)) return false;
    // Base-class state must match first; listeners then count only by presence, so replacing one
    // non-null listener with another leaves the models equal.
    if (!super.equals(o)) return false;
    HorizontalCarouselViewModel_ that = (HorizontalCarouselViewModel_) o;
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
    if ((epoxyModels == null) != (that.epoxyModels == null) || (epoxyModels != null && !epoxyModels.equals(that.epoxyModels))) {
      return false;
    }
    if (spacingBetweenItems != that.spacingBetweenItems) {
      return false;
    }
    if ((padding == null) != (that.padding == null) || (padding != null && !padding.equals(that.padding))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals, and int overflow simply wraps. Example: with base hash h, no listeners, no
    // list, spacing 8 and an empty padding Rect (hash 0), the result is h·31^7 + 248.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (epoxyModels != null ? epoxyModels.hashCode() : 0);
    result = 31 * result + spacingBetweenItems;
    result = 31 * result + (padding != null ? padding.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text.
    return "HorizontalCarouselViewModel_{" + "epoxyModels=" + epoxyModels + ", " + "spacingBetweenItems=" + spacingBetweenItems + ", " + "padding=" + padding + "}" + super.toString();
  }
}
