/*
 * Fluent setter interface for a MyTicketsBuzzfeedPromptNormalViewModel_: each method sets one
 * property and returns a MyTicketsBuzzfeedPromptNormalViewModelBuilder so calls can be chained. It
 * covers Epoxy ids, the bound, unbound and visibility callbacks typed to
 * MyTicketsBuzzfeedPromptNormalView, span-size override, the listener and the
 * MyTicketsBuzzfeedContentPrompt data. It extends MyTicketsBuzzfeedViewModel_, and the helper
 * class in this package calls these same methods.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentPrompt;

public interface MyTicketsBuzzfeedPromptNormalViewModelBuilder extends MyTicketsBuzzfeedViewModel_ {
  /**
   * The six id overloads accept longs, char sequences, mixed pairs and varargs, each narrowing the
   * return type to this builder.
   */
  MyTicketsBuzzfeedPromptNormalViewModelBuilder id(long id);

  MyTicketsBuzzfeedPromptNormalViewModelBuilder id(CharSequence key);

  MyTicketsBuzzfeedPromptNormalViewModelBuilder id(long id, long id2);

  MyTicketsBuzzfeedPromptNormalViewModelBuilder id(CharSequence key, long id);

  MyTicketsBuzzfeedPromptNormalViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  MyTicketsBuzzfeedPromptNormalViewModelBuilder id(Number... key);

  /**
   * The callbacks are typed to the prompt model and its view, so a listener written for another
   * model type does not compile here.
   */
  MyTicketsBuzzfeedPromptNormalViewModelBuilder onBind(OnModelBoundListener<MyTicketsBuzzfeedPromptNormalViewModel_, MyTicketsBuzzfeedPromptNormalView> listener);

  MyTicketsBuzzfeedPromptNormalViewModelBuilder onUnbind(OnModelUnboundListener<MyTicketsBuzzfeedPromptNormalViewModel_, MyTicketsBuzzfeedPromptNormalView> listener);

  MyTicketsBuzzfeedPromptNormalViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MyTicketsBuzzfeedPromptNormalViewModel_, MyTicketsBuzzfeedPromptNormalView> listener);

  MyTicketsBuzzfeedPromptNormalViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedPromptNormalViewModel_, MyTicketsBuzzfeedPromptNormalView> listener);

  MyTicketsBuzzfeedPromptNormalViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  MyTicketsBuzzfeedPromptNormalViewModelBuilder listener(MyTicketsEpoxyTransformer.Listener listener);

  /**
   * The content shown by the prompt view.
   */
  MyTicketsBuzzfeedPromptNormalViewModelBuilder data(MyTicketsBuzzfeedContentPrompt data);
}
