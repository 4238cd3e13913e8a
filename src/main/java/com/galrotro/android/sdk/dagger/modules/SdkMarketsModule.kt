/*
 * Dagger module that builds the MarketsController from the core API client and the Rx scheduler
 * factory, both of which must be bound elsewhere in the same graph.
 */
package com.galrotro.android.sdk.dagger.modules

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.listing.MarketsController
import com.galrotro.android.sdk.listing.MarketsControllerImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class SdkMarketsModule {
  /**
   * Singleton-scoped, so the component builds one MarketsControllerImpl and reuses it; the
   * component must carry the same scope.
   */
  @Provides
  @Singleton
  fun provideMarketsController(
    coreGalroTroApi: CoreGalroTroApi,
    rxSchedulerFactory: RxSchedulerFactory
  ): MarketsController {
    return MarketsControllerImpl(
      coreGalroTroApi,
      rxSchedulerFactory
    )
  }
}
