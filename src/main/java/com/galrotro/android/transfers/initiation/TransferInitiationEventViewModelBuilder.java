/*
 * Declares the chainable setters used to configure a TransferInitiationEventViewModel_, which
 * implements this interface and returns itself from each method. The id overloads give the model
 * its identity, event supplies the Event the row displays, the four listener setters attach
 * callbacks for binding, unbinding and visibility changes, and spanSizeOverride sets a span-size
 * callback.
 */
package com.galrotro.android.transfers.initiation;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.domain.common.model.event.Event;

/**
 * A builder interface for creating {@link TransferInitiationEventViewModel_}.
 */
public interface TransferInitiationEventViewModelBuilder {
  /**
   * Every setter returns the builder type, so calls such as id(...).event(...) can be chained on
   * this interface.
   */
  TransferInitiationEventViewModelBuilder id(long id);

  TransferInitiationEventViewModelBuilder id(long id1, long id2);

  /**
   * @param id Set the ID for this model.
   */
  TransferInitiationEventViewModelBuilder id(CharSequence id);

  TransferInitiationEventViewModelBuilder id(CharSequence key, long id);

  TransferInitiationEventViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TransferInitiationEventViewModelBuilder id(Number... ids);

  /**
   * The only data property; in the implementation it is compared against the previous model's
   * event to decide whether the view needs updating.
   */
  TransferInitiationEventViewModelBuilder event(Event event);

  TransferInitiationEventViewModelBuilder onBind(
      OnModelBoundListener<TransferInitiationEventViewModel_, TransferInitiationEventView> listener);

  TransferInitiationEventViewModelBuilder onUnbind(
      OnModelUnboundListener<TransferInitiationEventViewModel_, TransferInitiationEventView> listener);

  TransferInitiationEventViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TransferInitiationEventViewModel_, TransferInitiationEventView> listener);

  TransferInitiationEventViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TransferInitiationEventViewModel_, TransferInitiationEventView> listener);

  /**
   * @param spanSizeCallback Callback which returns persistent, unique spanSize value for a given span
   * count.
   */
  TransferInitiationEventViewModelBuilder spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
