/*
 * Epoxy model that creates, binds and reports on a GenericContentImageView in a RecyclerView list.
 * Chained setters store the image item, event id, action listener and content context. bind pushes
 * these into the view, either all of them or, when a previous model of this type is given, only
 * the ones that differ. After binding, handlePostBind notifies the optional bound listener and
 * then calls the view's onChanged. equals and hashCode check the same fields, so two models that
 * differ only in which non-null listener they hold count as equal.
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

public class GenericContentImageViewModel_ extends EpoxyModel<GenericContentImageView>
    implements GeneratedModel<GenericContentImageView>, GenericContentImageViewModelBuilder {
  /**
   * Optional lifecycle callbacks; each is null until its setter is called, and a null one is
   * simply skipped when its event fires.
   */
  private OnModelBoundListener<GenericContentImageViewModel_, GenericContentImageView> onModelBoundListener;
  private OnModelUnboundListener<GenericContentImageViewModel_, GenericContentImageView> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<GenericContentImageViewModel_, GenericContentImageView> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<GenericContentImageViewModel_, GenericContentImageView> onModelVisibilityChangedListener;
  private GenericContent.Item.ItemImage data;
  private String eventId;
  private GenericContentActionView.Listener listener;
  private GenericContentContext contentContext;

  /**
   * Bits 0, 2 and 3 are set by the data, listener and contentContext setters; eventId leaves the
   * bits untouched, and reset clears all of them.
   */
  private final BitSet assignedAttributes = new BitSet(4);

  public GenericContentImageViewModel_() {
    eventId = (String) null;
  }

  @Override
  public GenericContentImageView buildView(ViewGroup parent) {
    GenericContentImageView v = new GenericContentImageView(parent.getContext());
    // The view is built in code, so its size comes from here: full parent width, height wrapping
    // its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GenericContentImageView object,
      final int position) {
  }

  @Override
  public void bind(GenericContentImageView object) {
    super.bind(object);
    object.setEventId(eventId);
    object.setData(data);
    object.setListener(listener);
    object.setContentContext(contentContext);
  }

  @Override
  public void bind(GenericContentImageView object, EpoxyModel previousModel) {
    // Without a model of this same type to compare against, there is nothing to diff, so every
    // property is set.
    if (!(previousModel instanceof GenericContentImageViewModel_)) {
      bind(object);
      return;
    }
    GenericContentImageViewModel_ that = (GenericContentImageViewModel_) previousModel;
    super.bind(object);
    // Each property is pushed only when it differs from the previous model's. For example, if only
    // eventId changes from "a" to "b", setEventId is the only setter called.
    if ((eventId != null ? !eventId.equals(that.eventId) : that.eventId != null)) {
      object.setEventId(eventId);
    }
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      object.setData(data);
    }
    // Only whether a listener is present is compared. Replacing one non-null listener with another
    // does not call setListener, so the view keeps the old one.
    if (((listener == null) != (that.listener == null))) {
      object.setListener(listener);
    }
    if ((contentContext != null ? !contentContext.equals(that.contentContext) : that.contentContext != null)) {
      object.setContentContext(contentContext);
    }
  }

  @Override
  public void handlePostBind(final GenericContentImageView object, final int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    // This runs after bind has set every property, so the view sees onChanged once, with all of
    // its new values in place.
    object.onChanged();
  }

  @Override
  public GenericContentImageViewModel_ onBind(
      OnModelBoundListener<GenericContentImageViewModel_, GenericContentImageView> listener) {
    // onMutation runs before each field changes, so the base model can check the change first; the
    // same applies to every setter below.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(GenericContentImageView object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public GenericContentImageViewModel_ onUnbind(
      OnModelUnboundListener<GenericContentImageViewModel_, GenericContentImageView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GenericContentImageView object) {
    // The user callback runs before the base class handles the new state; onVisibilityChanged
    // below keeps the same order.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GenericContentImageViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericContentImageViewModel_, GenericContentImageView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GenericContentImageView object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public GenericContentImageViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericContentImageViewModel_, GenericContentImageView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public GenericContentImageViewModel_ data(GenericContent.Item.ItemImage data) {
    // The bit records that data was set explicitly, even when the value given is null.
    assignedAttributes.set(0);
    onMutation();
    this.data = data;
    return this;
  }

  public GenericContent.Item.ItemImage data() {
    return data;
  }

  @Override
  public GenericContentImageViewModel_ eventId(String eventId) {
    // Unlike the other setters, this one records no bit in assignedAttributes.
    onMutation();
    this.eventId = eventId;
    return this;
  }

  public String eventId() {
    return eventId;
  }

  @Override
  public GenericContentImageViewModel_ listener(GenericContentActionView.Listener listener) {
    assignedAttributes.set(2);
    onMutation();
    this.listener = listener;
    return this;
  }

  public GenericContentActionView.Listener listener() {
    return listener;
  }

  @Override
  public GenericContentImageViewModel_ contentContext(GenericContentContext contentContext) {
    assignedAttributes.set(3);
    onMutation();
    this.contentContext = contentContext;
    return this;
  }

  public GenericContentContext contentContext() {
    return contentContext;
  }

  @Override
  public GenericContentImageViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GenericContentImageViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericContentImageViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GenericContentImageViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericContentImageViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public GenericContentImageViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GenericContentImageViewModel_ layout(int layoutRes) {
    // The view is always built in code, so a layout resource cannot be used; this method and
    // getDefaultLayout both throw.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GenericContentImageViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public GenericContentImageViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GenericContentImageViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericContentImageViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always spans the whole row. For example, with 3 spans per row it takes all 3,
    // whatever its position.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Returns the model to its freshly built state: all listeners null, no bits set, all fields
   * null, and then the base reset.
   */
  @Override
  public GenericContentImageViewModel_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    data = null;
    eventId = (String) null;
    listener = null;
    contentContext = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GenericContentImageViewModel_)) return false;
    if (!super.equals(o)) return false;
    GenericContentImageViewModel_ that = (GenericContentImageViewModel_) o;
    // The callbacks are compared only as null or non-null; different non-null instances still
    // count as equal.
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
    if ((data != null ? !data.equals(that.data) : that.data != null)) {
      return false;
    }
    if ((eventId != null ? !eventId.equals(that.eventId) : that.eventId != null)) {
      return false;
    }
    if (((listener == null) != (that.listener == null))) {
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
    // Each listener adds 1 or 0, the same null check equals uses, so models that are equal always
    // get the same hash.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (data != null ? data.hashCode() : 0);
    result = 31 * result + (eventId != null ? eventId.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (contentContext != null ? contentContext.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The property values are printed before the base model's own description.
    return "GenericContentImageViewModel_{"
        + "data_ItemImage=" + data
        + ", eventId_String=" + eventId
        + ", listener_Listener=" + listener
        + ", contentContext_GenericContentContext=" + contentContext
        + "}"
        + super.toString();
  }
}
