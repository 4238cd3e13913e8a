/*
 * Holds the values for one payment-method row and applies them to a
 * TransferAcceptPaymentMethodItemView that it builds in code. Setters call onMutation, then store
 * the value, and return the model for chaining. The plain bind copies all six attributes to the
 * view; the two-argument bind copies only those that differ from the previous model. After
 * binding, handlePostBind fires the optional bound callback and then calls onChanged on the view.
 * equals and hashCode cover every attribute but compare listeners only by presence, which decides
 * when the list sees the row as changed.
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
import com.galrotro.api.model.checkout.PaymentMethod;

import java.util.BitSet;

public class TransferAcceptPaymentMethodItemViewModel_ extends EpoxyModel<TransferAcceptPaymentMethodItemView> implements GeneratedModel<TransferAcceptPaymentMethodItemView>, TransferAcceptPaymentMethodItemViewModelBuilder {

  /**
   * Optional callbacks, null when unset; equals and hashCode look only at whether each one is set.
   */
  private OnModelBoundListener<TransferAcceptPaymentMethodItemViewModel_, TransferAcceptPaymentMethodItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<TransferAcceptPaymentMethodItemViewModel_, TransferAcceptPaymentMethodItemView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TransferAcceptPaymentMethodItemViewModel_, TransferAcceptPaymentMethodItemView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TransferAcceptPaymentMethodItemViewModel_, TransferAcceptPaymentMethodItemView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Marks assigned attributes by index; only paymentMethod sets a bit (index 0), and reset clears
   * them all.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(6);
  /**
   * Null until paymentMethod is called; compared with equals in both equals and the diff-aware
   * bind.
   */
  private PaymentMethod paymentMethod_PaymentMethod;
  private boolean checked_Boolean = false;
  private boolean showSelection_Boolean = false;
  private boolean recoupment_Boolean = false;
  private boolean showLoading_Boolean = false;
  /**
   * The attribute defaults below are restored exactly by reset.
   */
  private TransferAcceptPaymentMethodItemView.Listener listener_Listener = null;

  @Override
  public TransferAcceptPaymentMethodItemView buildView(ViewGroup parent) {
    // The view is created from the parent's context with margin-capable params that fill the
    // parent's width and wrap content in height.
    TransferAcceptPaymentMethodItemView v = new TransferAcceptPaymentMethodItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(TransferAcceptPaymentMethodItemView object) {
    super.bind(object);
    // Every attribute is applied whether or not it changed, in the order payment method, loading,
    // checked, selection, listener, recoupment.
    object.setPaymentMethod(paymentMethod_PaymentMethod);
    object.setShowLoading(showLoading_Boolean);
    object.setChecked(checked_Boolean);
    object.setShowSelection(showSelection_Boolean);
    object.setListener(listener_Listener);
    object.setRecoupment(recoupment_Boolean);
  }

  @Override
  public void bind(TransferAcceptPaymentMethodItemView object, EpoxyModel previousModel) {
    // With no comparable previous model, for example a first bind or a different model type, this
    // falls back to a full bind.
    if (!(previousModel instanceof TransferAcceptPaymentMethodItemViewModel_)) {
      bind(object);
      return;
    }
    TransferAcceptPaymentMethodItemViewModel_ that = (TransferAcceptPaymentMethodItemViewModel_) previousModel;
    super.bind(object);
    // Null-safe comparison: previous null and current set calls the setter, both null skips it,
    // and two non-null values call it only when equals is false.
    if ((paymentMethod_PaymentMethod != null ? !paymentMethod_PaymentMethod.equals(that.paymentMethod_PaymentMethod) : that.paymentMethod_PaymentMethod != null)) {
      object.setPaymentMethod(paymentMethod_PaymentMethod);
    }
    if (showLoading_Boolean != that.showLoading_Boolean) {
      object.setShowLoading(showLoading_Boolean);
    }
    if (checked_Boolean != that.checked_Boolean) {
      object.setChecked(checked_Boolean);
    }
    if (showSelection_Boolean != that.showSelection_Boolean) {
      object.setShowSelection(showSelection_Boolean);
    }
    // Only a change in presence reapplies the listener; replacing one non-null listener with
    // another does not call setListener here.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      object.setListener(listener_Listener);
    }
    if (recoupment_Boolean != that.recoupment_Boolean) {
      object.setRecoupment(recoupment_Boolean);
    }
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes the whole width; in a 3-column grid this returns 3.
    return totalSpanCount;
  }

  /**
   * You must call the Android super onVisibilityStateChanged method if you override this.
   */
  @Override
  public void onVisibilityStateChanged(@com.airbnb.epoxy.VisibilityState.Visibility int visibilityState, TransferAcceptPaymentMethodItemView view) {
    // The external callback runs before the base handling, in both visibility methods.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) { 
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  /**
   * You must call the Android super onVisibilityChanged method if you override this.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TransferAcceptPaymentMethodItemView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) { 
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  protected int getDefaultLayout() {
    // The view comes from buildView, so there is no layout resource to give.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // Supplies a fixed view type rather than one derived from the layout, since getDefaultLayout
    // throws.
    return 0;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, TransferAcceptPaymentMethodItemView object, int position) {
  }

  @Override
  public void handlePostBind(TransferAcceptPaymentMethodItemView object, int position) {
    // The bound callback gets this model, the bound view and its adapter position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Called on every bind, after all attribute setters and the bound callback have run.
    object.onChanged();
  }

  @Override
  public void unbind(TransferAcceptPaymentMethodItemView object) {
    // Base unbinding happens first, then the optional unbound callback.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TransferAcceptPaymentMethodItemViewModel_ paymentMethod(PaymentMethod paymentMethod) {
    // Records that a payment method was given, even if the value is null.
    assignedAttributes_epoxyGeneratedModel.set(0);
    // onMutation runs before the field changes, so a model that may no longer be changed is
    // rejected before any state is altered; every other setter follows the same order.
    onMutation();
    this.paymentMethod_PaymentMethod = paymentMethod;
    return this;
  }

  /**
   * The getters return the stored values without side effects.
   */
  public PaymentMethod paymentMethod() {
    return paymentMethod_PaymentMethod;
  }

  @Override
  public TransferAcceptPaymentMethodItemViewModel_ checked(boolean checked) {
    onMutation();
    this.checked_Boolean = checked;
    return this;
  }

  public boolean checked() {
    return checked_Boolean;
  }

  @Override
  public TransferAcceptPaymentMethodItemViewModel_ showSelection(boolean showSelection) {
    onMutation();
    this.showSelection_Boolean = showSelection;
    return this;
  }

  public boolean showSelection() {
    return showSelection_Boolean;
  }

  @Override
  public TransferAcceptPaymentMethodItemViewModel_ recoupment(boolean recoupment) {
    onMutation();
    this.recoupment_Boolean = recoupment;
    return this;
  }

  public boolean recoupment() {
    return recoupment_Boolean;
  }

  @Override
  public TransferAcceptPaymentMethodItemViewModel_ showLoading(boolean showLoading) {
    onMutation();
    this.showLoading_Boolean = showLoading;
    return this;
  }

  public boolean showLoading() {
    return showLoading_Boolean;
  }

  @Override
  public TransferAcceptPaymentMethodItemViewModel_ listener(TransferAcceptPaymentMethodItemView.Listener listener) {
    // The listener is stored as given; null clears it.
    onMutation();
    this.listener_Listener = listener;
    return this;
  }

  public TransferAcceptPaymentMethodItemView.Listener listener() {
    return listener_Listener;
  }

  @Override
  public TransferAcceptPaymentMethodItemViewModel_ onBind(OnModelBoundListener<TransferAcceptPaymentMethodItemViewModel_, TransferAcceptPaymentMethodItemView> listener) {
    onMutation();
    // A listener set here makes equals differ from an otherwise identical model that has none.
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TransferAcceptPaymentMethodItemViewModel_ onUnbind(OnModelUnboundListener<TransferAcceptPaymentMethodItemViewModel_, TransferAcceptPaymentMethodItemView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TransferAcceptPaymentMethodItemViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TransferAcceptPaymentMethodItemViewModel_, TransferAcceptPaymentMethodItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TransferAcceptPaymentMethodItemViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<TransferAcceptPaymentMethodItemViewModel_, TransferAcceptPaymentMethodItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TransferAcceptPaymentMethodItemViewModel_ id(long id) {
    // The id overloads return the concrete type so that chaining keeps the row's own setters
    // available.
    super.id(id);
    return this;
  }

  @Override
  public TransferAcceptPaymentMethodItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TransferAcceptPaymentMethodItemViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TransferAcceptPaymentMethodItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TransferAcceptPaymentMethodItemViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TransferAcceptPaymentMethodItemViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TransferAcceptPaymentMethodItemViewModel_ layout(int layoutRes) {
    // Layout resources are rejected because the view is always built in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public TransferAcceptPaymentMethodItemViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public TransferAcceptPaymentMethodItemViewModel_ show() {
    // show, show(boolean) and hide only forward to the base model and return this for chaining.
    super.show();
    return this;
  }

  @Override
  public TransferAcceptPaymentMethodItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TransferAcceptPaymentMethodItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public TransferAcceptPaymentMethodItemViewModel_ reset() {
    // Clears callbacks, the assigned marks and all attributes back to their field defaults, then
    // lets the base model reset its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    paymentMethod_PaymentMethod = null;
    checked_Boolean = false;
    showSelection_Boolean = false;
    recoupment_Boolean = false;
    showLoading_Boolean = false;
    listener_Listener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TransferAcceptPaymentMethodItemViewModel_)) {
      return false;
    }
    // Base model state must match before any of this model's fields are compared.
    if (!super.equals(o)) {
      return false;
    }
    TransferAcceptPaymentMethodItemViewModel_ that = (TransferAcceptPaymentMethodItemViewModel_) o;
    // Callbacks are compared by presence only, so two different non-null bound callbacks still
    // count as equal.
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
    // Same null-safe rule as in bind: both null is equal, and one null is unequal.
    if ((paymentMethod_PaymentMethod != null ? !paymentMethod_PaymentMethod.equals(that.paymentMethod_PaymentMethod) : that.paymentMethod_PaymentMethod != null)) {
      return false;
    }
    if (checked_Boolean != that.checked_Boolean) {
      return false;
    }
    if (showSelection_Boolean != that.showSelection_Boolean) {
      return false;
    }
    if (recoupment_Boolean != that.recoupment_Boolean) {
      return false;
    }
    if (showLoading_Boolean != that.showLoading_Boolean) {
      return false;
    }
    // As with the callbacks, two different non-null listeners compare equal.
    if ((listener_Listener == null) != (that.listener_Listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The fields are folded in with multiplier 31 in the same order as equals. If only checked
    // differs, the hashes differ by 31^4 = 923521 because four more fields follow it, and int
    // overflow simply wraps.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (paymentMethod_PaymentMethod != null ? paymentMethod_PaymentMethod.hashCode() : 0);
    result = 31 * result + (checked_Boolean ? 1 : 0);
    result = 31 * result + (showSelection_Boolean ? 1 : 0);
    result = 31 * result + (recoupment_Boolean ? 1 : 0);
    result = 31 * result + (showLoading_Boolean ? 1 : 0);
    result = 31 * result + (listener_Listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Callbacks are left out of the text, and the listener is printed through its own toString.
    return "TransferAcceptPaymentMethodItemViewModel_{" +
        "paymentMethod_PaymentMethod=" + paymentMethod_PaymentMethod +
        ", checked_Boolean=" + checked_Boolean +
        ", showSelection_Boolean=" + showSelection_Boolean +
        ", recoupment_Boolean=" + recoupment_Boolean +
        ", showLoading_Boolean=" + showLoading_Boolean +
        ", listener_Listener=" + listener_Listener +
        "}" + super.toString();
  }
}
