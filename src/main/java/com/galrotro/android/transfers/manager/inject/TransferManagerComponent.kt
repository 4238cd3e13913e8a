/*
 * Dagger subcomponent for the transfer manager screen, built from a TransferManagerModule. Its
 * Injector pairs the manager State with Unit as the second type argument.
 */
package com.galrotro.android.transfers.manager.inject

import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.transfers.manager.TransferManagerViewModel
import dagger.Subcomponent

/**
 * Hands the assisted factory of [TransferManagerViewModel] to its SgMvRxViewModelFactory.
 */
@Subcomponent(modules = [TransferManagerModule::class])
interface TransferManagerComponent :
    SgMvRxViewModelFactory.Injector<TransferManagerViewModel.State, Unit, TransferManagerViewModel, TransferManagerViewModel.Factory> {

    @Subcomponent.Builder
    interface Builder {
        /**
         * Set the module, then call build(); the setter returns the builder.
         */
        fun transferManagerModule(module: TransferManagerModule): Builder

        fun build(): TransferManagerComponent
    }
}
