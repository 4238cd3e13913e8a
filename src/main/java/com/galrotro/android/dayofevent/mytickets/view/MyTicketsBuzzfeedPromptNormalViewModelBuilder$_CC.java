/*
 * Static helpers that each take a MyTicketsBuzzfeedPromptNormalViewModelBuilder as _this and call
 * the same-named method on it with the same arguments, returning that call's result as a
 * MyTicketsBuzzfeedViewModel_. They add no logic of their own, so all behaviour comes from the
 * builder passed in.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;

public final class MyTicketsBuzzfeedPromptNormalViewModelBuilder$_CC {
  public static MyTicketsBuzzfeedViewModel_ $default$id(
      MyTicketsBuzzfeedPromptNormalViewModelBuilder _this, long id) {
    return _this.id(id);
  }

  public static MyTicketsBuzzfeedViewModel_ $default$id(
      MyTicketsBuzzfeedPromptNormalViewModelBuilder _this, long id, long id2) {
    return _this.id(id, id2);
  }

  public static MyTicketsBuzzfeedViewModel_ $default$id(
      MyTicketsBuzzfeedPromptNormalViewModelBuilder _this, CharSequence key) {
    return _this.id(key);
  }

  public static MyTicketsBuzzfeedViewModel_ $default$id(
      MyTicketsBuzzfeedPromptNormalViewModelBuilder _this, CharSequence key, long id) {
    return _this.id(key, id);
  }

  /**
   * The plain array is passed straight into the builder's varargs id, so its elements become the
   * extra keys.
   */
  public static MyTicketsBuzzfeedViewModel_ $default$id(
      MyTicketsBuzzfeedPromptNormalViewModelBuilder _this, CharSequence key,
      CharSequence[] otherKeys) {
    return _this.id(key, otherKeys);
  }

  /**
   * Forwards the Number array to the builder's varargs id(Number...) overload.
   */
  public static MyTicketsBuzzfeedViewModel_ $default$id(
      MyTicketsBuzzfeedPromptNormalViewModelBuilder _this, Number[] key) {
    return _this.id(key);
  }

  public static MyTicketsBuzzfeedViewModel_ $default$spanSizeOverride(
      MyTicketsBuzzfeedPromptNormalViewModelBuilder _this,
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    return _this.spanSizeOverride(spanSizeOverride);
  }

  public static MyTicketsBuzzfeedViewModel_ $default$listener(
      MyTicketsBuzzfeedPromptNormalViewModelBuilder _this,
      MyTicketsEpoxyTransformer.Listener listener) {
    return _this.listener(listener);
  }
}
