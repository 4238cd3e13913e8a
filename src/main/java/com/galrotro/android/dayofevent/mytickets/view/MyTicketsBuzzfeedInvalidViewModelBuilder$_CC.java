/*
 * Static helpers for MyTicketsBuzzfeedInvalidViewModelBuilder: every method takes the builder as
 * _this, calls the same-named method on it with the arguments unchanged and returns that result.
 * The id helpers cover a long, two longs, a key, a key with a long, a key with more keys and a
 * Number array, so each id form of the builder has one helper here.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;

public final class MyTicketsBuzzfeedInvalidViewModelBuilder$_CC {
  public static MyTicketsBuzzfeedViewModel_ $default$id(MyTicketsBuzzfeedInvalidViewModelBuilder _this,
      long id) {
    return _this.id(id);
  }

  public static MyTicketsBuzzfeedViewModel_ $default$id(MyTicketsBuzzfeedInvalidViewModelBuilder _this,
      long id1, long id2) {
    return _this.id(id1, id2);
  }

  public static MyTicketsBuzzfeedViewModel_ $default$id(MyTicketsBuzzfeedInvalidViewModelBuilder _this,
      CharSequence key) {
    return _this.id(key);
  }

  public static MyTicketsBuzzfeedViewModel_ $default$id(MyTicketsBuzzfeedInvalidViewModelBuilder _this,
      CharSequence key1, long key2) {
    return _this.id(key1, key2);
  }

  public static MyTicketsBuzzfeedViewModel_ $default$id(MyTicketsBuzzfeedInvalidViewModelBuilder _this,
      CharSequence key1, CharSequence[] key2) {
    return _this.id(key1, key2);
  }

  public static MyTicketsBuzzfeedViewModel_ $default$id(MyTicketsBuzzfeedInvalidViewModelBuilder _this,
      Number[] ids) {
    return _this.id(ids);
  }

  /**
   * listener and spanSizeOverride forward the same way; what a null argument does is left to the
   * builder.
   */
  public static MyTicketsBuzzfeedViewModel_ $default$listener(
      MyTicketsBuzzfeedInvalidViewModelBuilder _this,
      MyTicketsEpoxyTransformer.Listener listener) {
    return _this.listener(listener);
  }

  public static MyTicketsBuzzfeedViewModel_ $default$spanSizeOverride(
      MyTicketsBuzzfeedInvalidViewModelBuilder _this,
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    return _this.spanSizeOverride(spanSizeCallback);
  }
}
