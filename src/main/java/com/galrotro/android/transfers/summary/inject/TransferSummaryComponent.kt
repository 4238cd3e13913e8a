/*
 * Dagger subcomponent for the transfer summary screen, built from a TransferSummaryModule. It
 * passes the summary State in both the first and the second Injector slot, where the other
 * transfer screens pass a UiModel or Unit second.
 */
package com.galrotro.android.transfers.summary.inject

import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.transfers.summary.TransferSummaryViewModel
import dagger.Subcomponent

/**
 * Hands the assisted factory of [TransferSummaryViewModel] to its SgMvRxViewModelFactory.
 */
@Subcomponent(modules = [TransferSummaryModule::class])
interface TransferSummaryComponent :
    SgMvRxViewModelFactory.Injector<TransferSummaryViewModel.State, TransferSummaryViewModel.State, TransferSummaryViewModel, TransferSummaryViewModel.Factory> {

    @Subcomponent.Builder
    interface Builder {
        /**
         * Set the module, then call build(); the setter returns the builder.
         */
        fun transferSummaryModule(module: TransferSummaryModule): Builder

        fun build(): TransferSummaryComponent
    }
}
