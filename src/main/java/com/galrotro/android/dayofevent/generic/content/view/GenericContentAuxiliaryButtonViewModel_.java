/*
 * Describes one auxiliary-button row to an Epoxy list: it builds a
 * GenericContentAuxiliaryButtonView in code, stores the data pair, click listener and content
 * context set through the chainable setters, and pushes them to the view on bind. On a rebind
 * after a model of the same class it sends only the attributes that changed, then handlePostBind
 * runs the bound callback and calls the view's onChanged. Setters call onMutation before changing
 * state, and equals and hashCode feed Epoxy's diffing, comparing listeners only by whether they
 * are set.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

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

import kotlin.Pair;

public class GenericContentAuxiliaryButtonViewModel_ extends EpoxyModel<GenericContentAuxiliaryButtonView> implements GeneratedModel<GenericContentAuxiliaryButtonView>, GenericContentAuxiliaryButtonViewModelBuilder {
  /**
   * Optional lifecycle callbacks; each is invoked only when non-null, and reset clears all four.
   */
  private OnModelBoundListener<GenericContentAuxiliaryButtonViewModel_, GenericContentAuxiliaryButtonView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<GenericContentAuxiliaryButtonViewModel_, GenericContentAuxiliaryButtonView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<GenericContentAuxiliaryButtonViewModel_, GenericContentAuxiliaryButtonView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<GenericContentAuxiliaryButtonViewModel_, GenericContentAuxiliaryButtonView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Records which attributes have been set: bit 0 by data, bit 1 by listener, bit 2 by
   * contentContext; reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
  private Pair<GenericContent.Item.ItemAction, GenericContent.Item.ItemAction> data_Pair;
  private GenericContentActionView.Listener listener_Listener;
  private GenericContentContext contentContext_GenericContentContext;

  @Override
  public GenericContentAuxiliaryButtonView buildView(ViewGroup parent) {
    GenericContentAuxiliaryButtonView v = new GenericContentAuxiliaryButtonView(parent.getContext());
    // The width fills the parent and the height wraps the content, using margin-capable layout
    // params.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(GenericContentAuxiliaryButtonView object) {
    // Full bind: every attribute is set, nulls included, so a recycled view keeps no values from
    // an earlier model.
    super.bind(object);
    object.setData(data_Pair);
    object.setListener(listener_Listener);
    object.setContentContext(contentContext_GenericContentContext);
  }

  @Override
  public void bind(GenericContentAuxiliaryButtonView object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare, so the full bind runs instead.
    if (!(previousModel instanceof GenericContentAuxiliaryButtonViewModel_)) {
      bind(object);
      return;
    }
    GenericContentAuxiliaryButtonViewModel_ that = (GenericContentAuxiliaryButtonViewModel_) previousModel;
    super.bind(object);
    // data and contentContext are compared with equals and sent again only when they differ, with
    // null equal to null; for example, an equal data pair on both models skips setData.
    if (data_Pair != null ? !data_Pair.equals(that.data_Pair) : that.data_Pair != null) {
      object.setData(data_Pair);
    }
    // The listener is compared only by nullness, so it is sent again when it goes from null to set
    // or back, and not when one non-null listener replaces another.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      object.setListener(listener_Listener);
    }
    if (contentContext_GenericContentContext != null ? !contentContext_GenericContentContext.equals(that.contentContext_GenericContentContext) : that.contentContext_GenericContentContext != null) {
      object.setContentContext(contentContext_GenericContentContext);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      final GenericContentAuxiliaryButtonView object, int position) {
  }

  @Override
  public void handlePostBind(final GenericContentAuxiliaryButtonView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // onChanged runs after every bind, full or partial, and after the bound callback, so all
    // attributes are already set on the view when it is called.
    object.onChanged();
  }

  public GenericContentAuxiliaryButtonViewModel_ onBind(
      OnModelBoundListener<GenericContentAuxiliaryButtonViewModel_, GenericContentAuxiliaryButtonView> listener) {
    // onMutation runs before the field changes, so Epoxy's check against altering a model already
    // added to a controller fires before any state is touched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(GenericContentAuxiliaryButtonView object) {
    // Unlike the visibility hooks, the superclass runs first here and the unbound callback after
    // it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public GenericContentAuxiliaryButtonViewModel_ onUnbind(
      OnModelUnboundListener<GenericContentAuxiliaryButtonViewModel_, GenericContentAuxiliaryButtonView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final GenericContentAuxiliaryButtonView object) {
    // The registered callback is notified before the superclass handler.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public GenericContentAuxiliaryButtonViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GenericContentAuxiliaryButtonViewModel_, GenericContentAuxiliaryButtonView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final GenericContentAuxiliaryButtonView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public GenericContentAuxiliaryButtonViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GenericContentAuxiliaryButtonViewModel_, GenericContentAuxiliaryButtonView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public GenericContentAuxiliaryButtonViewModel_ data(Pair<GenericContent.Item.ItemAction, GenericContent.Item.ItemAction> data) {
    // Marks bit 0; passing null still counts as assigned.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_Pair = data;
    return this;
  }

  public Pair<GenericContent.Item.ItemAction, GenericContent.Item.ItemAction> data() {
    return data_Pair;
  }

  public GenericContentAuxiliaryButtonViewModel_ listener(GenericContentActionView.Listener listener) {
    // Marks bit 1; equals and the partial bind look only at whether this listener is null.
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.listener_Listener = listener;
    return this;
  }

  public GenericContentActionView.Listener listener() {
    return listener_Listener;
  }

  public GenericContentAuxiliaryButtonViewModel_ contentContext(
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
  public GenericContentAuxiliaryButtonViewModel_ id(long id) {
    // Each id overload passes through to EpoxyModel and returns this, so chains keep the concrete
    // model type.
    super.id(id);
    return this;
  }

  @Override
  public GenericContentAuxiliaryButtonViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GenericContentAuxiliaryButtonViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GenericContentAuxiliaryButtonViewModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GenericContentAuxiliaryButtonViewModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... others) {
    super.id(key, others);
    return this;
  }

  @Override
  public GenericContentAuxiliaryButtonViewModel_ id(@Nullable CharSequence key, long id1) {
    super.id(key, id1);
    return this;
  }

  @Override
  public GenericContentAuxiliaryButtonViewModel_ layout(
      @LayoutRes int layoutRes) {
    // Layout resources cannot be used because buildView creates the view in code, so this always
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public GenericContentAuxiliaryButtonViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // The row always spans the full grid width: with spanCount 3 it returns 3 at any position and
    // item count.
    return spanCount;
  }

  @Override
  protected int getViewType() {
    // A fixed value, so the view type does not come from a layout resource, which this model lacks
    // and getDefaultLayout refuses to give.
    return 0;
  }

  @Override
  public GenericContentAuxiliaryButtonViewModel_ show() {
    // show and hide keep Epoxy's behaviour and only narrow the return type for chaining.
    super.show();
    return this;
  }

  @Override
  public GenericContentAuxiliaryButtonViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GenericContentAuxiliaryButtonViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Throws for the same reason as layout, since no layout resource backs this model.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public GenericContentAuxiliaryButtonViewModel_ reset() {
    // Returns the model to its unset state: callbacks, assigned bits and all three attributes are
    // cleared before the superclass resets its own fields.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.data_Pair = null;
    this.listener_Listener = null;
    this.contentContext_GenericContentContext = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GenericContentAuxiliaryButtonViewModel_)) return false;
    // super.equals compares the state that EpoxyModel keeps before this class's own fields are
    // checked.
    if (!super.equals(o)) return false;
    GenericContentAuxiliaryButtonViewModel_ that = (GenericContentAuxiliaryButtonViewModel_) o;
    // Callbacks count as equal when both are set or both unset, whatever the instance, so two
    // models that differ only in which onBind callback they hold compare equal.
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
    if (data_Pair != null ? !data_Pair.equals(that.data_Pair) : that.data_Pair != null) {
      return false;
    }
    // The listener is also compared by nullness, matching the partial bind, so replacing one
    // non-null listener with another does not make the models differ.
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
    // Mirrors equals: each callback and the listener add 1 when set and 0 when not, so equal
    // models always hash alike, while data and contentContext use their own hashCode.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_Pair != null ? data_Pair.hashCode() : 0);
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    result = 31 * result + (contentContext_GenericContentContext != null ? contentContext_GenericContentContext.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Each attribute prints through its own toString, followed by EpoxyModel's.
    return "GenericContentAuxiliaryButtonViewModel_{" +
        "data_Pair=" + data_Pair +
        ", listener_Listener=" + listener_Listener +
        ", contentContext_GenericContentContext=" + contentContext_GenericContentContext +
        "}" + super.toString();
  }
}
