/*
 * Dagger module with no bindings of its own; it only includes TransfersAssistedModule.
 */
package com.galrotro.android.transfers.recipient.inject

import com.galrotro.android.transfers.inject.TransfersAssistedModule
import dagger.Module

@Module(includes = [
    TransfersAssistedModule::class,
])
public class TransferRecipientModule
