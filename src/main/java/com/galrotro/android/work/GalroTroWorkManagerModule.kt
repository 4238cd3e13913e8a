/*
 * Wires the work layer into Dagger. It binds GalroTroWorkManagerImpl as the singleton
 * GalroTroWorkManager and provides one WorkManager, initializing it with its own Configuration
 * when getInstance throws because none exists yet. It also adds a no-op AppInitializable to the
 * set, and building that entry requires Dagger to provide the WorkManager first.
 */
package com.galrotro.android.work

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.work.Configuration
import androidx.work.WorkManager
import com.galrotro.android.contract.AppInitializable
import com.galrotro.android.contract.AppInitializablePriority
import com.galrotro.android.environment.SGEnvironment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Named
import javax.inject.Singleton

@Module
internal abstract class GalroTroWorkManagerModule {
  @Binds
  @Singleton
  abstract fun bindGalroTroWorkManager(workManager: GalroTroWorkManagerImpl): GalroTroWorkManager

  companion object {
    @Provides
    @Singleton
    fun provideAndroidWorkManager(@Named("application_context") context: Context): WorkManager {
      return try {
        WorkManager.getInstance(context)
      } catch (e: IllegalStateException) {
        // WorkManager has not been initialized yet, so initialize it with our own configuration
        val loggingLevel = if (SGEnvironment.isDevBuild()) Log.VERBOSE else Log.ERROR
        val configuration = Configuration.Builder()
          .setMinimumLoggingLevel(loggingLevel)
          .build()
        WorkManager.initialize(context, configuration)

        // Fetches again after initialize so the caller gets the same instance that getInstance
        // hands out from now on.
        return WorkManager.getInstance(context)
      }
    }

    @Provides
    @IntoSet
    fun provideAndroidWorkManagerInitializable(workManager: WorkManager): AppInitializable {
      val initializable = @AppInitializablePriority(Int.MIN_VALUE + 1) object : AppInitializable {
        override fun initialize(application: Application) {
          // No-op
        }
      }
      return initializable
    }
  }
}
