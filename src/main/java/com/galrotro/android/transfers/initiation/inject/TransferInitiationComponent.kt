/*
 * Dagger subcomponent for the transfer initiation screen, built from a TransferInitiationModule.
 * Its Injector takes Unit as the second type argument, where the details screen passes a UiModel.
 */
package com.galrotro.android.transfers.initiation.inject

import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.transfers.initiation.TransferInitiationViewModel
import dagger.Subcomponent

/**
 * Hands the assisted factory of [TransferInitiationViewModel] to its SgMvRxViewModelFactory.
 */
@Subcomponent(modules = [TransferInitiationModule::class])
interface TransferInitiationComponent :
    SgMvRxViewModelFactory.Injector<TransferInitiationViewModel.State, Unit, TransferInitiationViewModel, TransferInitiationViewModel.Factory> {

    @Subcomponent.Builder
    interface Builder {
        /**
         * Set the module, then call build(); each setter returns the builder so the two calls
         * chain.
         */
        fun transferInitiationModule(module: TransferInitiationModule): Builder

        fun build(): TransferInitiationComponent
    }
}
