/*
 * Epoxy model that creates a GenericListSpacerView in code and passes its single idName property
 * into that view when bound. Callers configure it through chained setters, each of which calls
 * onMutation before changing state. Epoxy then calls buildView, then bind (with or without the
 * previous model for diffing), then handlePostBind, and later unbind. equals and hashCode compare
 * idName by value but the four optional listeners only by whether they are set, so replacing one
 * listener with another does not count as a change.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file. Do not modify! Edit GenericListSpacerView and rebuild to generate new classes
 */
public class GenericListSpacerViewModel_ extends EpoxyModel<GenericListSpacerView> implements GeneratedModel<GenericListSpacerView>, GenericListSpacerViewModelBuilder {
  /**
   * Optional callback run from handlePostBind once the view has its data; null means no callback.
   */
  private OnModelBoundListener<GenericListSpacerViewModel_, GenericListSpacerView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<GenericListSpacerViewModel_, GenericListSpacerView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<GenericListSpacerViewModel_, GenericListSpacerView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<GenericListSpacerViewModel_, GenericListSpacerView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * The only data property handed to the view; it starts null and reset sets it back to null.
   */
  private String idName = (String) null;

  @Override
  public GenericListSpacerView buildView(ViewGroup group) {
    GenericListSpacerView view = new GenericListSpacerView(group.getContext());
    // MatchParent width with WrapContent height makes the spacer span the list row, while its
    // height comes from the view's own measurement.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GenericListSpacerView object,
      final int position) {
  }

  @Override
  public void bind(GenericListSpacerView view) {
    super.bind(view);
    view.setIdName(idName);
  }

  @Override
  public void bind(GenericListSpacerView view, EpoxyModel previousModel) {
    // A previous model of another type cannot be compared field by field, so the full bind sets
    // idName unconditionally.
    if (!(previousModel instanceof GenericListSpacerViewModel_)) {
      bind(view);
      return;
    }
    GenericListSpacerViewModel_ that = (GenericListSpacerViewModel_) previousModel;
    super.bind(view);
    // Null-safe comparison: setIdName runs only when idName differs from the previous model's
    // value, e.g. null versus "a" or "a" versus "b" triggers it, while null versus null or "a"
    // versus "a" skips the call.
    if ((idName != null ? !idName.equals(that.idName) : that.idName != null)) {
      view.setIdName(idName);
    }
  }

  @Override
  public void handlePostBind(final GenericListSpacerView object, int position) {
    // The bound listener sees the view after bind has set its data; onChanged then runs on every
    // post-bind, whether or not a listener is set.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public GenericListSpacerViewModel_ onBind(
      OnModelBoundListener<GenericListSpacerViewModel_, GenericListSpacerView> listener) {
    // onMutation comes before the assignment so the Epoxy base class can reject changes to a model
    // it no longer allows to be modified; the other listener setters and idName follow the same
    // order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(GenericListSpacerView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public GenericListSpacerViewModel_ onUnbind(
      OnModelUnboundListener<GenericListSpacerViewModel_, GenericListSpacerView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GenericListSpacerView object) {
    // The listener is notified before the base class handles the visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GenericListSpacerViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericListSpacerViewModel_, GenericListSpacerView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GenericListSpacerView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public GenericListSpacerViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericListSpacerViewModel_, GenericListSpacerView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GenericListSpacerViewModel_ idName(String idName) {
    onMutation();
    this.idName = idName;
    return this;
  }

  /**
   * Plain getter; unlike the setter it does not call onMutation.
   */
  public String idName() {
    return idName;
  }

  /**
   * Each id overload delegates to EpoxyModel and only narrows the return type, so chained calls
   * keep returning this class.
   */
  @Override
  public GenericListSpacerViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericListSpacerViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericListSpacerViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GenericListSpacerViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericListSpacerViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public GenericListSpacerViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * The view is built in buildView rather than inflated, so any layout resource id is rejected
   * with an exception.
   */
  @Override
  public GenericListSpacerViewModel_ layout(int id) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GenericListSpacerViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public GenericListSpacerViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericListSpacerViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericListSpacerViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public GenericListSpacerViewModel_ reset() {
    // Every field of this class goes back to its initial value before the base class resets its
    // own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    idName = (String) null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GenericListSpacerViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GenericListSpacerViewModel_ that = (GenericListSpacerViewModel_) o;
    // Listeners are compared only by whether they are set, e.g. two models that each hold a
    // different bound listener still pass this check.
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
    if ((idName != null ? !idName.equals(that.idName) : that.idName != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listeners contribute 1 or 0 by presence, matching equals, so models that are equal also
    // produce equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (idName != null ? idName.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GenericListSpacerViewModel_{"
        + "idName_String=" + idName
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the spacer fill a whole row in a grid, e.g. 3 of 3
    // spans.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
