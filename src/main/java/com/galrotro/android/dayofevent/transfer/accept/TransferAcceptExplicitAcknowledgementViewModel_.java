/*
 * Describes one full-width Epoxy list row that shows an explicit acknowledgement with its
 * acknowledged flag, required-error flag, change listener and link launcher. Builder-style setters
 * store each value after onMutation and return this, so calls can be chained. buildView creates
 * the view in code. bind then pushes the stored values into it: all of them, or, when the previous
 * model is of this type, only those that differ. After binding, handlePostBind runs the bound
 * callback and then object.onChanged(), so the view sees every setter first. unbind notifies its
 * callback and detaches the listener and link launcher from the view; equals and hashCode decide
 * whether Epoxy treats two models as the same.
 */
package com.galrotro.android.dayofevent.transfer.accept;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.ui.navigation.LinkLauncher;
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement;

import java.util.BitSet;

/**
 * Generated file. Do not modify! 
 */
public class TransferAcceptExplicitAcknowledgementViewModel_ extends EpoxyModel<TransferAcceptExplicitAcknowledgementView> implements GeneratedModel<TransferAcceptExplicitAcknowledgementView>, TransferAcceptExplicitAcknowledgementViewModelBuilder {
  /**
   * Optional lifecycle and visibility callbacks, each set by its matching builder method and
   * skipped when null. equals and hashCode look only at whether each one is set, never at which
   * instance it is.
   */
  private OnModelBoundListener<TransferAcceptExplicitAcknowledgementViewModel_, TransferAcceptExplicitAcknowledgementView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TransferAcceptExplicitAcknowledgementViewModel_, TransferAcceptExplicitAcknowledgementView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TransferAcceptExplicitAcknowledgementViewModel_, TransferAcceptExplicitAcknowledgementView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TransferAcceptExplicitAcknowledgementViewModel_, TransferAcceptExplicitAcknowledgementView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Five bits are reserved, but only data() marks one (bit 2), and reset() clears them all.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);

  private boolean showRequiredError_Boolean;

  private boolean acknowledged_Boolean;

  private Acknowledgement.Explicit data_Explicit;

  private TransferAcceptExplicitAcknowledgementView.OnAcknowledgementChangeListener listener_OnAcknowledgementChangeListener;

  private LinkLauncher linkLauncher_LinkLauncher;

  @Override
  public TransferAcceptExplicitAcknowledgementView buildView(ViewGroup parent) {
    // The view is built in code rather than inflated, which is why both layout methods below
    // throw.
    TransferAcceptExplicitAcknowledgementView v = new TransferAcceptExplicitAcknowledgementView(parent.getContext());
    // Margin layout params with full width and content height, so the row spans the list and grows
    // with its content.
    v.setLayoutParams(
        new ViewGroup.MarginLayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(TransferAcceptExplicitAcknowledgementView object) {
    // The setters run in a fixed order: link launcher and data first, then the error flag and
    // listener, and the acknowledged state last. The view therefore already has its data and
    // listener when the checked state arrives.
    super.bind(object);
    object.setLinkLauncher(linkLauncher_LinkLauncher);
    object.setData(data_Explicit);
    object.setShowRequiredError(showRequiredError_Boolean);
    object.setListener(listener_OnAcknowledgementChangeListener);
    object.setAcknowledged(acknowledged_Boolean);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(TransferAcceptExplicitAcknowledgementView object, EpoxyModel previousModel) {
    // Without a previous model of this type there is nothing to compare against, so every value is
    // pushed.
    if (!(previousModel instanceof TransferAcceptExplicitAcknowledgementViewModel_)) {
      bind(object);
      return;
    }
    TransferAcceptExplicitAcknowledgementViewModel_ that = (TransferAcceptExplicitAcknowledgementViewModel_) previousModel;
    super.bind(object);
    // Only a change between null and non-null triggers a push. Swapping one non-null link launcher
    // for another leaves the view's current one in place, and the listener check below works the
    // same way.
    if ((this.linkLauncher_LinkLauncher == null) != (that.linkLauncher_LinkLauncher == null)) {
      object.setLinkLauncher(linkLauncher_LinkLauncher);
    }
    // Data is compared null-safely with equals. If both are null, nothing is pushed; if the
    // previous data is null and the current is set, the new data is pushed.
    if (data_Explicit != null ? !data_Explicit.equals(that.data_Explicit) : that.data_Explicit != null) {
      object.setData(data_Explicit);
    }
    if (showRequiredError_Boolean != that.showRequiredError_Boolean) {
      object.setShowRequiredError(showRequiredError_Boolean);
    }
    if ((this.listener_OnAcknowledgementChangeListener == null) != (that.listener_OnAcknowledgementChangeListener == null)) {
      object.setListener(listener_OnAcknowledgementChangeListener);
    }
    // Example: the previous model is not acknowledged, this one is, and every other field is
    // equal, so only setAcknowledged(true) is called.
    if (acknowledged_Boolean != that.acknowledged_Boolean) {
      object.setAcknowledged(acknowledged_Boolean);
    }
  }

  @Override
  public void handlePostBind(final TransferAcceptExplicitAcknowledgementView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // onChanged runs after every bind path, full or partial, and after the bound callback, so the
    // view can act on its complete state once.
    object.onChanged();
  }

  @Override
  public TransferAcceptExplicitAcknowledgementViewModel_ onBind(
      OnModelBoundListener<TransferAcceptExplicitAcknowledgementViewModel_, TransferAcceptExplicitAcknowledgementView> listener) {
    // Every setter calls onMutation before writing, so the base model can check that changing this
    // model is still allowed.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TransferAcceptExplicitAcknowledgementView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the listener and link launcher keeps a recycled view from holding, or calling into,
    // the objects of a model it no longer shows. The unbound callback above still sees them
    // attached.
    object.setListener(null);
    object.setLinkLauncher(null);
  }

  @Override
  public TransferAcceptExplicitAcknowledgementViewModel_ onUnbind(
      OnModelUnboundListener<TransferAcceptExplicitAcknowledgementViewModel_, TransferAcceptExplicitAcknowledgementView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      TransferAcceptExplicitAcknowledgementView object) {
    // The registered callback runs before the base handling; onVisibilityChanged below keeps the
    // same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TransferAcceptExplicitAcknowledgementViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TransferAcceptExplicitAcknowledgementViewModel_, TransferAcceptExplicitAcknowledgementView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TransferAcceptExplicitAcknowledgementView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TransferAcceptExplicitAcknowledgementViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TransferAcceptExplicitAcknowledgementViewModel_, TransferAcceptExplicitAcknowledgementView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TransferAcceptExplicitAcknowledgementViewModel_ showRequiredError(
      boolean showRequiredError) {
    onMutation();
    this.showRequiredError_Boolean = showRequiredError;
    return this;
  }

  public boolean showRequiredError() {
    return showRequiredError_Boolean;
  }

  @Override
  public TransferAcceptExplicitAcknowledgementViewModel_ acknowledged(boolean acknowledged) {
    onMutation();
    this.acknowledged_Boolean = acknowledged;
    return this;
  }

  public boolean acknowledged() {
    return acknowledged_Boolean;
  }

  @Override
  public TransferAcceptExplicitAcknowledgementViewModel_ data(Acknowledgement.Explicit data) {
    // data is the only setter that marks an assigned bit, and it does so before onMutation runs.
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.data_Explicit = data;
    return this;
  }

  public Acknowledgement.Explicit data() {
    return data_Explicit;
  }

  @Override
  public TransferAcceptExplicitAcknowledgementViewModel_ listener(
      TransferAcceptExplicitAcknowledgementView.OnAcknowledgementChangeListener listener) {
    onMutation();
    this.listener_OnAcknowledgementChangeListener = listener;
    return this;
  }

  public TransferAcceptExplicitAcknowledgementView.OnAcknowledgementChangeListener listener(
      ) {
    return listener_OnAcknowledgementChangeListener;
  }

  @Override
  public TransferAcceptExplicitAcknowledgementViewModel_ linkLauncher(LinkLauncher linkLauncher) {
    onMutation();
    this.linkLauncher_LinkLauncher = linkLauncher;
    return this;
  }

  public LinkLauncher linkLauncher() {
    return linkLauncher_LinkLauncher;
  }

  @Override
  public TransferAcceptExplicitAcknowledgementViewModel_ id(long id) {
    // Each id overload delegates to the base and returns this, keeping chained calls typed to this
    // model.
    super.id(id);
    return this;
  }

  @Override
  public TransferAcceptExplicitAcknowledgementViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TransferAcceptExplicitAcknowledgementViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TransferAcceptExplicitAcknowledgementViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TransferAcceptExplicitAcknowledgementViewModel_ id(CharSequence key1, CharSequence... key2s) {
    super.id(key1, key2s);
    return this;
  }

  @Override
  public TransferAcceptExplicitAcknowledgementViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TransferAcceptExplicitAcknowledgementViewModel_ layout(int layoutRes) {
    // Layout resources cannot be used here because the view always comes from buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TransferAcceptExplicitAcknowledgementViewModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TransferAcceptExplicitAcknowledgementViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TransferAcceptExplicitAcknowledgementViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TransferAcceptExplicitAcknowledgementViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TransferAcceptExplicitAcknowledgementViewModel_ reset() {
    // Returns every field to its default (callbacks and references null, flags false, assigned
    // bits cleared) before the base reset runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    showRequiredError_Boolean = false;
    acknowledged_Boolean = false;
    this.data_Explicit = null;
    listener_OnAcknowledgementChangeListener = null;
    linkLauncher_LinkLauncher = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TransferAcceptExplicitAcknowledgementViewModel_)) return false;
    // Base equality is checked first. After that, the callbacks, listener and link launcher count
    // only as set or not set, while the two flags and data are compared by value.
    if (!super.equals(o)) return false;
    TransferAcceptExplicitAcknowledgementViewModel_ that = (TransferAcceptExplicitAcknowledgementViewModel_) o;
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
    if (showRequiredError_Boolean != that.showRequiredError_Boolean) {
      return false;
    }
    if (acknowledged_Boolean != that.acknowledged_Boolean) {
      return false;
    }
    if (data_Explicit != null ? !data_Explicit.equals(that.data_Explicit) : that.data_Explicit != null) {
      return false;
    }
    if ((listener_OnAcknowledgementChangeListener == null) != (that.listener_OnAcknowledgementChangeListener == null)) {
      return false;
    }
    if ((linkLauncher_LinkLauncher == null) != (that.linkLauncher_LinkLauncher == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each callback, listener, link launcher and flag adds 1 or 0, data adds its
    // own hashCode, and each term is folded in with 31, wrapping on int overflow. Example: with
    // base hash h, only acknowledged true and data null, the result is h·31^9 + 31^3.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (showRequiredError_Boolean ? 1 : 0);
    result = 31 * result + (acknowledged_Boolean ? 1 : 0);
    result = 31 * result + (data_Explicit != null ? data_Explicit.hashCode() : 0);
    result = 31 * result + (listener_OnAcknowledgementChangeListener != null ? 1 : 0);
    result = 31 * result + (linkLauncher_LinkLauncher != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four callbacks are left out of the text, and the base model's text follows the closing
    // brace.
    return "TransferAcceptExplicitAcknowledgementViewModel_{" +
        "showRequiredError_Boolean=" + showRequiredError_Boolean +
        ", acknowledged_Boolean=" + acknowledged_Boolean +
        ", data_Explicit=" + data_Explicit +
        ", listener_OnAcknowledgementChangeListener=" + listener_OnAcknowledgementChangeListener +
        ", linkLauncher_LinkLauncher=" + linkLauncher_LinkLauncher +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes this model fill an entire row when the list uses a grid.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Nothing needs to happen before binding for this model.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, TransferAcceptExplicitAcknowledgementView object,
      int position) {
  }
}
