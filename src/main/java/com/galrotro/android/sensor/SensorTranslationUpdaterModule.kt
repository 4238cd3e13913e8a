/*
 * Dagger module that provides one SensorTranslationUpdater, built from the named application
 * context, as the singleton TranslationUpdater.
 */
package com.galrotro.android.sensor

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class SensorTranslationUpdaterModule {

  @Provides
  @Singleton
  fun provideSensorTranslationModule(
    @Named("application_context") context: Context
  ): TranslationUpdater {
    return SensorTranslationUpdater(context)
  }
}
