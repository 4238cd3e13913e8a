/*
 * Declares chainable setters for an Epoxy model: each returns the same interface so calls link
 * together. The setters cover a MyTicketsEpoxyTransformer listener, several ways to form the id,
 * and a span-size override callback.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;

public interface MyTicketsBuzzfeedViewModel_ {
  MyTicketsBuzzfeedViewModel_ listener(MyTicketsEpoxyTransformer.Listener listener);

  MyTicketsBuzzfeedViewModel_ id(long id);

  MyTicketsBuzzfeedViewModel_ id(Number... ids);

  MyTicketsBuzzfeedViewModel_ id(long id1, long id2);

  MyTicketsBuzzfeedViewModel_ id(CharSequence key);

  MyTicketsBuzzfeedViewModel_ id(CharSequence key, long id);

  MyTicketsBuzzfeedViewModel_ id(CharSequence key, CharSequence... idSuffixes);

  MyTicketsBuzzfeedViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
