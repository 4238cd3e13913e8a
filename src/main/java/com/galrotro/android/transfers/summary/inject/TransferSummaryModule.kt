/*
 * Dagger module with no bindings of its own; it only includes TransfersAssistedModule.
 */
package com.galrotro.android.transfers.summary.inject

import com.galrotro.android.transfers.inject.TransfersAssistedModule
import dagger.Module

@Module(includes = [
    TransfersAssistedModule::class,
])
public class TransferSummaryModule
