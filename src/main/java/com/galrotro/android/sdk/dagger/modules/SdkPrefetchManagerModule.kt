/*
 * Dagger module that exposes PrefetchManagerImpl as PrefetchManager; Dagger must be able to
 * construct the implementation by injection.
 */
package com.galrotro.android.sdk.dagger.modules

import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManager
import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManagerImpl

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class SdkPrefetchManagerModule {
  @Singleton
  @Binds
  abstract fun providePrefetchManager(
    prefetchManager: PrefetchManagerImpl
  ): PrefetchManager
}
