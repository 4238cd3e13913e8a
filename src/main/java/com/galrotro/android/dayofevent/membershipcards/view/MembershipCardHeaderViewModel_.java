/*
 * Describes one full-width MembershipCardHeaderView row in an Epoxy list: it creates the view in
 * code, holds the header UI model and up to four optional lifecycle listeners, and pushes the UI
 * model into the view on bind. Callers chain uiModel, id and listener setters, then add the model
 * to a controller. addTo refuses the model unless uiModel was set, which the one-bit BitSet
 * records. On a rebind against a previous model of this class, setUiModel runs only when the UI
 * model changed by equals, and equals and hashCode let the list tell which rows changed.
 */
package com.galrotro.android.dayofevent.membershipcards.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import com.galrotro.android.dayofevent.membershipcards.MembershipCardHeaderUiModel;

import java.util.BitSet;

/**
 * Epoxy model for MembershipCardHeaderView, built in code rather than from a layout resource; its
 * one required attribute is the header UI model.
 */
public class MembershipCardHeaderViewModel_ extends EpoxyModel<MembershipCardHeaderView> implements GeneratedModel<MembershipCardHeaderView>, MembershipCardHeaderViewModelBuilder {
  /**
   * Optional callbacks. Each stays null until its setter is called, and reset sets all four back
   * to null.
   */
  private OnModelBoundListener<MembershipCardHeaderViewModel_, MembershipCardHeaderView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<MembershipCardHeaderViewModel_, MembershipCardHeaderView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<MembershipCardHeaderViewModel_, MembershipCardHeaderView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<MembershipCardHeaderViewModel_, MembershipCardHeaderView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that uiModel(...) was called.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);
  /**
   * Value handed to MembershipCardHeaderView.setUiModel on bind. It is null only before
   * uiModel(...) is called or after reset.
   */
  private MembershipCardHeaderUiModel uiModel_MembershipCardHeaderUiModel;

  @Override
  public com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView buildView(ViewGroup parent) {
    // The view is built from the parent's context with no layout resource. Its width fills the
    // parent and its height wraps its content.
    com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView v = new com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The required-attribute check runs after the model has already been passed to the controller.
    // A missing uiModel therefore throws IllegalStateException from inside the caller's model
    // building.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setUiModel");
    }
  }

  @Override
  public void bind(com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView object) {
    super.bind(object);
    // Full bind: always pushes the stored UI model, even if the view already shows an equal one.
    object.setUiModel(uiModel_MembershipCardHeaderUiModel);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void bind(com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView object, EpoxyModel previousModel) {
    // A previous model of another type, or null, gives nothing to compare against, so this falls
    // back to the full bind.
    if (!(previousModel instanceof MembershipCardHeaderViewModel_)) {
      bind(object);
      return;
    }
    MembershipCardHeaderViewModel_ that = (MembershipCardHeaderViewModel_) previousModel;
    super.bind(object);
    // Null-safe inequality, with A as the new UI model and B as the old one. setUiModel runs when
    // A is null and B isn't, or when A is non-null and !A.equals(B). An equal pair skips the call
    // and leaves the view untouched.
    if ((uiModel_MembershipCardHeaderUiModel != null ? !uiModel_MembershipCardHeaderUiModel.equals(that.uiModel_MembershipCardHeaderUiModel) : that.uiModel_MembershipCardHeaderUiModel != null)) {
      object.setUiModel(uiModel_MembershipCardHeaderUiModel);
    }
  }

  @Override
  public void handlePostBind(final com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView object, int position) {
    // Runs after the view is bound. The caller's bound listener goes first, then the view's own
    // onChanged, which runs even when no listener is set.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  @Override
  public MembershipCardHeaderViewModel_ onBind(
      OnModelBoundListener<MembershipCardHeaderViewModel_, com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView> listener) {
    // Each setter calls onMutation before assigning, so Epoxy can check, when its validation is
    // on, that the model isn't changed after it was added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView object) {
    // The base unbind runs before the unbound listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MembershipCardHeaderViewModel_ onUnbind(
      OnModelUnboundListener<MembershipCardHeaderViewModel_, com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView object) {
    // The caller's listener sees the new state before the base class handles it;
    // onVisibilityChanged below keeps the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MembershipCardHeaderViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MembershipCardHeaderViewModel_, com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView> listener
      ) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      final com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public MembershipCardHeaderViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MembershipCardHeaderViewModel_, com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * <i>Required.</i>
   *
   * @see MembershipCardHeaderView#setUiModel(MembershipCardHeaderUiModel)
   */
  @Override
  public MembershipCardHeaderViewModel_ uiModel(MembershipCardHeaderUiModel uiModel) {
    // Null is refused before the assigned bit is set, so a failed call leaves the required check
    // in addTo still unmet.
    if (uiModel == null) {
      throw new IllegalArgumentException("uiModel cannot be null");
    }
    // Marks bit 0 so that addTo accepts the model. The bit stays set until reset clears it.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.uiModel_MembershipCardHeaderUiModel = uiModel;
    return this;
  }

  /**
   * Plain getter that returns null until uiModel(...) is called.
   */
  public MembershipCardHeaderUiModel uiModel() {
    return uiModel_MembershipCardHeaderUiModel;
  }

  @Override
  public MembershipCardHeaderViewModel_ id(long id) {
    // Each id overload forwards to EpoxyModel and returns this, so id calls chain with the other
    // setters.
    super.id(id);
    return this;
  }

  @Override
  public MembershipCardHeaderViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MembershipCardHeaderViewModel_ id(CharSequence key1) {
    super.id(key1);
    return this;
  }

  @Override
  public MembershipCardHeaderViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MembershipCardHeaderViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MembershipCardHeaderViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * A layout id has no use for a view made in buildView, so both this and getDefaultLayout throw.
   * buildView is the only way this model makes a view.
   */
  @Override
  public MembershipCardHeaderViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public MembershipCardHeaderViewModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MembershipCardHeaderViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MembershipCardHeaderViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MembershipCardHeaderViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // This is a programmatic view, so it has no default layout
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns the model to its unset state: listeners and UI model become null and the assigned bit
   * is cleared. addTo then throws again until uiModel is called.
   */
  @Override
  public MembershipCardHeaderViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    uiModel_MembershipCardHeaderUiModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MembershipCardHeaderViewModel_)) return false;
    if (!super.equals(o)) return false;
    MembershipCardHeaderViewModel_ that = (MembershipCardHeaderViewModel_) o;
    // Listeners count only by whether they are set. Two models holding different lambdas for the
    // same callback are still equal, so a fresh lambda on each build doesn't mark the row changed.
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
    // The UI model is compared by equals, with two nulls counting as equal.
    if ((uiModel_MembershipCardHeaderUiModel != null ? !uiModel_MembershipCardHeaderUiModel.equals(that.uiModel_MembershipCardHeaderUiModel) : that.uiModel_MembershipCardHeaderUiModel != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals by adding 1 or 0 per listener. Start from super's value h with only the bound
    // listener set and no UI model: the steps give 31h+1, then 31²h+31, 31³h+31², 31⁴h+31³, and
    // finally h·31⁵+31⁴, with int arithmetic wrapping on overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (uiModel_MembershipCardHeaderUiModel != null ? uiModel_MembershipCardHeaderUiModel.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the UI model is printed, followed by the base class's text; listeners are left out.
    return "MembershipCardHeaderViewModel_{"
        + "uiModel_MembershipCardHeaderUiModel=" + uiModel_MembershipCardHeaderUiModel
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span, so in a grid of 3 spans the header fills a whole row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returns 0 instead of a layout id, since this model has no layout resource.
    return 0;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView object, int position) {
  }
}
