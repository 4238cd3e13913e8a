/*
 * Dagger subcomponent for the transfer recipient screen, built from a TransferRecipientModule. It
 * supplies the recipient State, UiModel, view model and Factory types to
 * SgMvRxViewModelFactory.Injector.
 */
package com.galrotro.android.transfers.recipient.inject

import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.transfers.recipient.TransferRecipientViewModel
import dagger.Subcomponent

/**
 * Hands the assisted factory of [TransferRecipientViewModel] to its SgMvRxViewModelFactory.
 */
@Subcomponent(modules = [TransferRecipientModule::class])
interface TransferRecipientComponent :
    SgMvRxViewModelFactory.Injector<TransferRecipientViewModel.State, TransferRecipientViewModel.UiModel, TransferRecipientViewModel, TransferRecipientViewModel.Factory> {

    @Subcomponent.Builder
    interface Builder {
        /**
         * Set the module, then call build(); the setter returns the builder so the calls chain.
         */
        fun transferRecipientModule(module: TransferRecipientModule): Builder

        fun build(): TransferRecipientComponent
    }
}
