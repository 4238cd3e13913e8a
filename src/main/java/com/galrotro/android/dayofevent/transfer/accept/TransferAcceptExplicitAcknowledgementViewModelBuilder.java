/*
 * Declares chainable setters that configure an Epoxy model showing one explicit acknowledgement.
 * Every method returns the builder, so calls chain in one expression. The id overloads set the
 * model's identity, which Epoxy uses to match models between rebuilds. The data, link launcher,
 * two flags and change listener feed the acknowledgement view, and the on-prefixed methods attach
 * callbacks that receive both the model and its view.
 */
package com.galrotro.android.dayofevent.transfer.accept;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.galrotro.android.ui.navigation.LinkLauncher;
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement;

public interface TransferAcceptExplicitAcknowledgementViewModelBuilder {
  /**
   * The overloads differ only in the keys they accept, and the resulting ids should stay unique
   * within one list so Epoxy can tell the models apart.
   */
  TransferAcceptExplicitAcknowledgementViewModelBuilder id(long key1, long key2);

  TransferAcceptExplicitAcknowledgementViewModelBuilder id(java.lang.CharSequence key, long id);

  TransferAcceptExplicitAcknowledgementViewModelBuilder id(java.lang.CharSequence key,
      java.lang.CharSequence... otherKeys);

  TransferAcceptExplicitAcknowledgementViewModelBuilder id(Number... ids);

  TransferAcceptExplicitAcknowledgementViewModelBuilder id(long id);

  TransferAcceptExplicitAcknowledgementViewModelBuilder id(java.lang.CharSequence id);

  TransferAcceptExplicitAcknowledgementViewModelBuilder data(Acknowledgement.Explicit data);

  TransferAcceptExplicitAcknowledgementViewModelBuilder linkLauncher(LinkLauncher linkLauncher);

  /**
   * acknowledged and showRequiredError are separate model attributes, so changing either one gives
   * Epoxy a different model and the view is bound again.
   */
  TransferAcceptExplicitAcknowledgementViewModelBuilder acknowledged(boolean acknowledged);

  TransferAcceptExplicitAcknowledgementViewModelBuilder showRequiredError(boolean showRequiredError);

  TransferAcceptExplicitAcknowledgementViewModelBuilder listener(
      TransferAcceptExplicitAcknowledgementView.OnAcknowledgementChangeListener listener);

  TransferAcceptExplicitAcknowledgementViewModelBuilder onBind(OnModelBoundListener<TransferAcceptExplicitAcknowledgementViewModel_, TransferAcceptExplicitAcknowledgementView> listener);

  TransferAcceptExplicitAcknowledgementViewModelBuilder onUnbind(OnModelUnboundListener<TransferAcceptExplicitAcknowledgementViewModel_, TransferAcceptExplicitAcknowledgementView> listener);

  TransferAcceptExplicitAcknowledgementViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<TransferAcceptExplicitAcknowledgementViewModel_, TransferAcceptExplicitAcknowledgementView> listener);

  TransferAcceptExplicitAcknowledgementViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<TransferAcceptExplicitAcknowledgementViewModel_, TransferAcceptExplicitAcknowledgementView> listener);

  /**
   * Lets the item span a number of columns other than the default when it is placed in a grid
   * layout.
   */
  TransferAcceptExplicitAcknowledgementViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
