/*
 * Builder contract for a compact event-tickets pointer row. It declares id overloads, the
 * listener, a MyTicketsBuzzfeedContentEventTicketsPointer as data, the four bind and visibility
 * hooks, and a span size override. Every method returns this builder type, so calls can be chained
 * in any order. The hook types are parameterised on
 * MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_ and
 * MyTicketsBuzzfeedEventTicketsPointerCompactView, so the callbacks receive those concrete model
 * and view types.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer;

public interface MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder extends MyTicketsBuzzfeedViewModel_ {
  /**
   * The id overloads give the row an identity built from a long, two longs, a string, several
   * strings, a string plus a long, or several numbers.
   */
  MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder id(long id);

  MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder id(long id1, long id2);

  MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder id(CharSequence key);

  MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder id(CharSequence key1,
      CharSequence... otherKeys);

  MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder id(CharSequence key, long id);

  MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder id(Number... ids);

  MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder listener(
      MyTicketsEpoxyTransformer.Listener listener);

  /**
   * Sets the pointer content that the row displays.
   */
  MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder data(
      MyTicketsBuzzfeedContentEventTicketsPointer data);

  /**
   * Each hook setter takes a callback for one moment: bind, unbind, a visibility state change, or
   * a change in the visible amount.
   */
  MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder onBind(
      OnModelBoundListener<MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_, MyTicketsBuzzfeedEventTicketsPointerCompactView> listener);

  MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder onUnbind(
      OnModelUnboundListener<MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_, MyTicketsBuzzfeedEventTicketsPointerCompactView> listener);

  MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_, MyTicketsBuzzfeedEventTicketsPointerCompactView> listener);

  MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MyTicketsBuzzfeedEventTicketsPointerCompactViewModel_, MyTicketsBuzzfeedEventTicketsPointerCompactView> listener);

  /**
   * Lets a caller supply a callback that decides how many grid spans the row uses.
   */
  MyTicketsBuzzfeedEventTicketsPointerCompactViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
