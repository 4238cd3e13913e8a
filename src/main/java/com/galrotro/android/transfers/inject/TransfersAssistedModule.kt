/*
 * Marked with AssistedModule, it takes its bindings from the included
 * AssistedInject_TransfersAssistedModule.
 */
package com.galrotro.android.transfers.inject

import com.squareup.inject.assisted.dagger2.AssistedModule
import dagger.Module

@AssistedModule
@Module(includes = [AssistedInject_TransfersAssistedModule::class])
abstract class TransfersAssistedModule
