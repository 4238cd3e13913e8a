/*
 * Declares the chainable setters used to configure a TransferInitiationHeaderViewModel_: id
 * overloads for its identity, header for the TransfersEventResponse.Header it displays, four
 * listener setters for bind, unbind and visibility events, and spanSizeOverride for grid layouts.
 * Each method returns this builder type so calls can be strung together.
 */
package com.galrotro.android.transfers.initiation;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.transfers.api.model.TransfersEventResponse;

/**
 * A builder interface for creating {@link TransferInitiationHeaderViewModel_}.
 */
public interface TransferInitiationHeaderViewModelBuilder {
  /**
   * Six id overloads accept a long, two longs, a CharSequence, a key with a long, a key with
   * further keys, or any number of Numbers.
   */
  TransferInitiationHeaderViewModelBuilder id(long id);

  TransferInitiationHeaderViewModelBuilder id(long id1, long id2);

  /**
   * @param id Set the ID for this model.
   */
  TransferInitiationHeaderViewModelBuilder id(CharSequence id);

  TransferInitiationHeaderViewModelBuilder id(CharSequence key, long id);

  TransferInitiationHeaderViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TransferInitiationHeaderViewModelBuilder id(Number... ids);

  /**
   * The header is the only data property this builder sets.
   */
  TransferInitiationHeaderViewModelBuilder header(
      TransfersEventResponse.Header header);

  /**
   * Each listener setter takes callbacks typed to this model and TransferInitiationHeaderView, so
   * a listener receives both the model and the view.
   */
  TransferInitiationHeaderViewModelBuilder onBind(
      OnModelBoundListener<TransferInitiationHeaderViewModel_, TransferInitiationHeaderView> listener);

  TransferInitiationHeaderViewModelBuilder onUnbind(
      OnModelUnboundListener<TransferInitiationHeaderViewModel_, TransferInitiationHeaderView> listener);

  TransferInitiationHeaderViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TransferInitiationHeaderViewModel_, TransferInitiationHeaderView> listener);

  TransferInitiationHeaderViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TransferInitiationHeaderViewModel_, TransferInitiationHeaderView> listener);

  /**
   * @param spanSizeCallback Callback which returns persistent, unique spanSize value for a given span
   * count.
   */
  TransferInitiationHeaderViewModelBuilder spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
