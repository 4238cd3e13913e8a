/*
 * Dagger module that tells the graph which class to supply whenever one of the five transfer
 * screens' view-model Factory interfaces is requested. Each abstract @Binds method maps an
 * interface to its matching _AssistedFactory class, so Dagger never calls these methods or creates
 * the module. It only substitutes the implementation wherever the interface is injected.
 */
package com.galrotro.android.transfers.inject;

import com.galrotro.android.transfers.details.TransferDetailsViewModel;
import com.galrotro.android.transfers.details.TransferDetailsViewModel_AssistedFactory;
import com.galrotro.android.transfers.initiation.TransferInitiationViewModel;
import com.galrotro.android.transfers.initiation.TransferInitiationViewModel_AssistedFactory;
import com.galrotro.android.transfers.manager.TransferManagerViewModel;
import com.galrotro.android.transfers.manager.TransferManagerViewModel_AssistedFactory;
import com.galrotro.android.transfers.recipient.TransferRecipientViewModel;
import com.galrotro.android.transfers.recipient.TransferRecipientViewModel_AssistedFactory;
import com.galrotro.android.transfers.summary.TransferSummaryViewModel;
import com.galrotro.android.transfers.summary.TransferSummaryViewModel_AssistedFactory;

import dagger.Binds;

@dagger.Module
public abstract class AssistedInject_TransfersAssistedModule {
  /**
   * The private constructor keeps the module from being instantiated; only its binding
   * declarations are read.
   */
  private AssistedInject_TransfersAssistedModule() {
  }

  @Binds
  abstract TransferDetailsViewModel.Factory bind_com_galrotro_android_transfers_details_TransferDetailsViewModel(
      TransferDetailsViewModel_AssistedFactory factory);

  @Binds
  abstract TransferInitiationViewModel.Factory bind_com_galrotro_android_transfers_initiation_TransferInitiationViewModel(
      TransferInitiationViewModel_AssistedFactory factory);

  @Binds
  abstract TransferManagerViewModel.Factory bind_com_galrotro_android_transfers_manager_TransferManagerViewModel(
      TransferManagerViewModel_AssistedFactory factory);

  @Binds
  abstract TransferRecipientViewModel.Factory bind_com_galrotro_android_transfers_recipient_TransferRecipientViewModel(
      TransferRecipientViewModel_AssistedFactory factory);

  @Binds
  abstract TransferSummaryViewModel.Factory bind_com_galrotro_android_transfers_summary_TransferSummaryViewModel(
      TransferSummaryViewModel_AssistedFactory factory);
}
