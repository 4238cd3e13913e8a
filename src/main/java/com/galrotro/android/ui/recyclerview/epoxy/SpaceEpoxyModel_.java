/*
 * Adds listener hooks and four size properties to SpaceEpoxyModel as chainable builder calls:
 * widthDp and heightDp are nullable boxed values, while width and height are plain ints. The
 * library binds the model and then calls handlePostBind, which fires any bound listener; unbind
 * and the visibility callbacks pass the Space to their listeners too. reset restores every
 * property so the object can be reused.
 */
package com.galrotro.android.ui.recyclerview.epoxy;

import android.view.ViewGroup;
import android.widget.Space;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated model for {@link SpaceEpoxyModel}; every setter calls onMutation before changing state, and
 * equals and hashCode decide whether a rebind is needed.
 */
public class SpaceEpoxyModel_ extends SpaceEpoxyModel implements GeneratedModel<Space>, SpaceEpoxyModelBuilder {
  /**
   * Kept only to be called; equals and hashCode see whether each listener is set, not which one.
   */
  private OnModelBoundListener<SpaceEpoxyModel_, Space> onModelBoundListener;
  private OnModelUnboundListener<SpaceEpoxyModel_, Space> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<SpaceEpoxyModel_, Space> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<SpaceEpoxyModel_, Space> onModelVisibilityChangedListener;

  /**
   * Nothing runs before binding.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Space object, final int position) {
  }

  @Override
  public void handlePostBind(final Space object, int position) {
    // Fires after binding, with the position given to this call.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
  }

  @Override
  public SpaceEpoxyModel_ onBind(OnModelBoundListener<SpaceEpoxyModel_, Space> listener) {
    // onMutation runs while the old value is still in place, so any check the library makes comes
    // before state changes; every setter here keeps that order.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(Space object) {
    // Parent cleanup runs first, then the listener.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public SpaceEpoxyModel_ onUnbind(OnModelUnboundListener<SpaceEpoxyModel_, Space> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final Space object) {
    // The listener runs before the parent, the reverse of the order in unbind.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SpaceEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SpaceEpoxyModel_, Space> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final Space object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SpaceEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SpaceEpoxyModel_, Space> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public SpaceEpoxyModel_ widthDp(Integer widthDp) {
    // null is a valid value here, and it is what reset restores.
    onMutation();
    super.setWidthDp(widthDp);
    return this;
  }

  /**
   * Returns the stored value, which may be null.
   */
  public Integer widthDp() {
    return super.getWidthDp();
  }

  @Override
  public SpaceEpoxyModel_ heightDp(Integer heightDp) {
    onMutation();
    super.setHeightDp(heightDp);
    return this;
  }

  public Integer heightDp() {
    return super.getHeightDp();
  }

  /**
   * A plain int, so it can hold layout constants such as MATCH_PARENT, which is reset's default.
   */
  @Override
  public SpaceEpoxyModel_ width(int width) {
    onMutation();
    super.setWidth(width);
    return this;
  }

  public int width() {
    return super.getWidth();
  }

  @Override
  public SpaceEpoxyModel_ height(int height) {
    onMutation();
    super.setHeight(height);
    return this;
  }

  public int height() {
    return super.getHeight();
  }

  /**
   * Each id form delegates to the parent and narrows the return type, so a chain can reach this
   * model's own setters.
   */
  @Override
  public SpaceEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SpaceEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SpaceEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SpaceEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SpaceEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SpaceEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SpaceEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SpaceEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SpaceEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SpaceEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SpaceEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public SpaceEpoxyModel_ reset() {
    // Every field that equals and hashCode read here is restored before the parent resets its own
    // state, so two reset models differ only in what the parent compares.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    super.setWidthDp((Integer) null);
    super.setHeightDp((Integer) null);
    super.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    super.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SpaceEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    SpaceEpoxyModel_ that = (SpaceEpoxyModel_) o;
    // Matching depends on which listeners are set, not on their identity, so swapping one lambda
    // for another does not count as a change.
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
    // Boxed sizes are compared with equals, since == on Integer compares objects; null matches
    // only null.
    if ((super.getWidthDp() == null) != (that.getWidthDp() == null) || (super.getWidthDp() != null && !super.getWidthDp().equals(that.getWidthDp()))) {
      return false;
    }
    if ((super.getHeightDp() == null) != (that.getHeightDp() == null) || (super.getHeightDp() != null && !super.getHeightDp().equals(that.getHeightDp()))) {
      return false;
    }
    if (super.getWidth() != that.getWidth()) {
      return false;
    }
    if (super.getHeight() != that.getHeight()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, in step with equals.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    // A null dp size adds 0, as does an Integer 0, so widthDp null and widthDp 0 hash alike;
    // equals still tells them apart.
    result = 31 * result + (super.getWidthDp() != null ? super.getWidthDp().hashCode() : 0);
    result = 31 * result + (super.getHeightDp() != null ? super.getHeightDp().hashCode() : 0);
    // The ints are added as they are, with int overflow wrapping. After reset, width adds -1
    // (MATCH_PARENT) and height adds -2 (WRAP_CONTENT), so a running value r becomes 31 * (31 * r
    // - 1) - 2.
    result = 31 * result + super.getWidth();
    result = 31 * result + super.getHeight();
    return result;
  }

  @Override
  public String toString() {
    // Lists the four sizes, followed by the parent's own text.
    return "SpaceEpoxyModel_{" + "widthDp=" + super.getWidthDp() + ", " + "heightDp=" + super.getHeightDp() + ", " + "width=" + super.getWidth() + ", " + "height=" + super.getHeight() + "}" + super.toString();
  }
}
