/*
 * Declares an empty Dagger module whose only role is to include TransfersAssistedModule's
 * bindings.
 */
package com.galrotro.android.transfers.details.inject

import com.galrotro.android.transfers.inject.TransfersAssistedModule
import dagger.Module

@Module(includes = [TransfersAssistedModule::class])
class TransferDetailsModule
