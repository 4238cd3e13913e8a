/*
 * Fluent builder contract for a recipient row in the transfer recipient list. Every method returns
 * the builder so calls can be chained, and the row's data is a Recipient plus a click callback.
 */
package com.galrotro.android.transfers.recipient;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface TransferRecipientItemViewModelBuilder {
  /**
   * The id overloads set the row's stable identity, so rows in one list need distinct ids.
   */
  TransferRecipientItemViewModelBuilder id(long id);

  TransferRecipientItemViewModelBuilder id(long id, long otherId);

  TransferRecipientItemViewModelBuilder id(CharSequence key);

  TransferRecipientItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TransferRecipientItemViewModelBuilder id(CharSequence key, long id);

  TransferRecipientItemViewModelBuilder id(Number... ids);

  TransferRecipientItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Takes a Kotlin function that receives a Recipient and returns Unit, so Kotlin callers can pass
   * a lambda; the wildcard also accepts a function whose parameter is any supertype of Recipient.
   */
  TransferRecipientItemViewModelBuilder clickListener(Function1<? super Recipient, Unit> clickListener);

  TransferRecipientItemViewModelBuilder recipient(Recipient recipient);

  /**
   * The listener setters take callbacks typed to TransferRecipientItemViewModel_ and
   * TransferRecipientItemView.
   */
  TransferRecipientItemViewModelBuilder onBind(
      OnModelBoundListener<TransferRecipientItemViewModel_, TransferRecipientItemView> onModelBoundListener
  );

  TransferRecipientItemViewModelBuilder onUnbind(
      OnModelUnboundListener<TransferRecipientItemViewModel_, TransferRecipientItemView> onModelUnboundListener
  );

  TransferRecipientItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TransferRecipientItemViewModel_, TransferRecipientItemView> onModelVisibilityStateChangedListener
  );

  TransferRecipientItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TransferRecipientItemViewModel_, TransferRecipientItemView> onModelVisibilityChangedListener
  );
}
