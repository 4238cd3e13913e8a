/*
 * Describes one Epoxy list item that shows an implicit acknowledgement. buildView creates a
 * TransferAcceptImplicitAcknowledgementView in code, and the bind methods push the held
 * Acknowledgement.Implicit and LinkLauncher onto it. When a previous model of this class is given,
 * bind writes only the values that differ; then handlePostBind runs the bound listener and calls
 * onChanged on the view. Setters call onMutation before storing, and reset returns every field to
 * its starting state. equals and hashCode compare the data by value but the listeners and the link
 * launcher only by whether they are set, so models that differ only in which launcher they hold
 * count as equal.
 */
package com.galrotro.android.dayofevent.transfer.accept;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
public class TransferAcceptImplicitAcknowledgementViewModel_ extends EpoxyModel<TransferAcceptImplicitAcknowledgementView> implements GeneratedModel<TransferAcceptImplicitAcknowledgementView>, TransferAcceptImplicitAcknowledgementViewModelBuilder {
  /**
   * The four listener fields start null and are optional; each event method checks for null before
   * calling its listener.
   */
  private OnModelBoundListener<TransferAcceptImplicitAcknowledgementViewModel_, TransferAcceptImplicitAcknowledgementView> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TransferAcceptImplicitAcknowledgementViewModel_, TransferAcceptImplicitAcknowledgementView> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TransferAcceptImplicitAcknowledgementViewModel_, TransferAcceptImplicitAcknowledgementView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TransferAcceptImplicitAcknowledgementViewModel_, TransferAcceptImplicitAcknowledgementView> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that data has been set; reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private Acknowledgement.Implicit data_Implicit;

  /**
   * Null until linkLauncher is called, and unbind also hands null to the view, so the view must
   * cope with having no launcher.
   */
  private LinkLauncher linkLauncher_LinkLauncher = null;

  @Override
  @NonNull
  public TransferAcceptImplicitAcknowledgementView buildView(@NonNull ViewGroup parent) {
    // Built from the parent's context with no layout resource, which is why layout and
    // getDefaultLayout throw; the margin params fill the parent's width and wrap the content's
    // height.
    TransferAcceptImplicitAcknowledgementView v = new TransferAcceptImplicitAcknowledgementView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void bind(TransferAcceptImplicitAcknowledgementView viewToBind) {
    super.bind(viewToBind);
    // The launcher is set before the data, so the view already holds it when setData runs.
    viewToBind.setLinkLauncher(linkLauncher_LinkLauncher);
    viewToBind.setData(data_Implicit);
  }

  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public void bind(TransferAcceptImplicitAcknowledgementView viewToBind,
      EpoxyModel previousModel) {
    // A missing previous model, or one of another class, gives nothing to compare against, so
    // every property is set.
    if (!(previousModel instanceof TransferAcceptImplicitAcknowledgementViewModel_)) {
      bind(viewToBind);
      return;
    }
    TransferAcceptImplicitAcknowledgementViewModel_ that = (TransferAcceptImplicitAcknowledgementViewModel_) previousModel;
    super.bind(viewToBind);
    // The launcher is re-sent only when exactly one side is null: old A and new B, both non-null,
    // leaves A on the view, while old null and new B sends B.
    if ((linkLauncher_LinkLauncher == null) != (that.linkLauncher_LinkLauncher == null)) {
      viewToBind.setLinkLauncher(linkLauncher_LinkLauncher);
    }
    // Null-safe comparison: data equal to the previous model's skips setData, and going from a
    // value to null sends null to the view.
    if (data_Implicit != null ? !data_Implicit.equals(that.data_Implicit) : that.data_Implicit != null) {
      viewToBind.setData(data_Implicit);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, TransferAcceptImplicitAcknowledgementView object,
      int position) {
  }

  /**
   * Runs after either bind, so the listener sees the view with its properties already set, and
   * onChanged is called whether or not any property changed.
   */
  @Override
  public void handlePostBind(final TransferAcceptImplicitAcknowledgementView object, int index) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, index);
    }

