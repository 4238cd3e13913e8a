/*
 * Declares the fluent setters for the vertical header model. Each setter returns the builder, so
 * calls such as id, data and listener can be chained in one expression. The bound, unbound and
 * visibility callbacks are typed on MyTicketsBuzzfeedListVerticalHeaderViewModel_ and its view, so
 * a callback receives the concrete model and view. The interface extends
 * MyTicketsBuzzfeedViewModel_, so any builder can also be used where that type is expected.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentList;

public interface MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder extends MyTicketsBuzzfeedViewModel_ {
  /**
   * The id overloads set the Epoxy id that diffing uses to match this row between builds. They
   * take a number, pairs, char sequences or mixes of these.
   */
  MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder id(long id);

  MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder id(long id1, long id2);

  MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder id(CharSequence key);

  MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder id(CharSequence key1, CharSequence... key2);

  MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder id(CharSequence key, long id);

  MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder id(Number... ids);

  MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Supplies the content list the header shows.
   */
  MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder data(MyTicketsBuzzfeedContentList data);

  /**
   * Sets the transformer listener the header view gets when it is bound.
   */
  MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder listener(
      MyTicketsEpoxyTransformer.Listener listener);

  /**
   * The callback receives the model, the view and the adapter position after binding.
   */
  MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder onBind(
      OnModelBoundListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> listener);

  MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder onUnbind(
      OnModelUnboundListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> listener);

  MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> listener);

  MyTicketsBuzzfeedListVerticalHeaderViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MyTicketsBuzzfeedListVerticalHeaderViewModel_, MyTicketsBuzzfeedListVerticalHeaderView> listener);
}
