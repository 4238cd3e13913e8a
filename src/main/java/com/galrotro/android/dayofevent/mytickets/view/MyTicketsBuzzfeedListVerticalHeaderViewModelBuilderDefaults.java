/*
 * Static helpers take a MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder as their first
 * argument and call the same-named method on it, passing the other arguments unchanged. Each
 * returns the builder's result widened to MyTicketsBuzzfeedViewModel_, which compiles because the
 * builder interface extends that type. The class holds no state.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;

public final class MyTicketsBuzzfeedListVerticalHeaderViewModelBuilderDefaults {
  /**
   * Forwards to builder.id(id) and returns the same object under the wider type.
   */
  public static MyTicketsBuzzfeedViewModel_ id(
      MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder builder, long id) {
    return builder.id(id);
  }

  public static MyTicketsBuzzfeedViewModel_ id(
      MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder builder, long id1, long id2) {
    return builder.id(id1, id2);
  }

  public static MyTicketsBuzzfeedViewModel_ id(
      MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder builder, CharSequence key) {
    return builder.id(key);
  }

  public static MyTicketsBuzzfeedViewModel_ id(
      MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder builder, CharSequence key1,
      CharSequence... key2) {
    return builder.id(key1, key2);
  }

  public static MyTicketsBuzzfeedViewModel_ id(
      MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder builder, CharSequence key, long id) {
    return builder.id(key, id);
  }

  /**
   * The varargs array goes through as it is, so an empty call passes an empty array to builder.id.
   */
  public static MyTicketsBuzzfeedViewModel_ id(
      MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder builder, Number... ids) {
    return builder.id(ids);
  }

  public static MyTicketsBuzzfeedViewModel_ spanSizeOverride(
      MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder builder,
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    return builder.spanSizeOverride(spanSizeCallback);
  }

  /**
   * The listener, null included, is stored by the builder's own listener method.
   */
  public static MyTicketsBuzzfeedViewModel_ listener(
      MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder builder,
      MyTicketsEpoxyTransformer.Listener listener) {
    return builder.listener(listener);
  }
}
