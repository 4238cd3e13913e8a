/*
 * Static helpers that each take a MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder and
 * forward the call, with the same arguments, to its id, listener or spanSizeOverride method. They
 * add no logic of their own. The builder's result is returned typed as
 * MyTicketsBuzzfeedViewModel_, so behaviour depends entirely on the builder instance passed in.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;

public final class MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder$_CC {
  public static MyTicketsBuzzfeedViewModel_ $default$id(
      MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder instance, long id) {
    return instance.id(id);
  }

  public static MyTicketsBuzzfeedViewModel_ $default$id(
      MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder instance, long id1, long id2) {
    return instance.id(id1, id2);
  }

  public static MyTicketsBuzzfeedViewModel_ $default$id(
      MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder instance, CharSequence key) {
    return instance.id(key);
  }

  /**
   * The other keys arrive as a plain array and are passed on unchanged as the varargs of the
   * builder's id.
   */
  public static MyTicketsBuzzfeedViewModel_ $default$id(
      MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder instance, CharSequence key1,
      CharSequence[] otherKeys) {
    return instance.id(key1, otherKeys);
  }

  public static MyTicketsBuzzfeedViewModel_ $default$id(
      MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder instance, CharSequence key,
      long id) {
    return instance.id(key, id);
  }

  /**
   * The Number array is handed to the varargs id(Number...) overload as it is.
   */
  public static MyTicketsBuzzfeedViewModel_ $default$id(
      MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder instance, Number[] ids) {
    return instance.id(ids);
  }

  public static MyTicketsBuzzfeedViewModel_ $default$listener(
      MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder instance,
      MyTicketsEpoxyTransformer.Listener listener) {
    return instance.listener(listener);
  }

  /**
   * Passes the callback straight through to the builder's spanSizeOverride.
   */
  public static MyTicketsBuzzfeedViewModel_ $default$spanSizeOverride(
      MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder instance,
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    return instance.spanSizeOverride(spanSizeCallback);
  }
}
