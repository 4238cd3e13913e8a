/*
 * Supplies static forwarding helpers for GenericContentAuxiliaryButtonViewModelBuilder: each takes
 * the builder as _this, calls the same-named method on it with the same arguments and returns the
 * result typed as GenericContentActionViewModel_. Because the call is made on _this, it dispatches
 * to the instance's own implementation, such as GenericContentAuxiliaryButtonViewModel_, which
 * returns itself.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;

public final class GenericContentAuxiliaryButtonViewModelBuilder$_CC {
  public static GenericContentActionViewModel_ $default$id(
      GenericContentAuxiliaryButtonViewModelBuilder _this, long id) {
    return _this.id(id);
  }

  public static GenericContentActionViewModel_ $default$id(
      GenericContentAuxiliaryButtonViewModelBuilder _this, long id1, long id2) {
    return _this.id(id1, id2);
  }

  public static GenericContentActionViewModel_ $default$id(
      GenericContentAuxiliaryButtonViewModelBuilder _this, @Nullable CharSequence key) {
    return _this.id(key);
  }

  public static GenericContentActionViewModel_ $default$id(
      GenericContentAuxiliaryButtonViewModelBuilder _this, @Nullable CharSequence key, long id1) {
    return _this.id(key, id1);
  }

  public static GenericContentActionViewModel_ $default$id(
      GenericContentAuxiliaryButtonViewModelBuilder _this, @Nullable CharSequence key,
      @Nullable CharSequence... others) {
    // others is passed on as the existing array, so the varargs call receives the same elements
    // rather than a one-element array wrapping them.
    return _this.id(key, others);
  }

  public static GenericContentActionViewModel_ $default$id(
      GenericContentAuxiliaryButtonViewModelBuilder _this, Number... ids) {
    // The Number array is forwarded unchanged, so an empty or null array reaches the instance's
    // id(Number...) exactly as given.
    return _this.id(ids);
  }

  public static GenericContentActionViewModel_ $default$contentContext(
      GenericContentAuxiliaryButtonViewModelBuilder _this, GenericContentContext contentContext) {
    return _this.contentContext(contentContext);
  }

  public static GenericContentActionViewModel_ $default$listener(
      GenericContentAuxiliaryButtonViewModelBuilder _this, GenericContentActionView.Listener listener) {
    return _this.listener(listener);
  }

  public static GenericContentActionViewModel_ $default$spanSizeOverride(
      GenericContentAuxiliaryButtonViewModelBuilder _this,
      @Nullable EpoxyModel.SpanSizeOverrideCallback l) {
    return _this.spanSizeOverride(l);
  }
}
