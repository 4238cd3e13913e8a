/*
 * Gives static entry points for the builder's id, listener, contentContext and spanSizeOverride
 * setters. Each method takes the builder as _this, calls the same-named method on it with the
 * arguments unchanged, and returns that call's result. These methods hold no state and do no
 * checks of their own, so any validation or mutation happens in the builder's implementation.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import com.airbnb.epoxy.EpoxyModel;
import com.galrotro.android.dayofevent.generic.content.GenericContentContext;

/**
 * Static bridges that forward the builder's default methods to the builder itself.
 */
public final class GenericContentImageViewModelBuilder$_CC {
  public static GenericContentActionViewModel_ $default$id(GenericContentImageViewModelBuilder _this,
      @androidx.annotation.Nullable CharSequence key) {
    return _this.id(key);
  }

  public static GenericContentActionViewModel_ $default$id(GenericContentImageViewModelBuilder _this,
      @androidx.annotation.Nullable CharSequence key, long lastId) {
    return _this.id(key, lastId);
  }

  /**
   * Takes the other keys as a plain array, which the call then passes to the varargs id overload.
   */
  public static GenericContentActionViewModel_ $default$id(GenericContentImageViewModelBuilder _this,
      @androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence[] otherKeys) {
    return _this.id(key, otherKeys);
  }

  public static GenericContentActionViewModel_ $default$id(GenericContentImageViewModelBuilder _this,
      long id) {
    return _this.id(id);
  }

  public static GenericContentActionViewModel_ $default$id(GenericContentImageViewModelBuilder _this,
      long id1, long id2) {
    return _this.id(id1, id2);
  }

  /**
   * The Number array goes straight to the varargs id(Number...) overload without being copied or
   * filtered.
   */
  public static GenericContentActionViewModel_ $default$id(GenericContentImageViewModelBuilder _this,
      Number[] ids) {
    return _this.id(ids);
  }

  /**
   * Forwards the click listener unchanged; a null listener reaches the builder as null.
   */
  public static GenericContentActionViewModel_ $default$listener(
      GenericContentImageViewModelBuilder _this,
      GenericContentActionView.Listener listener) {
    return _this.listener(listener);
  }

  public static GenericContentActionViewModel_ $default$contentContext(
      GenericContentImageViewModelBuilder _this,
      GenericContentContext contentContext) {
    return _this.contentContext(contentContext);
  }

  public static GenericContentActionViewModel_ $default$spanSizeOverride(
      GenericContentImageViewModelBuilder _this,
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    return _this.spanSizeOverride(spanSizeOverride);
  }
}
