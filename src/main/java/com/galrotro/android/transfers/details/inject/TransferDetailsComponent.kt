/*
 * Dagger subcomponent for the transfer details screen, built from a TransferDetailsModule through
 * its Builder. What it exposes is whatever SgMvRxViewModelFactory.Injector declares for the
 * details State, UiModel, view model and Factory types.
 */
package com.galrotro.android.transfers.details.inject

import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.transfers.details.TransferDetailsViewModel
import dagger.Subcomponent

/**
 * Hands the assisted factory of [TransferDetailsViewModel] to its SgMvRxViewModelFactory.
 */
@Subcomponent(modules = [TransferDetailsModule::class])
interface TransferDetailsComponent :
    SgMvRxViewModelFactory.Injector<TransferDetailsViewModel.State, TransferDetailsViewModel.UiModel, TransferDetailsViewModel, TransferDetailsViewModel.Factory> {

    /**
     * Set the module, then call build(); if Dagger cannot create a TransferDetailsModule by
     * itself, build() fails without the setter.
     */
    @Subcomponent.Builder
    interface Builder {
        fun transferDetailsModule(module: TransferDetailsModule): Builder

        fun build(): TransferDetailsComponent
    }
}
