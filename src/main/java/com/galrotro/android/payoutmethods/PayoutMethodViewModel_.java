/*
 * Describes one payout-method row for an Epoxy list and pushes its values onto a PayoutMethodView
 * built in code. Callers fill the model through chained setters, each of which first calls
 * onMutation() and then returns this. Epoxy then calls buildView once per view and bind for each
 * display, and afterwards handlePostBind, which calls the view's onChanged. The equals and
 * hashCode methods compare the same fields in the same way, so that Epoxy's diffing can tell when
 * a row changed. The listeners and the picasso handle count only by whether they are present.
 */
package com.galrotro.android.payoutmethods;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.api.model.sales.PayoutMethod;
import com.galrotro.api.model.sales.PayoutMethodFundingType;
import com.sebchlan.picassocompat.PicassoCompat;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Implements the builder interface so the chained setters return the concrete model, and
 * GeneratedModel so Epoxy can call the pre- and post-bind hooks.
 */
public class PayoutMethodViewModel_ extends EpoxyModel<PayoutMethodView> implements GeneratedModel<PayoutMethodView>, PayoutMethodViewModelBuilder {
  private OnModelBoundListener<PayoutMethodViewModel_, PayoutMethodView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PayoutMethodViewModel_, PayoutMethodView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PayoutMethodViewModel_, PayoutMethodView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PayoutMethodViewModel_, PayoutMethodView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Holds twelve bits, one per view property; key sets bit 7, picasso sets bit 11, and reset
   * clears them all.
   */
  private final BitSet assignedAttributes = new BitSet(12);
  private String imageUrl;
  private String title;
  private String body;
  private boolean selectedPayout;
  private PayoutMethod payoutMethod;
  private boolean editable;
  private boolean selectionEnabled;
  private String key;
  private PayoutMethodFundingType payoutMethodFundingType;
  /**
   * These callbacks take the funding type, a String and the PayoutMethod; equals, hashCode and the
   * diffing bind look only at whether each one is null, never at which lambda it is.
   */
  private Function3<? super PayoutMethodFundingType, ? super String, ? super PayoutMethod, Unit> clickListener;
  private Function3<? super PayoutMethodFundingType, ? super String, ? super PayoutMethod, Unit> editListener;
  /**
   * Image loader handed to the view as is; like the listeners, it counts only by presence in
   * equals, hashCode and the diffing bind.
   */
  private PicassoCompat picasso;

  /**
   * Starts every property at null or false, the same values reset restores, so a fresh model and a
   * reset one compare equal.
   */
  public PayoutMethodViewModel_() {
    super();
    this.imageUrl = (String) null;
    this.title = (String) null;
    this.body = (String) null;
    this.selectedPayout = false;
    this.payoutMethod = (PayoutMethod) null;
    this.editable = false;
    this.selectionEnabled = false;
    this.payoutMethodFundingType = (PayoutMethodFundingType) null;
    this.clickListener = (Function3<? super PayoutMethodFundingType, ? super String, ? super PayoutMethod, Unit>) null;
    this.editListener = (Function3<? super PayoutMethodFundingType, ? super String, ? super PayoutMethod, Unit>) null;
  }

