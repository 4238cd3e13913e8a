/*
 * Adds no bindings of its own and only includes the transfers assisted module.
 */
package com.galrotro.android.transfers.initiation.inject

import com.galrotro.android.transfers.inject.TransfersAssistedModule
import dagger.Module

@Module(includes = [TransfersAssistedModule::class])
class TransferInitiationModule
