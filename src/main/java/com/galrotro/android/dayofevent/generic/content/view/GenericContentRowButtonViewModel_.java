/*
 * Describes one full-width row button for an Epoxy list, built in code rather than inflated from a
 * layout. Fluent setters record the action data, click listener and content context, and each
 * setter calls onMutation first. When Epoxy binds, the stored values are pushed into the view: all
 * of them on a first bind, and only the changed ones when a previous model of this type is given.
 * handlePostBind then calls the view's onChanged. Listeners count only by whether they are set,
 * both in equals/hashCode and when deciding whether to rebind them.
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

public class GenericContentRowButtonViewModel_ extends EpoxyModel<GenericContentRowButtonView> implements GeneratedModel<GenericContentRowButtonView>, GenericContentRowButtonViewModelBuilder {
  private OnModelBoundListener<GenericContentRowButtonViewModel_, GenericContentRowButtonView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<GenericContentRowButtonViewModel_, GenericContentRowButtonView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<GenericContentRowButtonViewModel_, GenericContentRowButtonView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<GenericContentRowButtonViewModel_, GenericContentRowButtonView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 is data, bit 1 is listener and bit 2 is contentContext; each setter sets its bit and
   * reset clears all three.
   */
  private final BitSet assignedAttributes = new BitSet(3);
  private GenericContent.Item.ItemAction data;
  private GenericContentActionView.Listener listener;
  private GenericContentContext contentContext;

  @Override
  public GenericContentRowButtonView buildView(ViewGroup parent) {
    GenericContentRowButtonView v = new GenericContentRowButtonView(parent.getContext());
    // The row fills the parent's width and is only as tall as its content; MarginLayoutParams lets
    // the parent apply margins to it.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GenericContentRowButtonView contentContainer, final int position) {
  }

  @Override
  public void bind(GenericContentRowButtonView view) {
    // Base-class binding runs before the attribute setters, in both bind overloads.
    super.bind(view);
    view.setData(data);
    view.setListener(listener);
    view.setContentContext(contentContext);
  }

  @Override
  @SuppressWarnings({"unchecked", "EqualsReplaceableByObjectsCall"})
  public void bind(GenericContentRowButtonView view, EpoxyModel previousModel) {
    // A null previous model or one of another class gives nothing to diff against, so every
    // attribute is pushed through the full bind.
    if (!(previousModel instanceof GenericContentRowButtonViewModel_)) {
      bind(view);
      return;
    }
    GenericContentRowButtonViewModel_ that = (GenericContentRowButtonViewModel_)  previousModel;
    super.bind(view);
    // Null-safe equality: null to null is unchanged, while null to a value or a value to null
    // counts as a change and calls setData.
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      view.setData(data);
    }
    // Only a change in whether a listener is set triggers a rebind, so swapping one non-null
    // listener for another leaves the view's old listener in place.
    if ((listener == null) != (that.listener == null)) {
      view.setListener(listener);
    }
    if ((contentContext != null ? !contentContext.equals(that.contentContext) : that.contentContext != null)) {
      view.setContentContext(contentContext);
    }
  }

  @Override
  public void handlePostBind(final GenericContentRowButtonView contentContainer,
      final int position) {
    // The user callback runs before onChanged, once every setter from bind has already been
    // applied.
    if (onModelBoundListener_epoxyGeneratedModel != null)
    onModelBoundListener_epoxyGeneratedModel.onModelBound(this, contentContainer, position);
    // Calling onChanged after all setters lets the view react once to the complete set of data,
    // listener and context, not to each one separately.
    contentContainer.onChanged();
  }

  @Override
  public GenericContentRowButtonViewModel_ onBind(
      OnModelBoundListener<GenericContentRowButtonViewModel_, GenericContentRowButtonView> listener) {
    // onMutation runs before the field is written, so Epoxy can reject changes to a model already
    // added to a controller before any state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(GenericContentRowButtonView view) {
    super.unbind(view);
    // The unbind callback fires only after the base-class unbind has run.
    if (onModelUnboundListener_epoxyGeneratedModel != null)
    onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
  }

  @Override
  public GenericContentRowButtonViewModel_ onUnbind(
      OnModelUnboundListener<GenericContentRowButtonViewModel_, GenericContentRowButtonView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GenericContentRowButtonView view) {
    // The user callback sees the new state before the base-class handler runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null)
    onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public GenericContentRowButtonViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericContentRowButtonViewModel_, GenericContentRowButtonView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GenericContentRowButtonView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null)
    onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public GenericContentRowButtonViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericContentRowButtonViewModel_, GenericContentRowButtonView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public GenericContentRowButtonViewModel_ data(GenericContent.Item.ItemAction data) {
    // The bit is set even when data is null, so an explicit null still counts as assigned.
    assignedAttributes.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  public GenericContent.Item.ItemAction data() {
    return data;
  }

  @Override
  public GenericContentRowButtonViewModel_ listener(GenericContentActionView.Listener listener) {
    assignedAttributes.set(1);
    onMutation();
    this.listener = listener;
    return this;
  }

  public GenericContentActionView.Listener listener() {
    return listener;
  }

  @Override
  public GenericContentRowButtonViewModel_ contentContext(GenericContentContext contentContext) {
    assignedAttributes.set(2);
    onMutation();
    this.contentContext = contentContext;
    return this;
  }

  public GenericContentContext contentContext() {
    return contentContext;
  }

  @Override
  public GenericContentRowButtonViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericContentRowButtonViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericContentRowButtonViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GenericContentRowButtonViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericContentRowButtonViewModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public GenericContentRowButtonViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GenericContentRowButtonViewModel_ layout(int layoutRes) {
    // The view comes from buildView, so a layout resource is refused outright rather than ignored.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GenericContentRowButtonViewModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public GenericContentRowButtonViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericContentRowButtonViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericContentRowButtonViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // getDefaultLayout throws for the same reason, so nothing may fall back to a layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public GenericContentRowButtonViewModel_ reset() {
    // All four lifecycle callbacks are dropped, so a reused model fires none of its old hooks.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes.clear();
    data = null;
    listener = null;
    contentContext = null;
    // Subclass state is cleared first, then the base class resets its own id and visibility.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GenericContentRowButtonViewModel_)) return false;
    // Base-class fields such as the id must match before the fields here are compared.
    if (!super.equals(o)) return false;
    GenericContentRowButtonViewModel_ that = (GenericContentRowButtonViewModel_) o;
    // Each lifecycle listener is compared only by whether it is set, never by which instance it
    // is.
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
    // Matches the bind diff: two models with different non-null listeners are equal, so a listener
    // swap alone does not count as a change.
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
    int result = super.hashCode();
    // Each set listener adds 1 before the next multiply by 31, so the hash depends only on which
    // listeners exist. For example, a model with just a bound listener and one with just an
    // unbound listener get different hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    // Like equals, the click listener adds only 1 or 0, so models that differ only in their
    // listener instance hash the same.
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (contentContext != null ? contentContext.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The labels pair each field with its type, and the base-class string is appended after the
    // closing brace.
    return "GenericContentRowButtonViewModel_{"
        + "data_ItemAction=" + data
        + ", listener_Listener=" + listener
        + ", contentContext_GenericContentContext=" + contentContext
        + "}"
         + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the row take the whole width: in a 3-span grid it
    // returns 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // A fixed 0 is returned rather than the default, which reads the layout and would reach
    // getDefaultLayout, which throws here.
    return 0;
  }
}
