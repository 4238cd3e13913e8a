/*
 * Chained setters for a row that shows an incoming transfer. They cover the transfer data, a
 * display state, an item listener, a listener for acknowledgements, and the acknowledgement state
 * shown to the user: per-key checkbox values, a single error text and a flag for showing errors.
 * Every method returns this builder type, so a caller can chain, for example,
 * data(...).state(...).listener(...).id(...) without a cast. The interface extends
 * MyTicketsBuzzfeedViewModel_, so it can be passed wherever that type is expected. The lifecycle
 * and visibility hooks are typed with the concrete model and view classes, so their callbacks
 * receive those exact types.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer;
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptAcknowledgementsEpoxyController;

import java.util.Map;

/**
 * A builder interface to be compatible with the epoxy model generated from {@link
 * MyTicketsBuzzfeedTransferIncomingNormalViewModel_}.
 *
 * <p>You should use the methods of this class to set values on the {@link
 * MyTicketsBuzzfeedTransferIncomingNormalViewModel_} generated models and read values that have
 * been set.</p>
 */
public interface MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder extends MyTicketsBuzzfeedViewModel_ {
  /**
   * Takes the Listener declared by the transfer-accept acknowledgements controller, kept separate
   * from the general item listener set through listener().
   */
  MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder acknowledgementsListener(
      TransferAcceptAcknowledgementsEpoxyController.Listener acknowledgementsListener);

  /**
   * A boolean flag on whether acknowledgement errors should be shown, set apart from the error
   * text itself.
   */
  MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder showAcknowledgementErrors(
      boolean showAcknowledgementErrors);

  /**
   * Acknowledgement values keyed by String, each with a Boolean for whether it is checked.
   */
  MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder acknowledgementStates(
      Map<String, Boolean> acknowledgementStates);

  /**
   * Error text for the acknowledgements as a plain String.
   */
  MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder acknowledgementsError(
      String acknowledgementsError);

  MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder data(
      MyTicketsBuzzfeedContentTransferIncoming data);

  /**
   * Takes the State type declared inside the view class itself.
   */
  MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder state(
      MyTicketsBuzzfeedTransferIncomingNormalView.State state);

  MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder listener(
      MyTicketsEpoxyTransformer.Listener listener);

  /**
   * Typed with the concrete model and view, so the callback receives those classes rather than the
   * base Epoxy types.
   */
  MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder onBind(
      OnModelBoundListener<MyTicketsBuzzfeedTransferIncomingNormalViewModel_, MyTicketsBuzzfeedTransferIncomingNormalView> onModelBoundListener);

  MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder onUnbind(
      OnModelUnboundListener<MyTicketsBuzzfeedTransferIncomingNormalViewModel_, MyTicketsBuzzfeedTransferIncomingNormalView> onModelUnboundListener);

  MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MyTicketsBuzzfeedTransferIncomingNormalViewModel_, MyTicketsBuzzfeedTransferIncomingNormalView> onModelVisibilityStateChangedListener);

  MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MyTicketsBuzzfeedTransferIncomingNormalViewModel_, MyTicketsBuzzfeedTransferIncomingNormalView> onModelVisibilityChangedListener);

  /**
   * Each id overload returns this builder rather than the base type, so setters such as data or
   * state stay callable after id in a chain.
   */
  MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder id(long id);

  MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder id(long id1, long id2);

  MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder id(CharSequence key);

  /**
   * Varargs form: the first key is required and any number of further keys may follow.
   */
  MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder id(CharSequence key1,
      CharSequence... keys2);

  MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder id(CharSequence key1,
      long key2);

  /**
   * Varargs over any Number subtype.
   */
  MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder id(Number... ids);

  /**
   * Passes a span-size callback and returns this builder for chaining.
   */
  MyTicketsBuzzfeedTransferIncomingNormalViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
