/*
 * Dagger module that creates one SdkPreferences from the application context and exposes that same
 * object as DayOfEventRepositoryPreferences and PreferencesLocation, so all three injected types
 * share one state.
 */
package com.galrotro.android.sdk.dagger.modules

import android.content.Context

import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryPreferences
import com.galrotro.android.location.controller.PreferencesLocation
import com.galrotro.android.sdk.SdkPreferences

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
abstract class SdkPreferencesModule {
  @Binds
  abstract fun bindAsDayOfEventRepositoryPreferences(
    sdkPreferences: SdkPreferences
  ): DayOfEventRepositoryPreferences

  @Binds
  abstract fun bindAsPreferencesLocation(sdkPreferences: SdkPreferences): PreferencesLocation

  companion object {
    @Provides
    @Singleton
    fun provideSdkPreferences(
      @Named("application_context") context: Context
    ): SdkPreferences {
      return SdkPreferences(context)
    }
  }
}
