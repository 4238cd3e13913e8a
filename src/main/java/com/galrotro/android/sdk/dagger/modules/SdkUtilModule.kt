/*
 * Dagger module that supplies a permission checker and a resources helper, both wrapping the named
 * application context, and an IdFactory taken from IdFactory.Impl.
 */
package com.galrotro.android.sdk.dagger.modules

import android.content.Context

import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.contract.PermissionChecker
import com.galrotro.android.utilities.AndroidPermissionChecker
import com.galrotro.android.utilities.ResourcesHelperImpl
import com.galrotro.identifying.IdFactory

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class SdkUtilModule {
  /**
   * Singleton, so one AndroidPermissionChecker is created per component and keeps the application
   * context.
   */
  @Provides
  @Singleton
  fun providePermissionChecker(@Named("application_context") context: Context): PermissionChecker {
    return AndroidPermissionChecker(context)
  }

  @Provides
  @Singleton
  fun provideResourceHelper(@Named("application_context") context: Context): ResourcesHelper {
    return ResourcesHelperImpl(context)
  }

  /**
   * Unscoped and returns the injected object unchanged, so Dagger must construct IdFactory.Impl
   * itself, and sharing depends on how Impl is scoped.
   */
  @Provides
  fun providesIdFactory(factory: IdFactory.Impl): IdFactory {
    return factory
  }
}
