/*
 * Describes one list item for an Epoxy-driven RecyclerView whose view, a
 * MembershipCardLoadingView, is built in code rather than inflated from a layout resource. Callers
 * chain setters on the model, and layoutParams must be given a non-null value before addTo, which
 * otherwise throws. On bind the model copies its layout params onto the view, fires the optional
 * bound listener and then calls the view's onChanged. Unbind and visibility callbacks likewise
 * forward to optional listeners. Equality and hashing look only at whether each listener and the
 * layout params are present, not at their values.
 */
package com.galrotro.android.dayofevent.membershipcards.view;

import android.view.ViewGroup;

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

public class MembershipCardLoadingViewModel_ extends EpoxyModel<MembershipCardLoadingView> implements GeneratedModel<MembershipCardLoadingView>, MembershipCardLoadingViewModelBuilder {
  /**
   * Optional callbacks, each null unless set through its matching builder method and each cleared
   * again by reset.
   */
  private OnModelBoundListener<MembershipCardLoadingViewModel_, MembershipCardLoadingView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MembershipCardLoadingViewModel_, MembershipCardLoadingView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MembershipCardLoadingViewModel_, MembershipCardLoadingView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MembershipCardLoadingViewModel_, MembershipCardLoadingView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that layoutParams(...) was called with a non-null value.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
  /**
   * Params applied to the view on bind; null until layoutParams is called and again after reset.
   */
  private ConstraintLayout.LayoutParams layoutParams_LayoutParams;

  @Override
  public com.galrotro.android.dayofevent.membershipcards.view.MembershipCardLoadingView buildView(ViewGroup parent) {
    // Creates the view with the parent's context and match-parent size on both axes, since -1 is
    // ViewGroup.LayoutParams.MATCH_PARENT; bind later replaces these with the model's
    // ConstraintLayout params.
    com.galrotro.android.dayofevent.membershipcards.view.MembershipCardLoadingView v = new com.galrotro.android.dayofevent.membershipcards.view.MembershipCardLoadingView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -1));
    return v;
  }

  @Override
  public void bind(com.galrotro.android.dayofevent.membershipcards.view.MembershipCardLoadingView object) {
    super.bind(object);
    // Layout params are applied on every full bind; addTo and the setter ensure a non-null value.
    object.setLayoutParams(layoutParams_LayoutParams);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Bit 0 is set only by the layoutParams setter, so a model never given params since creation
    // or the last reset fails here, before it joins the controller.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setLayoutParams");
    }
    super.addTo(controller);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(com.galrotro.android.dayofevent.membershipcards.view.MembershipCardLoadingView object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to compare against, so the full bind runs
    // instead.
    if (!(previousModel instanceof MembershipCardLoadingViewModel_)) {
      bind(object);
      return;
    }
    MembershipCardLoadingViewModel_ that = (MembershipCardLoadingViewModel_) previousModel;
    super.bind(object);
    // Only the presence of params is compared, as in equals; when both models hold params, even
    // different ones, the view keeps the params it already has.
    if ((layoutParams_LayoutParams == null) != (that.layoutParams_LayoutParams == null)) {
      object.setLayoutParams(layoutParams_LayoutParams);
    }
  }

  @Override
  public void handlePostBind(final com.galrotro.android.dayofevent.membershipcards.view.MembershipCardLoadingView object, int position) {
    // The bound listener runs first, then the view's onChanged is called on every bind, whether or
    // not a listener is set.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public MembershipCardLoadingViewModel_ onBind(
      OnModelBoundListener<MembershipCardLoadingViewModel_, com.galrotro.android.dayofevent.membershipcards.view.MembershipCardLoadingView> listener) {
    // onMutation runs the base model's mutation check before the field changes; every setter in
    // this class follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(com.galrotro.android.dayofevent.membershipcards.view.MembershipCardLoadingView object) {
    super.unbind(object);
    // The base unbind runs before the listener is told.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MembershipCardLoadingViewModel_ onUnbind(
      OnModelUnboundListener<MembershipCardLoadingViewModel_, com.galrotro.android.dayofevent.membershipcards.view.MembershipCardLoadingView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final com.galrotro.android.dayofevent.membershipcards.view.MembershipCardLoadingView object) {
    // The listener runs before the base handling; the percent-visibility callback below uses the
    // same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MembershipCardLoadingViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MembershipCardLoadingViewModel_, com.galrotro.android.dayofevent.membershipcards.view.MembershipCardLoadingView> listener
      ) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      final com.galrotro.android.dayofevent.membershipcards.view.MembershipCardLoadingView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MembershipCardLoadingViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MembershipCardLoadingViewModel_, com.galrotro.android.dayofevent.membershipcards.view.MembershipCardLoadingView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * @param layoutParams LayoutParams, описывающие размеры и отступы View в её контейнере
   */
  @Override
  public MembershipCardLoadingViewModel_ layoutParams(
      ConstraintLayout.LayoutParams layoutParams) {
    // Rejecting null here, together with the bit, keeps the field non-null for any model that gets
    // past addTo.
    if (layoutParams == null) {
      throw new IllegalArgumentException("layoutParams cannot be null");
    }
    // The bit is set before the write.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.layoutParams_LayoutParams = layoutParams;
    return this;
  }

  /**
   * Returns null before the setter has been called or after reset.
   */
  public ConstraintLayout.LayoutParams layoutParams() {
    return layoutParams_LayoutParams;
  }

  @Override
  public MembershipCardLoadingViewModel_ id(long id) {
    // Each id overload only forwards to the base class and returns this with the concrete type, so
    // chained calls keep access to this model's own setters.
    super.id(id);
    return this;
  }

  @Override
  public MembershipCardLoadingViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MembershipCardLoadingViewModel_ id(CharSequence key1) {
    super.id(key1);
    return this;
  }

  @Override
  public MembershipCardLoadingViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MembershipCardLoadingViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MembershipCardLoadingViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MembershipCardLoadingViewModel_ layout(int layoutRes) {
    // The view comes from buildView, so a layout resource id has no use and is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MembershipCardLoadingViewModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MembershipCardLoadingViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MembershipCardLoadingViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MembershipCardLoadingViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // This is a programmatic view, so it has no default layout
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public MembershipCardLoadingViewModel_ reset() {
    // Clears every listener, the required-attribute bit and the params before the base reset, so
    // addTo throws again until layoutParams is called anew.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    layoutParams_LayoutParams = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MembershipCardLoadingViewModel_)) return false;
    if (!super.equals(o)) return false;
    MembershipCardLoadingViewModel_ that = (MembershipCardLoadingViewModel_) o;
    // Listener instances are never compared, only whether each is set; two models with equal base
    // state that both have a bound listener are equal even if the listeners differ.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each field adds 0 or 1 after multiplying by 31, mirroring equals; with base hash s, no
    // listeners and params set, the result is 28629151·s + 1 (31^5·s + 1), wrapping on int
    // overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (layoutParams_LayoutParams != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the params appear in the text, followed by the base model's own string.
    return "MembershipCardLoadingViewModel_{"
        + "layoutParams_LayoutParams=" + layoutParams_LayoutParams
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count, so in a grid with 3 spans this item takes all 3 and fills its
    // row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 rather than a layout id, since this model has no layout resource.
    return 0;
  }

  /**
   * Nothing needs doing before bind for this model.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      com.galrotro.android.dayofevent.membershipcards.view.MembershipCardLoadingView object, int position) {
  }
}
