package com.galrotro.android.dayofevent.transfer.accept;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.ui.navigation.LinkLauncher;
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement;

/**
 * A builder-style API for building {@link TransferAcceptImplicitAcknowledgementViewModel_}.
 */
public interface TransferAcceptImplicitAcknowledgementViewModelBuilder {

  /**
   * Model identifier
   */
  TransferAcceptImplicitAcknowledgementViewModelBuilder id(long id);

  /**
   * Model identifier
   */
  TransferAcceptImplicitAcknowledgementViewModelBuilder id(Number... numbers);

  /**
   * Model identifier
   */
  TransferAcceptImplicitAcknowledgementViewModelBuilder id(long p0, long p1);

  /**
   * Model identifier
   */
  TransferAcceptImplicitAcknowledgementViewModelBuilder id(CharSequence charSequence);

  /**
   * Model identifier
   */
  TransferAcceptImplicitAcknowledgementViewModelBuilder id(CharSequence p0,
      CharSequence... charSequence);

  /**
   * Model identifier
   */
  TransferAcceptImplicitAcknowledgementViewModelBuilder id(CharSequence p0, long p1);

  /**
   * Sets the acknowledgement shown by the row; the built model tracks that this attribute was
   * assigned.
   */
  TransferAcceptImplicitAcknowledgementViewModelBuilder data(Acknowledgement.Implicit data);

  /**
   * Sets the launcher used by the row; equality and rebinding only look at whether it is null, not
   * which instance it is.
   */
  TransferAcceptImplicitAcknowledgementViewModelBuilder linkLauncher(LinkLauncher linkLauncher);

  /**
   * Register a callback to be called when this model is bound.
   */
  TransferAcceptImplicitAcknowledgementViewModelBuilder onBind(
      OnModelBoundListener<TransferAcceptImplicitAcknowledgementViewModel_, TransferAcceptImplicitAcknowledgementView> listener
  );

  /**
   * Register a callback to be called when this model is unbound.
   */
  TransferAcceptImplicitAcknowledgementViewModelBuilder onUnbind(
      OnModelUnboundListener<TransferAcceptImplicitAcknowledgementViewModel_, TransferAcceptImplicitAcknowledgementView> listener
  );

  /**
   * Register a callback to be called when the visibility of this model's view changes.
   */
  TransferAcceptImplicitAcknowledgementViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TransferAcceptImplicitAcknowledgementViewModel_, TransferAcceptImplicitAcknowledgementView> listener
  );

  /**
   * Register a callback to be called when the visibility state of this model's view changes.
   */
  TransferAcceptImplicitAcknowledgementViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TransferAcceptImplicitAcknowledgementViewModel_, TransferAcceptImplicitAcknowledgementView> listener
  );

  /**
   * Set an override for {@link EpoxyModel#getSpanSize(int, int, int)}.
   */
  TransferAcceptImplicitAcknowledgementViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback
      callback);
}