  /**
   * Builds the row in code rather than inflating a layout; it fills the parent's width, and its
   * height follows the content.
   */
  @Override
  public PayoutMethodView buildView(ViewGroup parent) {
    PayoutMethodView v = new PayoutMethodView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * Full bind that calls every one of the twelve setters whatever the view held before, used for a
   * first display or when the previous model was a different class.
   */
  @Override
  public void bind(PayoutMethodView object) {
    super.bind(object);
    object.setImageUrl(imageUrl);
    object.setEditListener(editListener);
    object.setPicasso(picasso);
    object.setPayoutMethodFundingType(payoutMethodFundingType);
    object.setEditable(editable);
    object.setClickListener(clickListener);
    object.setTitle(title);
    object.setBody(body);
    object.setSelectedPayout(selectedPayout);
    object.setPayoutMethod(payoutMethod);
    object.setSelectionEnabled(selectionEnabled);
    object.setKey(key);
  }

  /**
   * Diffing bind: Epoxy passes the model that last filled this view, and only the setters whose
   * value differs are called again.
   */
  @Override
  public void bind(PayoutMethodView object, EpoxyModel previousModel) {
    // A previous model of another class tells nothing about the view's current state, so
    // everything is rebound.
    if (!(previousModel instanceof PayoutMethodViewModel_)) {
      bind(object);
      return;
    }
    PayoutMethodViewModel_ that = (PayoutMethodViewModel_) previousModel;
    super.bind(object);
    // Null-safe comparison: null against null skips the setter, and null against "Visa" calls it;
    // two equal strings skip it.
    if ((imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)) {
      object.setImageUrl(imageUrl);
    }
    // Compared only by nullness, so swapping one non-null lambda for another does not reach the
    // view here.
    if ((editListener == null) != (that.editListener == null)) {
      object.setEditListener(editListener);
    }
    if ((picasso == null) != (that.picasso == null)) {
      object.setPicasso(picasso);
    }
    // Funding types are compared with equals, so an equal value held by a new object does not
    // trigger the setter.
    if ((payoutMethodFundingType != null ? !payoutMethodFundingType.equals(that.payoutMethodFundingType) : that.payoutMethodFundingType != null)) {
      object.setPayoutMethodFundingType(payoutMethodFundingType);
    }
    if (editable != that.editable) {
      object.setEditable(editable);
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      object.setTitle(title);
    }
    if ((body != null ? !body.equals(that.body) : that.body != null)) {
      object.setBody(body);
    }
    if (selectedPayout != that.selectedPayout) {
      object.setSelectedPayout(selectedPayout);
    }
    if ((payoutMethod != null ? !payoutMethod.equals(that.payoutMethod) : that.payoutMethod != null)) {
      object.setPayoutMethod(payoutMethod);
    }
    if (selectionEnabled != that.selectionEnabled) {
      object.setSelectionEnabled(selectionEnabled);
    }
    if ((key != null ? !key.equals(that.key) : that.key != null)) {
      object.setKey(key);
    }
  }

  /**
   * Nothing needs to run before binding for this model.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, PayoutMethodView object, int position) {
  }

  /**
   * Epoxy calls this after bind; the bound listener sees the fully set view first, and then
   * onChanged runs last, after all the setters have been applied.
   */
  @Override
  public void handlePostBind(PayoutMethodView object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    object.onChanged();
  }

  /**
   * Every setter calls onMutation() first, which lets the Epoxy base class reject changes to a
   * model that has already been added to a controller.
   */
  @Override
  public PayoutMethodViewModel_ onBind(
      OnModelBoundListener<PayoutMethodViewModel_, PayoutMethodView> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The base class unbinds first, and then the optional unbound listener is told.
   */
  @Override
  public void unbind(PayoutMethodView object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PayoutMethodViewModel_ onUnbind(
      OnModelUnboundListener<PayoutMethodViewModel_, PayoutMethodView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The registered listener is notified before the base class handles the new visibility state.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, PayoutMethodView object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public PayoutMethodViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PayoutMethodViewModel_, PayoutMethodView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The listener gets both the percentages and the pixel sizes of the visible area, in the same
   * order as the parameters.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PayoutMethodView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public PayoutMethodViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PayoutMethodViewModel_, PayoutMethodView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PayoutMethodViewModel_ imageUrl(String imageUrl) {
    onMutation();
    this.imageUrl = imageUrl;
    return this;
  }

  public String imageUrl() {
    return imageUrl;
  }

  @Override
  public PayoutMethodViewModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public PayoutMethodViewModel_ body(String body) {
    onMutation();
    this.body = body;
    return this;
  }

  public String body() {
    return body;
  }

  @Override
  public PayoutMethodViewModel_ selectedPayout(boolean selectedPayout) {
    onMutation();
    this.selectedPayout = selectedPayout;
    return this;
  }

  public boolean selectedPayout() {
    return selectedPayout;
  }

  @Override
  public PayoutMethodViewModel_ payoutMethod(PayoutMethod payoutMethod) {
    onMutation();
    this.payoutMethod = payoutMethod;
    return this;
  }

  public PayoutMethod payoutMethod() {
    return payoutMethod;
  }

  @Override
  public PayoutMethodViewModel_ editable(boolean editable) {
    onMutation();
    this.editable = editable;
    return this;
  }

  public boolean editable() {
    return editable;
  }

  @Override
  public PayoutMethodViewModel_ selectionEnabled(boolean selectionEnabled) {
    onMutation();
    this.selectionEnabled = selectionEnabled;
    return this;
  }

  public boolean selectionEnabled() {
    return selectionEnabled;
  }

  /**
   * Only key and picasso record themselves in assignedAttributes; the other setters just store
   * their value.
   */
  @Override
  public PayoutMethodViewModel_ key(String key) {
    assignedAttributes.set(7);
    onMutation();
    this.key = key;
    return this;
  }

  public String key() {
    return key;
  }

  @Override
  public PayoutMethodViewModel_ payoutMethodFundingType(
      PayoutMethodFundingType payoutMethodFundingType) {
    onMutation();
    this.payoutMethodFundingType = payoutMethodFundingType;
    return this;
  }

  public PayoutMethodFundingType payoutMethodFundingType() {
    return payoutMethodFundingType;
  }

  @Override
  public PayoutMethodViewModel_ clickListener(
      Function3<? super PayoutMethodFundingType, ? super String, ? super PayoutMethod, Unit> clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public Function3<? super PayoutMethodFundingType, ? super String, ? super PayoutMethod, Unit> clickListener() {
    return clickListener;
  }

  @Override
  public PayoutMethodViewModel_ editListener(
      Function3<? super PayoutMethodFundingType, ? super String, ? super PayoutMethod, Unit> editListener) {
    onMutation();
    this.editListener = editListener;
    return this;
  }

  public Function3<? super PayoutMethodFundingType, ? super String, ? super PayoutMethod, Unit> editListener(
      ) {
    return editListener;
  }

  /**
   * Setting bit 11 here marks the picasso handle as assigned even when the value passed is null.
   */
  @Override
  public PayoutMethodViewModel_ picasso(PicassoCompat picasso) {
    assignedAttributes.set(11);
    onMutation();
    this.picasso = picasso;
    return this;
  }

  public PicassoCompat picasso() {
    return picasso;
  }

  /**
   * The id overloads only narrow the return type to this class so chains can continue; Epoxy's
   * base class computes the id.
   */
  @Override
  public PayoutMethodViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PayoutMethodViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PayoutMethodViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PayoutMethodViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public PayoutMethodViewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public PayoutMethodViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * The view comes from buildView, so a layout resource cannot be accepted.
   */
  @Override
  public PayoutMethodViewModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PayoutMethodViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public PayoutMethodViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public PayoutMethodViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PayoutMethodViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Fails for the same reason as layout(int), since no layout resource backs this model.
   */
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns the model to its constructed state: the listeners are dropped, the bits are cleared
   * and the fields go back to null or false.
   */
  @Override
  public PayoutMethodViewModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.assignedAttributes.clear();
    this.imageUrl = (String) null;
    this.title = (String) null;
    this.body = (String) null;
    this.selectedPayout = false;
    this.payoutMethod = (PayoutMethod) null;
    this.editable = false;
    this.selectionEnabled = false;
    this.key = null;
    this.payoutMethodFundingType = (PayoutMethodFundingType) null;
    this.clickListener = (Function3<? super PayoutMethodFundingType, ? super String, ? super PayoutMethod, Unit>) null;
    this.editListener = (Function3<? super PayoutMethodFundingType, ? super String, ? super PayoutMethod, Unit>) null;
    this.picasso = null;
    // Called last, so the base-class state is reset after this model's own fields.
    super.reset();
    return this;
  }

  /**
   * Two models are equal only if Epoxy's base fields match and every property matches; strings,
   * the payout method and the funding type use equals, while the callbacks and picasso use
   * presence only.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof PayoutMethodViewModel_)) return false;
    if (!super.equals(o)) return false;
    PayoutMethodViewModel_ that = (PayoutMethodViewModel_) o;
    // Two models that differ only in which bound listener they hold still compare equal here,
    // because only presence is checked.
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
    if ((imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)) {
      return false;
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    if ((body != null ? !body.equals(that.body) : that.body != null)) {
      return false;
    }
    if (selectedPayout != that.selectedPayout) {
      return false;
    }
    if ((payoutMethod != null ? !payoutMethod.equals(that.payoutMethod) : that.payoutMethod != null)) {
      return false;
    }
    if (editable != that.editable) {
      return false;
    }
    if (selectionEnabled != that.selectionEnabled) {
      return false;
    }
    if ((key != null ? !key.equals(that.key) : that.key != null)) {
      return false;
    }
    if ((payoutMethodFundingType != null ? !payoutMethodFundingType.equals(that.payoutMethodFundingType) : that.payoutMethodFundingType != null)) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if ((editListener == null) != (that.editListener == null)) {
      return false;
    }
    if ((picasso == null) != (that.picasso == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mixes the same fields the same way equals checks them, so equal models always hash alike; for
   * example, two models with different non-null click lambdas each add 1 at that step.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds the next field's share: 1 or 0 for presence or booleans,
    // the hashCode for values, and 0 for a null value.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (body != null ? body.hashCode() : 0);
    result = 31 * result + (selectedPayout ? 1 : 0);
    result = 31 * result + (payoutMethod != null ? payoutMethod.hashCode() : 0);
    result = 31 * result + (editable ? 1 : 0);
    result = 31 * result + (selectionEnabled ? 1 : 0);
    result = 31 * result + (key != null ? key.hashCode() : 0);
    result = 31 * result + (payoutMethodFundingType != null ? payoutMethodFundingType.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (editListener != null ? 1 : 0);
    result = 31 * result + (picasso != null ? 1 : 0);
    return result;
  }

  /**
   * The click and edit listeners are left out of the text, while the picasso handle is printed
   * through its own toString.
   */
  @Override
  public String toString() {
    return "PayoutMethodViewModel_{"
        + "imageUrl_String=" + imageUrl
        + ", title_String=" + title
        + ", body_String=" + body
        + ", selectedPayout_Boolean=" + selectedPayout
        + ", payoutMethod_PayoutMethod=" + payoutMethod
        + ", editable_Boolean=" + editable
        + ", selectionEnabled_Boolean=" + selectionEnabled
        + ", key_String=" + key
        + ", payoutMethodFundingType_PayoutMethodFundingType=" + payoutMethodFundingType
        + ", picasso_PicassoCompat=" + picasso
        + "}"
        + super.toString();
  }

  /**
   * Always takes the whole row in a grid: with 3 spans in total, this returns 3 at any position.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * Returns 0 rather than a layout resource id, since this model has no layout to derive one from.
   */
  @Override
  protected int getViewType() {
    return 0;
  }
}
