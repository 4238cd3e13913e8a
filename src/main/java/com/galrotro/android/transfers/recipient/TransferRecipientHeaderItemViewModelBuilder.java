/*
 * Fluent builder contract for the recipient-list header item. Every method returns the builder so
 * calls can be chained, and TransferRecipientHeaderItemViewModel_ implements it by storing each
 * value and returning itself.
 */
package com.galrotro.android.transfers.recipient;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface TransferRecipientHeaderItemViewModelBuilder {
  /**
   * The id overloads give the item its stable identity from longs, strings or a mix of both; the
   * list tells items apart by this id, so each header in one list needs a distinct one.
   */
  TransferRecipientHeaderItemViewModelBuilder id(long id);

  TransferRecipientHeaderItemViewModelBuilder id(long id, long otherId);

  TransferRecipientHeaderItemViewModelBuilder id(CharSequence key);

  TransferRecipientHeaderItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TransferRecipientHeaderItemViewModelBuilder id(CharSequence key, long id);

  TransferRecipientHeaderItemViewModelBuilder id(Number... ids);

  TransferRecipientHeaderItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Sets the string resource id that is handed to the header view's setTitleResId when the item is
   * bound.
   */
  TransferRecipientHeaderItemViewModelBuilder titleResId(int titleResId);

  /**
   * The four listener setters take callbacks typed to this model and
   * TransferRecipientHeaderItemView, which run on bind, on unbind and on visibility changes.
   */
  TransferRecipientHeaderItemViewModelBuilder onBind(
      OnModelBoundListener<TransferRecipientHeaderItemViewModel_, TransferRecipientHeaderItemView> onModelBoundListener
  );

  TransferRecipientHeaderItemViewModelBuilder onUnbind(
      OnModelUnboundListener<TransferRecipientHeaderItemViewModel_, TransferRecipientHeaderItemView> onModelUnboundListener
  );

  TransferRecipientHeaderItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TransferRecipientHeaderItemViewModel_, TransferRecipientHeaderItemView> onModelVisibilityStateChangedListener
  );

  TransferRecipientHeaderItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TransferRecipientHeaderItemViewModel_, TransferRecipientHeaderItemView> onModelVisibilityChangedListener
  );
}
