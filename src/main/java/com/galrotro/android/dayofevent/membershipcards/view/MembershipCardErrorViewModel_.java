/*
 * Epoxy model that creates a MembershipCardErrorView in code and applies two attributes to it: a
 * required ConstraintLayout.LayoutParams and an optional retry listener. Setters call onMutation
 * and return this for chaining, a BitSet records whether layoutParams was given, and addTo refuses
 * to add the model without it. Binding applies the attributes, a diffing overload re-applies only
 * those whose null-ness changed, and unbinding clears the retry listener. equals and hashCode look
 * only at whether each listener and attribute is set.
 */
package com.galrotro.android.dayofevent.membershipcards.view;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

/**
 * Epoxy model for a programmatically built {@link MembershipCardErrorView}.
 */
public class MembershipCardErrorViewModel_ extends EpoxyModel<MembershipCardErrorView> implements GeneratedModel<MembershipCardErrorView>, MembershipCardErrorViewModelBuilder {
  /**
   * Optional lifecycle callbacks set through the builder methods; each stays null until set and is
   * cleared again by reset.
   */
  private OnModelBoundListener<MembershipCardErrorViewModel_, MembershipCardErrorView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MembershipCardErrorViewModel_, MembershipCardErrorView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MembershipCardErrorViewModel_, MembershipCardErrorView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MembershipCardErrorViewModel_, MembershipCardErrorView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that layoutParams(...) was called; that is the only bit set or read, and addTo
   * checks it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);
  private ConstraintLayout.LayoutParams layoutParams_LayoutParams;
  private MembershipCardErrorView.RetryListener retryListener_RetryListener;

  public MembershipCardErrorViewModel_() {
    super();
    retryListener_RetryListener = null;
  }

  @Override
  @NonNull
  public MembershipCardErrorView buildView(@NonNull ViewGroup parent) {
    MembershipCardErrorView v = new MembershipCardErrorView(parent.getContext());
    // Default params fill the parent; bind replaces them with layoutParams_LayoutParams, which
    // addTo and the setter keep non-null.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
    return v;
  }

  @Override
  public void bind(@NonNull MembershipCardErrorView object) {
    // A full bind applies both attributes every time, so a recycled view does not keep the
    // previous model's listener or params.
    super.bind(object);
    object.setRetryListener(retryListener_RetryListener);
    object.setLayoutParams(layoutParams_LayoutParams);
  }

  @Override
  public void addTo(@NonNull EpoxyController controller) {
    // Fails fast when layoutParams was never set, because bind passes layoutParams_LayoutParams
    // straight to setLayoutParams.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setLayoutParams");
    }
    super.addTo(controller);
  }

  @Override
  public void bind(@NonNull MembershipCardErrorView object, @NonNull com.airbnb.epoxy.EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so the full bind applies
    // everything.
    if (!(previousModel instanceof MembershipCardErrorViewModel_)) {
      bind(object);
      return;
    }
    MembershipCardErrorViewModel_ that = (MembershipCardErrorViewModel_) previousModel;
    super.bind(object);
    // Only a change between null and non-null triggers a setter here; for example, replacing one
    // non-null retry listener with another keeps the listener already on the view, in line with
    // equals, which treats those two models as equal.
    if ((retryListener_RetryListener == null) != (that.retryListener_RetryListener == null)) {
      object.setRetryListener(retryListener_RetryListener);
    }
    if ((layoutParams_LayoutParams == null) != (that.layoutParams_LayoutParams == null)) {
      object.setLayoutParams(layoutParams_LayoutParams);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, MembershipCardErrorView object, int position) {
  }

  @Override
  public void handlePostBind(@NonNull MembershipCardErrorView object, int position) {
    // Runs the bound listener, if any, and then calls onChanged on the view, after bind has
    // applied the attributes.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public MembershipCardErrorViewModel_ onBind(
      OnModelBoundListener<MembershipCardErrorViewModel_, MembershipCardErrorView> listener) {
    // onMutation is called before the assignment so Epoxy can check the model may still change;
    // every setter here follows the same pattern.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(@NonNull MembershipCardErrorView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the retry listener stops an unbound view, which may be recycled, from holding this
    // model's listener; the layout params are left as they are.
    object.setRetryListener(null);
  }

  @Override
  public MembershipCardErrorViewModel_ onUnbind(
      OnModelUnboundListener<MembershipCardErrorViewModel_, MembershipCardErrorView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, @NonNull MembershipCardErrorView object) {
    // The model's own listener is notified before the base class handles the state change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MembershipCardErrorViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MembershipCardErrorViewModel_, MembershipCardErrorView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, @NonNull MembershipCardErrorView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MembershipCardErrorViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MembershipCardErrorViewModel_, MembershipCardErrorView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MembershipCardErrorViewModel_ layoutParams(ConstraintLayout.LayoutParams layoutParams) {
    // Null is rejected here, so once bit 0 is set the stored params stay non-null until reset
    // clears both.
    if (layoutParams == null) {
      throw new IllegalArgumentException("layoutParams cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.layoutParams_LayoutParams = layoutParams;
    return this;
  }

  public ConstraintLayout.LayoutParams layoutParams() {
    return layoutParams_LayoutParams;
  }

  @Override
  public MembershipCardErrorViewModel_ retryListener(MembershipCardErrorView.RetryListener retryListener) {
    // Null is accepted and means no retry listener; bind passes the value to the view unchanged.
    onMutation();
    this.retryListener_RetryListener = retryListener;
    return this;
  }

  public MembershipCardErrorView.RetryListener retryListener() {
    return retryListener_RetryListener;
  }

  @Override
  public MembershipCardErrorViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MembershipCardErrorViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MembershipCardErrorViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MembershipCardErrorViewModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public MembershipCardErrorViewModel_ id(CharSequence id1, CharSequence... idString) {
    super.id(id1, idString);
    return this;
  }

  @Override
  public MembershipCardErrorViewModel_ id(CharSequence id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public MembershipCardErrorViewModel_ layout(@LayoutRes int layoutRes) {
    // Views come only from buildView, so a layout resource has no use here, and both layout and
    // getDefaultLayout throw.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MembershipCardErrorViewModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public MembershipCardErrorViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MembershipCardErrorViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MembershipCardErrorViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public MembershipCardErrorViewModel_ reset() {
    // Returns the model to its just-constructed state; clearing the bit set means addTo fails
    // again until layoutParams is set.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    layoutParams_LayoutParams = null;
    retryListener_RetryListener = null;
    super.reset();
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MembershipCardErrorViewModel_)) return false;
    if (!super.equals(o)) return false;
    MembershipCardErrorViewModel_ that = (MembershipCardErrorViewModel_) o;
    // Each field is compared by presence only, never by identity or contents; for example, two
    // models that each have some non-null retry listener are equal when everything else matches.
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
    if ((layoutParams_LayoutParams == null) != (that.layoutParams_LayoutParams == null)) {
      return false;
    }
    if ((retryListener_RetryListener == null) != (that.retryListener_RetryListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Hashes presence bits to stay consistent with equals: each step multiplies by 31 and adds 0
    // or 1. With base hash h and only layoutParams set, the result is 31^6·h + 31 in wrapping int
    // arithmetic.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (layoutParams_LayoutParams != null ? 1 : 0);
    result = 31 * result + (retryListener_RetryListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    return "MembershipCardErrorViewModel_{"
        + "layoutParams_LayoutParams=" + layoutParams_LayoutParams
        + ", retryListener_RetryListener=" + retryListener_RetryListener
        + "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the error view fill a whole row in a grid; with 3 spans,
    // for example, it takes all 3.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Reports a fixed view type of 0 rather than one taken from a layout resource, since this
    // model has none.
    return 0;
  }
}
