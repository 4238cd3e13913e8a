/*
 * Epoxy model for the recipient-list header row, which creates a TransferRecipientHeaderItemView
 * in code and pushes one value into it: a title string resource id. Callers configure it through
 * chained setters. Epoxy then calls buildView for new views, one of the bind overloads to apply
 * the title, handlePostBind to fire the bound listener and call setData, and unbind or the
 * visibility callbacks later. equals and hashCode cover the title and whether each listener is
 * set, and this decides whether a changed model causes a rebind.
 */
package com.galrotro.android.transfers.recipient;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class TransferRecipientHeaderItemViewModel_ extends EpoxyModel<TransferRecipientHeaderItemView> implements GeneratedModel<TransferRecipientHeaderItemView>, TransferRecipientHeaderItemViewModelBuilder {
  /**
   * Optional callbacks: each stays null until its setter runs, and while it is null its event
   * fires no callback.
   */
  private OnModelBoundListener<TransferRecipientHeaderItemViewModel_, TransferRecipientHeaderItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TransferRecipientHeaderItemViewModel_, TransferRecipientHeaderItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TransferRecipientHeaderItemViewModel_, TransferRecipientHeaderItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TransferRecipientHeaderItemViewModel_, TransferRecipientHeaderItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Title string resource id. It is 0 until titleResId is called and again after reset, and it is
   * passed to the view unchanged even when it is 0.
   */
  private int titleResId_Int = 0;

  public TransferRecipientHeaderItemViewModel_() {
    super();
  }

  @Override
  public TransferRecipientHeaderItemView buildView(ViewGroup parent) {
    // The view is built from the parent's context, with no layout resource inflated.
    TransferRecipientHeaderItemView v = new TransferRecipientHeaderItemView(parent.getContext());
    // The view fills the parent's width and sizes its height to its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(TransferRecipientHeaderItemView object) {
    super.bind(object);
    // A full bind always reapplies the title, unlike the diffing overload below.
    object.setTitleResId(titleResId_Int);
  }

  @Override
  @SuppressWarnings({"unchecked", "PMD.UnnecessaryCast"})
  public void bind(final TransferRecipientHeaderItemView object, EpoxyModel previousModel) {
    // Epoxy passes the model previously bound to this view. If that model is of another class, no
    // field comparison is possible, so everything is applied.
    if (!(previousModel instanceof TransferRecipientHeaderItemViewModel_)) {
      bind(object);
      return;
    }
    TransferRecipientHeaderItemViewModel_ that = (TransferRecipientHeaderItemViewModel_) previousModel;
    super.bind(object);
    // Only a changed title reaches the view: a previous id of 5 and a new id of 5 skip the call,
    // while 5 followed by 7 sets 7.
    if (titleResId_Int != that.titleResId_Int) {
      object.setTitleResId(titleResId_Int);
    }
  }

  @Override
  public void handlePostBind(final TransferRecipientHeaderItemView object, int position) {
    // Runs after every bind, whichever overload was used. The bound listener fires first, with the
    // adapter position, and then setData is called, so setData sees anything the listener changed
    // on the view.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.setData();
  }

  public TransferRecipientHeaderItemViewModel_ onBind(
      OnModelBoundListener<TransferRecipientHeaderItemViewModel_, TransferRecipientHeaderItemView> listener) {
    // Runs the base mutation check before the field changes; Epoxy uses this check to catch edits
    // to a model that has already been added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final TransferRecipientHeaderItemView object, final int position) {
  }

  @Override
  public void unbind(TransferRecipientHeaderItemView object) {
    super.unbind(object);
    // The unbound listener runs only after the base class has finished its own unbind.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public TransferRecipientHeaderItemViewModel_ onUnbind(
      OnModelUnboundListener<TransferRecipientHeaderItemViewModel_, TransferRecipientHeaderItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      TransferRecipientHeaderItemView object) {
    // The listener sees the new visibility state before the base class handles it, and
    // onVisibilityChanged below keeps the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public TransferRecipientHeaderItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TransferRecipientHeaderItemViewModel_, TransferRecipientHeaderItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleTop, int visibleBottom, TransferRecipientHeaderItemView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, object);
  }

  public TransferRecipientHeaderItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TransferRecipientHeaderItemViewModel_, TransferRecipientHeaderItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public TransferRecipientHeaderItemViewModel_ titleResId(int titleResId) {
    // Like every setter here, it checks for mutation first and then stores the value for the next
    // bind.
    onMutation();
    this.titleResId_Int = titleResId;
    return this;
  }

  public int titleResId() {
    return titleResId_Int;
  }

  /**
   * Each id overload hands the key to the base class and returns this typed as the subclass, so a
   * chain keeps access to titleResId and the listener setters.
   */
  public TransferRecipientHeaderItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  public TransferRecipientHeaderItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  public TransferRecipientHeaderItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public TransferRecipientHeaderItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public TransferRecipientHeaderItemViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  public TransferRecipientHeaderItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Views are built in buildView, so there is no layout resource; asking for one throws, and so
    // does layout below.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The header always spans the full row: in a 3-column grid, totalSpanCount 3 is returned, so
    // the header sits alone on its line.
    return totalSpanCount;
  }

  public TransferRecipientHeaderItemViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  public TransferRecipientHeaderItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  public TransferRecipientHeaderItemViewModel_ show() {
    super.show();
    return this;
  }

  public TransferRecipientHeaderItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  public TransferRecipientHeaderItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Asks Epoxy to save this view's state when it is unbound and to restore it on the next bind.
    return true;
  }

  @Override
  protected int getViewType() {
    // Returns a fixed value, so the view type is not derived from a layout resource, which this
    // model never supplies.
    return 0;
  }

  @Override
  public TransferRecipientHeaderItemViewModel_ reset() {
    // Restores every field to its starting value (nulls and 0) before the base class resets the
    // rest.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    titleResId_Int = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TransferRecipientHeaderItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    TransferRecipientHeaderItemViewModel_ that = (TransferRecipientHeaderItemViewModel_) o;
    // Listeners are compared only by whether they are set, not by identity, so passing a fresh
    // lambda on each rebuild neither makes the model unequal nor forces a rebind.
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
    if (titleResId_Int != that.titleResId_Int) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if it is set and 0 if not, which matches equals. For example, a base
    // hash of 2 with only the bound listener set and a title of 0 steps through 63, 1953, 60543
    // and 1876833 to 58181823.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + titleResId_Int;
    return result;
  }

  @Override
  public String toString() {
    // Only the title is printed, followed by the base class's text; the listeners are left out.
    return "TransferRecipientHeaderItemViewModel_{" +
        "titleResId_Int=" + titleResId_Int +
        "}" + super.toString();
  }
}
