/*
 * Epoxy model that creates a GenericContentButtonView in code and passes it three properties: an
 * item action, an action listener and a content context. Each property setter records the property
 * in a bit set, calls onMutation before storing the value, and returns the model so calls can be
 * chained. A full bind sets all three values on the view. A bind against a previous model of this
 * class re-sets only the values that changed. The listener counts only by whether it is null, in
 * diffing, equals and hashCode alike. Optional callbacks run after binding, on unbinding and on
 * visibility changes.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;
import com.galrotro.domain.common.model.content.GenericContent;

import java.util.BitSet;

public class GenericContentButtonViewModel_ extends EpoxyModel<GenericContentButtonView> implements GeneratedModel<GenericContentButtonView>, GenericContentButtonViewModelBuilder {
  private OnModelBoundListener<GenericContentButtonViewModel_, GenericContentButtonView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GenericContentButtonViewModel_, GenericContentButtonView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<GenericContentButtonViewModel_, GenericContentButtonView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<GenericContentButtonViewModel_, GenericContentButtonView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bits 0, 1 and 2 are set by data, listener and contentContext respectively, and reset clears
   * all of them.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  private GenericContent.Item.ItemAction data_ItemAction;

  private GenericContentActionView.Listener listener_Listener;

  private GenericContentContext contentContext_GenericContentContext;

  @Override
  public GenericContentButtonView buildView(ViewGroup parent) {
    // The view is built from the parent's context with no layout inflation, which is why the
    // layout methods below throw. Its layout params fill the parent's width and wrap the content
    // height.
    GenericContentButtonView v_ = new GenericContentButtonView(parent.getContext());
    v_.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v_;
  }

  @Override
  public void bind(GenericContentButtonView object) {
    super.bind(object);
    object.setData(data_ItemAction);
    object.setListener(listener_Listener);
    object.setContentContext(contentContext_GenericContentContext);
  }

  @Override
  public void bind(GenericContentButtonView object, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to diff against, so this falls back
    // to the full bind of all three properties.
    if (!(previousModel instanceof GenericContentButtonViewModel_)) {
      bind(object);
      return;
    }
    GenericContentButtonViewModel_ that = (GenericContentButtonViewModel_) previousModel;
    super.bind(object);
    // data is compared with equals, and two nulls count as equal. A null-to-null change skips
    // setData, while null to an action, or one action to an unequal one, calls it.
    if (data_ItemAction != null ? !data_ItemAction.equals(that.data_ItemAction) : that.data_ItemAction != null) {
      object.setData(data_ItemAction);
    }
    // The listener is compared only by whether it is null. Going from null to non-null, or back,
    // calls setListener, but replacing one non-null listener with another does not.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      object.setListener(listener_Listener);
    }
    if (contentContext_GenericContentContext != null ? !contentContext_GenericContentContext.equals(that.contentContext_GenericContentContext) : that.contentContext_GenericContentContext != null) {
      object.setContentContext(contentContext_GenericContentContext);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      GenericContentButtonView object, int position) {
  }

  /**
   * This runs after the properties are bound. The bound callback, if set, receives this model, the
   * view and its position. The view's onChanged is then called last, when every property has
   * already been applied.
   */
  @Override
  public void handlePostBind(GenericContentButtonView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public GenericContentButtonViewModel_ onBind(
      OnModelBoundListener<GenericContentButtonViewModel_, GenericContentButtonView> listener) {
    // onMutation runs before the field changes so the Epoxy base class can check that this model
    // may still be modified. The other callback and property setters follow the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(GenericContentButtonView object) {
    super.unbind(object);
    // super.unbind runs first, and the unbound callback, if any, is notified after it.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public GenericContentButtonViewModel_ onUnbind(
      OnModelUnboundListener<GenericContentButtonViewModel_, GenericContentButtonView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GenericContentButtonView object) {
    // The model's own callback is notified before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GenericContentButtonViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericContentButtonViewModel_, GenericContentButtonView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GenericContentButtonView object) {
    // The callback receives the visible fractions and pixel sizes in height-then-width order,
    // before the base class handles them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public GenericContentButtonViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericContentButtonViewModel_, GenericContentButtonView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GenericContentButtonViewModel_ data(GenericContent.Item.ItemAction data) {
    // Marks attribute 0 as assigned before storing the value. A null argument still counts as
    // assigned.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_ItemAction = data;
    return this;
  }

  public GenericContent.Item.ItemAction data() {
    return data_ItemAction;
  }

  @Override
  public GenericContentButtonViewModel_ listener(GenericContentActionView.Listener listener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.listener_Listener = listener;
    return this;
  }

  public GenericContentActionView.Listener listener() {
    return listener_Listener;
  }

  @Override
  public GenericContentButtonViewModel_ contentContext(
      GenericContentContext contentContext) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.contentContext_GenericContentContext = contentContext;
    return this;
  }

  public GenericContentContext contentContext() {
    return contentContext_GenericContentContext;
  }

  @Override
  public GenericContentButtonViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericContentButtonViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericContentButtonViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GenericContentButtonViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericContentButtonViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public GenericContentButtonViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GenericContentButtonViewModel_ layout(int layoutRes) {
    // Views of this model come only from buildView, so any layout resource is refused with an
    // exception rather than ignored.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GenericContentButtonViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public GenericContentButtonViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericContentButtonViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericContentButtonViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total span count makes the item take a whole row. For example, in a grid of 3
    // spans it takes all 3, whatever the position or item count.
    return totalSpanCount;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // Returns 0 instead of a layout id, since this model has no layout resource.
    return 0;
  }

  @Override
  public GenericContentButtonViewModel_ reset() {
    // Clears every callback, the assigned bits and all three properties, then lets the base class
    // reset its own state. The result is a model with nothing set.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_ItemAction = null;
    listener_Listener = null;
    contentContext_GenericContentContext = null;
    super.reset();
    return this;
  }

  /**
   * Callbacks and the listener count only by whether they are null, while data and contentContext
   * use their own equals. Two models that differ only in which non-null listener instances they
   * hold therefore compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GenericContentButtonViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GenericContentButtonViewModel_ that = (GenericContentButtonViewModel_) o;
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
    if (data_ItemAction != null ? !data_ItemAction.equals(that.data_ItemAction) : that.data_ItemAction != null) {
      return false;
    }
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      return false;
    }
    if (contentContext_GenericContentContext != null ? !contentContext_GenericContentContext.equals(that.contentContext_GenericContentContext) : that.contentContext_GenericContentContext != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each callback and the listener add 1 if set and 0 if not, matching equals, so models that
    // compare equal also get equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_ItemAction != null ? data_ItemAction.hashCode() : 0);
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    result = 31 * result + (contentContext_GenericContentContext != null ? contentContext_GenericContentContext.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the three properties but not the callbacks, then appends the base class's description.
    return "GenericContentButtonViewModel_{"
        + "data_ItemAction=" + data_ItemAction
        + ", listener_Listener=" + listener_Listener
        + ", contentContext_GenericContentContext=" + contentContext_GenericContentContext
        + "}"
        + super.toString();
  }
}
