/*
 * Epoxy model that creates a GenericContentLabelView in code and binds it to a single
 * GenericContent item. data() marks the one attribute bit, reports the change through onMutation()
 * and stores the item. bind() sets it on the view; the diffing bind does so only when the item
 * differs from the previous model's. After every bind, the optional bound listener runs and then
 * the view's onChanged() is called. equals() and hashCode() use the item by value and the
 * listeners only by presence.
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

/**
 * Generated file. Do not modify!
 */
public class GenericContentLabelViewModel_ extends EpoxyModel<GenericContentLabelView> implements GeneratedModel<GenericContentLabelView>, GenericContentLabelViewModelBuilder {
  /**
   * Run from handlePostBind() once the item is on the view; assigned with onBind().
   */
  private OnModelBoundListener<GenericContentLabelViewModel_, GenericContentLabelView> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Run from unbind() after the base class has unbound the view.
   */
  private OnModelUnboundListener<GenericContentLabelViewModel_, GenericContentLabelView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<GenericContentLabelViewModel_, GenericContentLabelView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Both visibility listeners are invoked ahead of the base class's handling and are matched only
   * by whether they are set.
   */
  private OnModelVisibilityChangedListener<GenericContentLabelViewModel_, GenericContentLabelView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * A single bit, set by data() and cleared by reset(), records whether the item was assigned.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  /**
   * Compared with equals() during diffing and in equals(), so the item class's equality decides
   * whether setData() runs again.
   */
  private GenericContent.Item.ItemGeneric data_ItemGeneric;

  /**
   * Nothing is prepared before binding, so this override is empty.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GenericContentLabelView viewToBind,
      final int position) {
  }

  @Override
  public GenericContentLabelView buildView(final ViewGroup parent) {
    // Built directly from the parent's context instead of a layout file, full width and only as
    // tall as its content.
    GenericContentLabelView v = new GenericContentLabelView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Full bind for a first display or for a previous model of another type: setData() always runs,
   * even with null.
   */
  @Override
  public void bind(final GenericContentLabelView viewToBind) {
    super.bind(viewToBind);
    viewToBind.setData(data_ItemGeneric);
  }

  @Override
  public void bind(final GenericContentLabelView viewToBind, final EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to compare with, so the full bind
    // runs.
    if (!(previousModel instanceof GenericContentLabelViewModel_)) {
      bind(viewToBind);
      return;
    }
    GenericContentLabelViewModel_ that = (GenericContentLabelViewModel_) previousModel;
    super.bind(viewToBind);
    // setData() runs only when exactly one side is null or the items differ. For example, the same
    // item bound twice in a row skips the setter.
    if (data_ItemGeneric == null ? that.data_ItemGeneric != null : !data_ItemGeneric.equals(that.data_ItemGeneric)) {
      viewToBind.setData(data_ItemGeneric);
    }
  }

  @Override
  public void handlePostBind(final GenericContentLabelView object, final int position) {
    // The listener runs after setData(), and onChanged() follows on every bind, including one that
    // changed nothing.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public GenericContentLabelViewModel_ onBind(OnModelBoundListener<GenericContentLabelViewModel_, GenericContentLabelView> listener) {
    // onMutation() lets Epoxy's validation see the listener being replaced on this model.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(final GenericContentLabelView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public GenericContentLabelViewModel_ onUnbind(OnModelUnboundListener<GenericContentLabelViewModel_, GenericContentLabelView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState, final GenericContentLabelView view) {
    // The listener hears the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public GenericContentLabelViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericContentLabelViewModel_, GenericContentLabelView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
      final GenericContentLabelView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public GenericContentLabelViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericContentLabelViewModel_, GenericContentLabelView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GenericContentLabelViewModel_ data(GenericContent.Item.ItemGeneric data) {
    // Bit 0 is set before the item is stored, so assigning null still marks the attribute as
    // given.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_ItemGeneric = data;
    return this;
  }

  /**
   * Read-only access; it neither marks the bit nor reports a mutation.
   */
  public GenericContent.Item.ItemGeneric data() {
    return data_ItemGeneric;
  }

  /**
   * Each id overload only returns this class so that chained configuration keeps its type.
   */
  @Override
  public GenericContentLabelViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericContentLabelViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericContentLabelViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GenericContentLabelViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericContentLabelViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GenericContentLabelViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  /**
   * The view is built in buildView(), so layout resources are rejected with an exception.
   */
  @Override
  public GenericContentLabelViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GenericContentLabelViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public GenericContentLabelViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericContentLabelViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericContentLabelViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * There is no default layout for a code-built view, so this throws too.
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Clears every listener, the item and its bit, then resets the base class, so the model can be
   * configured again from scratch.
   */
  @Override
  public GenericContentLabelViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.data_ItemGeneric = null;
    super.reset();
    return this;
  }

  /**
   * Epoxy's diffing relies on equals() and hashCode() to decide whether this label row needs
   * rebinding.
   */
  @Override
  public boolean equals(final Object o) {
    if (o == this) return true;
    if (!(o instanceof GenericContentLabelViewModel_)) return false;
    if (!super.equals(o)) return false;
    GenericContentLabelViewModel_ that = (GenericContentLabelViewModel_) o;
    // Listeners are matched only by presence, so two different bound listeners still leave the
    // models equal.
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
    if (data_ItemGeneric == null ? that.data_ItemGeneric != null : !data_ItemGeneric.equals(that.data_ItemGeneric)) {
      return false;
    }
    return true;
  }

  /**
   * Folds in the base hash with factor 31, adding 1 for each set listener and the item's hash or
   * 0. Example: base h, no listeners and no item gives 31^5·h, with int overflow wrapping.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_ItemGeneric != null ? data_ItemGeneric.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GenericContentLabelViewModel_{" +
        "data_ItemGeneric=" + data_ItemGeneric +
        "}" + super.toString();
  }

  /**
   * Always uses the full span count, so the label fills its grid row; with 2 columns it takes
   * both.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }
}
