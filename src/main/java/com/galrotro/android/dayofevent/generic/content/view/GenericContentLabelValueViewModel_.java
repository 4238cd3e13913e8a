/*
 * An Epoxy model that creates a GenericContentLabelValueView in code and pushes three properties
 * into it on bind: the item data, an action listener and a content context. Each property setter
 * records the property, calls onMutation and returns the model so calls can be chained. Binding
 * against a previous model of the same class re-applies only the properties that differ, and
 * equals and hashCode use the same comparisons to decide whether two models differ. Bind, unbind
 * and visibility callbacks are forwarded to optional listeners before or after the base class
 * handles them.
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

public class GenericContentLabelValueViewModel_ extends EpoxyModel<GenericContentLabelValueView> implements GeneratedModel<GenericContentLabelValueView>, GenericContentLabelValueViewModelBuilder {
  private OnModelBoundListener<GenericContentLabelValueViewModel_, GenericContentLabelValueView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GenericContentLabelValueViewModel_, GenericContentLabelValueView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<GenericContentLabelValueViewModel_, GenericContentLabelValueView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<GenericContentLabelValueViewModel_, GenericContentLabelValueView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Records which of the three properties have been set: bit 0 for data, bit 1 for listener and
   * bit 2 for contentContext; reset() clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  private GenericContent.Item.ItemGeneric data;

  private GenericContentActionView.Listener listener;

  private GenericContentContext contentContext;

  @Override
  public void bind(GenericContentLabelValueView object) {
    super.bind(object);
    object.setData(data);
    object.setListener(listener);
    object.setContentContext(contentContext);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void bind(GenericContentLabelValueView object, EpoxyModel previousModel) {
    // A previous model of another class has no comparable fields, so this falls back to a full
    // bind.
    if (!(previousModel instanceof GenericContentLabelValueViewModel_)) {
      bind(object);
      return;
    }
    GenericContentLabelValueViewModel_ that = (GenericContentLabelValueViewModel_) previousModel;
    super.bind(object);
    // Only changed values are pushed to the view: if data and listener match the previous model
    // but contentContext differs, only setContentContext runs. Null on both sides counts as equal.
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      object.setData(data);
    }
    // The listener is compared by presence alone, so replacing one non-null listener with another
    // does not call setListener here.
    if ((listener == null) != (that.listener == null)) {
      object.setListener(listener);
    }
    if ((contentContext != null ? !contentContext.equals(that.contentContext) : that.contentContext != null)) {
      object.setContentContext(contentContext);
    }
  }

  @Override
  public void handlePostBind(final GenericContentLabelValueView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // onChanged runs after the bound listener and after every setter from bind has run, so the
    // view sees its final property values.
    object.onChanged();
  }

  public GenericContentLabelValueViewModel_ onBind(
      OnModelBoundListener<GenericContentLabelValueViewModel_, GenericContentLabelValueView> listener) {
    // onMutation is called before the field is replaced, giving the base model the chance to check
    // the change first; the other listener and property setters follow the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final GenericContentLabelValueView object, final int position
  ) {
  }

  @Override
  public void unbind(GenericContentLabelValueView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public GenericContentLabelValueViewModel_ onUnbind(
      OnModelUnboundListener<GenericContentLabelValueViewModel_, GenericContentLabelValueView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GenericContentLabelValueView object) {
    // The registered listener is told first, and the base class handles the state change
    // afterwards.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public GenericContentLabelValueViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericContentLabelValueViewModel_, GenericContentLabelValueView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GenericContentLabelValueView object) {
    // All four visibility measurements are passed through unchanged, and the base class still
    // receives the event whether or not a listener is set.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public GenericContentLabelValueViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericContentLabelValueViewModel_, GenericContentLabelValueView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Marks bit 0 before storing, so the bit stays set even if null is passed.
   */
  public GenericContentLabelValueViewModel_ data(GenericContent.Item.ItemGeneric data) {
    assignedAttributes_epoxyGeneratedModel.set(0);
    this.onMutation();
    this.data = data;
    return this;
  }

  public GenericContent.Item.ItemGeneric data() {
    return data;
  }

  public GenericContentLabelValueViewModel_ listener(GenericContentActionView.Listener listener) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    this.onMutation();
    this.listener = listener;
    return this;
  }

  public GenericContentActionView.Listener listener() {
    return listener;
  }

  public GenericContentLabelValueViewModel_ contentContext(GenericContentContext contentContext) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    this.onMutation();
    this.contentContext = contentContext;
    return this;
  }

  public GenericContentContext contentContext() {
    return contentContext;
  }

  @Override
  public GenericContentLabelValueView buildView(ViewGroup parent) {
    // The view is built in code at full parent width and content height, which is why layout() and
    // getDefaultLayout() throw instead of supplying a layout resource.
    GenericContentLabelValueView v = new GenericContentLabelValueView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public GenericContentLabelValueViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericContentLabelValueViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GenericContentLabelValueViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericContentLabelValueViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GenericContentLabelValueViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public GenericContentLabelValueViewModel_ id(Number... _epoxyIdHashCodeSeed) {
    super.id(_epoxyIdHashCodeSeed);
    return this;
  }

  @Override
  public GenericContentLabelValueViewModel_ layout(
      int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GenericContentLabelValueViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public GenericContentLabelValueViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericContentLabelValueViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericContentLabelValueViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The model always takes every span, such as 3 of 3 in a three-column grid, so it fills a
    // whole row.
    return totalSpanCount;
  }

  @Override
  public GenericContentLabelValueViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data = null;
    listener = null;
    contentContext = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Listeners are compared only by whether they are set, while data and contentContext are
    // compared with equals, matching the checks the diffing bind uses.
    if (o == this) return true;
    if (!(o instanceof GenericContentLabelValueViewModel_)) return false;
    if (!super.equals(o)) return false;
    GenericContentLabelValueViewModel_ that = (GenericContentLabelValueViewModel_) o;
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
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    if ((contentContext != null ? !contentContext.equals(that.contentContext) : that.contentContext != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Listeners add only 1 or 0 to the hash, in step with the presence checks in equals, so two
    // equal models always hash alike. For example, a model whose only set field is the bound
    // listener folds a 1 into the first step and a 0 into every later step.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (contentContext != null ? contentContext.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the three properties followed by the base model's own description.
    return "GenericContentLabelValueViewModel_{" +
        "data_ItemGeneric=" + data +
        ", listener_Listener=" + listener +
        ", contentContext_GenericContentContext=" + contentContext +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