    object.onChanged();
  }

  @Override
  public TransferAcceptImplicitAcknowledgementViewModel_ onBind(
      OnModelBoundListener<TransferAcceptImplicitAcknowledgementViewModel_, TransferAcceptImplicitAcknowledgementView> listener) {
    // onMutation runs before the field write, so the base class can check that the model may still
    // change; every setter keeps this order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TransferAcceptImplicitAcknowledgementView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
          // Only the launcher is cleared from the view; the data stays until the next bind
          // replaces it.
          object.setLinkLauncher(null);
  }

  @Override
  public TransferAcceptImplicitAcknowledgementViewModel_ onUnbind(
      OnModelUnboundListener<TransferAcceptImplicitAcknowledgementViewModel_, TransferAcceptImplicitAcknowledgementView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      @NonNull TransferAcceptImplicitAcknowledgementView object) {
    // The listener is called before the base class handles the same event; onVisibilityChanged
    // below keeps the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TransferAcceptImplicitAcknowledgementViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TransferAcceptImplicitAcknowledgementViewModel_, TransferAcceptImplicitAcknowledgementView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, @NonNull TransferAcceptImplicitAcknowledgementView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TransferAcceptImplicitAcknowledgementViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TransferAcceptImplicitAcknowledgementViewModel_, TransferAcceptImplicitAcknowledgementView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TransferAcceptImplicitAcknowledgementViewModel_ data(Acknowledgement.Implicit data) {
    // Unlike linkLauncher, this setter also records itself in the attribute bit set.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.data_Implicit = data;
    return this;
  }

  public Acknowledgement.Implicit data() {
    return data_Implicit;
  }

  @Override
  public TransferAcceptImplicitAcknowledgementViewModel_ linkLauncher(LinkLauncher linkLauncher) {
    onMutation();
    this.linkLauncher_LinkLauncher = linkLauncher;
    return this;
  }

  public LinkLauncher linkLauncher() {
    return linkLauncher_LinkLauncher;
  }

  /**
   * The id overloads, like show and hide, only delegate to EpoxyModel and return this with the
   * concrete type, so calls can keep chaining.
   */
  @Override
  public TransferAcceptImplicitAcknowledgementViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TransferAcceptImplicitAcknowledgementViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TransferAcceptImplicitAcknowledgementViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TransferAcceptImplicitAcknowledgementViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TransferAcceptImplicitAcknowledgementViewModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public TransferAcceptImplicitAcknowledgementViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TransferAcceptImplicitAcknowledgementViewModel_ layout(@LayoutRes int layoutRes) {
    // Views come only from buildView, so any layout resource is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TransferAcceptImplicitAcknowledgementViewModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public TransferAcceptImplicitAcknowledgementViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TransferAcceptImplicitAcknowledgementViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TransferAcceptImplicitAcknowledgementViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TransferAcceptImplicitAcknowledgementViewModel_ reset() {
    // Clears the listeners, the attribute bits and both values, then lets the base class reset its
    // own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    data_Implicit = null;
    linkLauncher_LinkLauncher = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TransferAcceptImplicitAcknowledgementViewModel_)) {
      return false;
    }
    // Base-class state is checked first; after that, listeners count only by whether they are set,
    // so two models with different bound listeners are still equal.
    if (!super.equals(o)) {
      return false;
    }
    TransferAcceptImplicitAcknowledgementViewModel_ that = (TransferAcceptImplicitAcknowledgementViewModel_) o;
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
    // data is the only field compared by value; the launcher is compared by null-ness, matching
    // the partial bind above.
    if (data_Implicit != null ? !data_Implicit.equals(that.data_Implicit) : that.data_Implicit != null) {
      return false;
    }
    if ((linkLauncher_LinkLauncher == null) != (that.linkLauncher_LinkLauncher == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Follows equals: each listener and the launcher add 1 or 0, and only data adds its own hash,
    // so two models with the same data and different non-null launchers hash alike.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (data_Implicit != null ? data_Implicit.hashCode() : 0);
    result = 31 * result + (linkLauncher_LinkLauncher == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Prints the data and the launcher, then appends the base class's text.
    return "TransferAcceptImplicitAcknowledgementViewModel_{" +
        "data_Implicit=" + data_Implicit +
        ", linkLauncher_LinkLauncher=" + linkLauncher_LinkLauncher +
        "}" + super.toString();
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span, so in a grid with 3 spans the item fills one whole row of 3.
    return totalSpanCount;
  }
}
