/*
 * Dagger module with no bindings of its own; it only brings in the bindings of
 * TransfersAssistedModule.
 */
package com.galrotro.android.transfers.manager.inject

import com.galrotro.android.transfers.inject.TransfersAssistedModule
import dagger.Module

@Module(
    includes = [ TransfersAssistedModule::class ]
)
class TransferManagerModule
