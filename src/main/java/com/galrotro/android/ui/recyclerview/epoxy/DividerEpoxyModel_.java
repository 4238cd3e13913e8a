/*
 * Adds listener hooks and a margins property to DividerEpoxyModel as chainable builder calls. The
 * library binds the model and then calls handlePostBind, which fires the bound listener; unbind
 * and the two visibility callbacks likewise pass the view to any listener that is set. reset puts
 * all of this back to its defaults so the object can be reused.
 */
package com.galrotro.android.ui.recyclerview.epoxy;

import android.graphics.Rect;
import android.view.View;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated model for {@link DividerEpoxyModel}; every setter calls onMutation before changing state, and
 * equals and hashCode decide whether a rebind is needed.
 */
public class DividerEpoxyModel_ extends DividerEpoxyModel implements GeneratedModel<View>, DividerEpoxyModelBuilder {
  /**
   * The four listeners are only stored and called; equals and hashCode check whether each one is
   * set, not which one it is.
   */
  private OnModelBoundListener<DividerEpoxyModel_, View> onModelBoundListener;
  private OnModelUnboundListener<DividerEpoxyModel_, View> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<DividerEpoxyModel_, View> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<DividerEpoxyModel_, View> onModelVisibilityChangedListener;

  /**
   * Nothing runs before binding; the holder and position go unused.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final View object, final int position) {
  }

  @Override
  public void handlePostBind(final View object, int position) {
    // Runs after the view is bound, passing along the position given to this call.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
  }

  @Override
  public DividerEpoxyModel_ onBind(OnModelBoundListener<DividerEpoxyModel_, View> listener) {
    // onMutation runs while the old value is still in place, so any check the library makes there
    // happens before this field changes.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(View object) {
    // The parent unbinds first, so the listener sees the view after the model's own cleanup.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public DividerEpoxyModel_ onUnbind(OnModelUnboundListener<DividerEpoxyModel_, View> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final View object) {
    // Here the listener runs before the parent's handling, the reverse of the order in unbind.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DividerEpoxyModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DividerEpoxyModel_, View> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final View object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DividerEpoxyModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DividerEpoxyModel_, View> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public DividerEpoxyModel_ margins(Rect margins) {
    onMutation();
    // Margins take part in equals by value, so a new but equal Rect does not count as a change.
    super.setMargins(margins);
    return this;
  }

  public Rect margins() {
    return super.getMargins();
  }

  @Override
  public DividerEpoxyModel_ id(long id) {
    // Each id form leaves the work to the parent and only narrows the return type, so a chain can
    // go on to this model's own setters.
    super.id(id);
    return this;
  }

  @Override
  public DividerEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DividerEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DividerEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DividerEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public DividerEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DividerEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DividerEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public DividerEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DividerEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DividerEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DividerEpoxyModel_ reset() {
    // Listeners go back to unset and margins to an empty Rect rather than null, before the parent
    // resets its own state.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    super.setMargins(new Rect());
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DividerEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    DividerEpoxyModel_ that = (DividerEpoxyModel_) o;
    // Two models match only if the same listeners are set; replacing one lambda with another keeps
    // them equal, so that swap alone causes no rebind.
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
    // Null margins match only null; otherwise Rect.equals compares the four edges.
    if ((super.getMargins() == null) != (that.getMargins() == null) || (super.getMargins() != null && !super.getMargins().equals(that.getMargins()))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, in step with equals, which looks only at whether it is set.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    // Null margins and an empty Rect both add 0 here, since all four edges are zero, but equals
    // still tells them apart.
    result = 31 * result + (super.getMargins() != null ? super.getMargins().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only margins are listed, followed by the parent's own text.
    return "DividerEpoxyModel_{" + "margins=" + super.getMargins() + "}" + super.toString();
  }
}
