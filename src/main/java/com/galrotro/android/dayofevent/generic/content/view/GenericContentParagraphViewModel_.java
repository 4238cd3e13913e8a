/*
 * Describes one full-width paragraph row in an Epoxy list: it builds a GenericContentParagraphView
 * in code, gives it a GenericContent.Item.ItemGeneric, and passes bind, unbind and visibility
 * events to optional listeners. Setters store the data or a listener and return the same model so
 * calls can be chained. bind pushes the data into the view, and the overload that takes the
 * previous model skips setData when the old data is equal. equals and hashCode compare the data by
 * value but check listeners only for being set, and reset empties the model so it can be filled
 * again.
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
import com.galrotro.domain.common.model.content.GenericContent;

import java.util.BitSet;

public class GenericContentParagraphViewModel_ extends EpoxyModel<GenericContentParagraphView> implements
        GeneratedModel<GenericContentParagraphView>, GenericContentParagraphViewModelBuilder {
  /**
   * One bit per attribute: data(...) sets bit 0, even for a null value, and reset() clears it.
   */
  private final BitSet assignedAttributes = new BitSet(1);

  /**
   * Run in handlePostBind after the data has reached the view; null means no callback.
   */
  private OnModelBoundListener<GenericContentParagraphViewModel_, GenericContentParagraphView> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called from unbind after the base class has unbound the view; null means no callback.
   */
  private OnModelUnboundListener<GenericContentParagraphViewModel_, GenericContentParagraphView> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Called before the base class handles a visibility state change; null means no callback.
   */
  private OnModelVisibilityStateChangedListener<GenericContentParagraphViewModel_, GenericContentParagraphView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Called with the visible percentages and sizes before the base class sees them; null means no
   * callback.
   */
  private OnModelVisibilityChangedListener<GenericContentParagraphViewModel_, GenericContentParagraphView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Content pushed into the view on bind; may be null, and null is passed on to setData as is.
   */
  private GenericContent.Item.ItemGeneric data_ItemGeneric;

  @Override
  public GenericContentParagraphView buildView(ViewGroup parent) {
    // The view is built in code from the parent's context, which is why layout(int) and
    // getDefaultLayout() throw instead of naming a resource.
    GenericContentParagraphView v = new GenericContentParagraphView(parent.getContext());
    // The row fills the parent's width and sizes its own height, which matches getSpanSize taking
    // every column.
    ViewGroup.MarginLayoutParams p = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
    v.setLayoutParams(p);
    return v;
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void bind(GenericContentParagraphView object) {
    super.bind(object);
    // A full bind always calls setData, even when the data is null.
    object.setData(data_ItemGeneric);
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void bind(GenericContentParagraphView object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare, so the view gets a full bind.
    if (!(previousModel instanceof GenericContentParagraphViewModel_)) {
      bind(object);
      return;
    }
    GenericContentParagraphViewModel_ that = (GenericContentParagraphViewModel_) previousModel;
    super.bind(object);
    // Null-safe check: setData runs only if exactly one side is null or equals() reports a
    // difference. For example, two null values leave the view untouched.
    if (data_ItemGeneric != null ? !data_ItemGeneric.equals(that.data_ItemGeneric) : that.data_ItemGeneric != null) {
      object.setData(data_ItemGeneric);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, GenericContentParagraphView object,
      int position) {
  }

  @Override
  public void handlePostBind(GenericContentParagraphView object, int position) {
    // The listener sees the view after its data is set, and onChanged() runs on the view in every
    // case, with or without a listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public GenericContentParagraphViewModel_ onBind(
      OnModelBoundListener<GenericContentParagraphViewModel_, GenericContentParagraphView> listener) {
    // onMutation() is called before the field changes, as in every setter here, so the base model
    // is told the model is being altered.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(GenericContentParagraphView object) {
    // The base unbind runs first, then the listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public GenericContentParagraphViewModel_ onUnbind(
      OnModelUnboundListener<GenericContentParagraphViewModel_, GenericContentParagraphView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GenericContentParagraphView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GenericContentParagraphViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericContentParagraphViewModel_, GenericContentParagraphView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GenericContentParagraphView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public GenericContentParagraphViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericContentParagraphViewModel_, GenericContentParagraphView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GenericContentParagraphViewModel_ data(GenericContent.Item.ItemGeneric data) {
    // The assigned bit is set before the value is stored, so a null value still counts as
    // assigned.
    this.assignedAttributes.set(0);
    onMutation();
    this.data_ItemGeneric = data;
    return this;
  }

  public GenericContent.Item.ItemGeneric data() {
    return data_ItemGeneric;
  }

  @Override
  public GenericContentParagraphViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericContentParagraphViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericContentParagraphViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public GenericContentParagraphViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericContentParagraphViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public GenericContentParagraphViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public GenericContentParagraphViewModel_ layout(int layoutRes) {
    // Chaining a layout resource always fails because the view is only created in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GenericContentParagraphViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public GenericContentParagraphViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericContentParagraphViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericContentParagraphViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public GenericContentParagraphViewModel_ reset() {
    // Clears the listeners, the assigned bit and the data before the base reset, which leaves a
    // blank model ready to be set up again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    data_ItemGeneric = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GenericContentParagraphViewModel_)) return false;
    // Base-model state must match before any field here is compared.
    if (!super.equals(o)) return false;
    GenericContentParagraphViewModel_ that = (GenericContentParagraphViewModel_) o;
    // Listeners count only as present or absent, so two models with different non-null bound
    // listeners can still be equal.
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
    if (data_ItemGeneric != null ? !data_ItemGeneric.equals(that.data_ItemGeneric) : that.data_ItemGeneric != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, in step with equals, so equal models always hash the same.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_ItemGeneric != null ? data_ItemGeneric.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the data is listed, followed by the base model's own text.
    return "GenericContentParagraphViewModel_{" +
        "data_ItemGeneric=" + data_ItemGeneric +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Always spans every column. For example, with spanCount 3 the row takes 3 at any position.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
