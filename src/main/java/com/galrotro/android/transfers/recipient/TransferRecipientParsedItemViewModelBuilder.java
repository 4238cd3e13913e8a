/*
 * Builder interface for TransferRecipientParsedItemViewModel_. The id overloads give the Epoxy
 * model its key, recipient carries the row's data, and clickListener is a Kotlin function that
 * receives a Recipient. The four lifecycle hooks are called with the model and a
 * TransferRecipientParsedItemView.
 */
package com.galrotro.android.transfers.recipient;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fluent setup for the row of a typed email or phone number; every setter returns the builder for chaining.
 */
public interface TransferRecipientParsedItemViewModelBuilder {
  TransferRecipientParsedItemViewModelBuilder id(long id);

  /**
   * Both numbers are combined into one id, so a pair such as a section and a position can name a
   * single row.
   */
  TransferRecipientParsedItemViewModelBuilder id(long id, long otherId);

  TransferRecipientParsedItemViewModelBuilder id(CharSequence key);

  TransferRecipientParsedItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Lets a text prefix and a number together name a row, so the same number under different keys
   * gives different rows.
   */
  TransferRecipientParsedItemViewModelBuilder id(CharSequence key, long id);

  TransferRecipientParsedItemViewModelBuilder id(Number... ids);

  TransferRecipientParsedItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * A Function1 from Recipient to Unit, so a Kotlin lambda fits directly, and the wildcard also
   * accepts a handler typed to a supertype of Recipient.
   */
  TransferRecipientParsedItemViewModelBuilder clickListener(Function1<? super Recipient, Unit> clickListener);

  /**
   * The Recipient passed here is the same type the clickListener receives.
   */
  TransferRecipientParsedItemViewModelBuilder recipient(Recipient recipient);

  TransferRecipientParsedItemViewModelBuilder onBind(
      OnModelBoundListener<TransferRecipientParsedItemViewModel_, TransferRecipientParsedItemView> onModelBoundListener
  );

  TransferRecipientParsedItemViewModelBuilder onUnbind(
      OnModelUnboundListener<TransferRecipientParsedItemViewModel_, TransferRecipientParsedItemView> onModelUnboundListener
  );

  TransferRecipientParsedItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TransferRecipientParsedItemViewModel_, TransferRecipientParsedItemView> onModelVisibilityStateChangedListener
  );

  TransferRecipientParsedItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TransferRecipientParsedItemViewModel_, TransferRecipientParsedItemView> onModelVisibilityChangedListener
  );
}
