/*
 * Dagger module wiring the geofencing feature: interface-to-implementation bindings for its
 * repositories, controllers and mapper, plus providers for the SQLDelight database, the Play
 * Services geofencing client and a preference-backed counter. The providers chain in order: driver
 * to database, and private preferences to counting repository. Every provider needs a Context
 * bound under the name application_context.
 */
package com.galrotro.android.geofencing.dagger

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.LocationServices
import com.galrotro.android.counting.CountingRepository
import com.galrotro.android.counting.SynchronizedPersistentCounter
import com.galrotro.android.geofencing.database.GeofencingDatabase
import com.galrotro.android.geofencing.logic.GeofenceAddController
import com.galrotro.android.geofencing.logic.GeofenceRegistrationController
import com.galrotro.android.geofencing.logic.GeofenceRemovalController
import com.galrotro.android.geofencing.logic.impl.GeofenceAddControllerImpl
import com.galrotro.android.geofencing.logic.impl.GeofenceRegistrationControllerImpl
import com.galrotro.android.geofencing.logic.impl.GeofenceRemovalControllerImpl
import com.galrotro.android.geofencing.mapper.GeofenceMapper
import com.galrotro.android.geofencing.repository.GeofencingDataRepository
import com.galrotro.android.geofencing.repository.GeofencingPlatformRepository
import com.galrotro.android.geofencing.repository.GeofencingWorkRepository
import com.galrotro.android.geofencing.repository.sqldelight.SqlDelightGeofencingDataRepository
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
internal abstract class GeofencingModule {
    /**
     * Singleton: one platform repository instance is shared across the component.
     */
    @Binds
    @Singleton
    abstract fun bindsGeofencingPlatformRepository(geofencingPlatformRepository: GeofencingPlatformRepository.Impl): GeofencingPlatformRepository

    /**
     * Singleton, so all consumers share the same SQLDelight-backed repository.
     */
    @Binds
    @Singleton
    abstract fun bindsGeofencingDataRepository(geofencingDataRepository: SqlDelightGeofencingDataRepository): GeofencingDataRepository

    /**
     * Unscoped from here on: each injection of these bindings gets a new implementation instance.
     */
    @Binds
    abstract fun bindsGeofencingWorkRepository(geofencingWorkRepository: GeofencingWorkRepository.Impl): GeofencingWorkRepository

    @Binds
    abstract fun bindsGeofenceAddController(geofenceAddController: GeofenceAddControllerImpl): GeofenceAddController

    @Binds
    abstract fun bindsGeofenceRegistrationController(geofenceRegistrationController: GeofenceRegistrationControllerImpl): GeofenceRegistrationController

    @Binds
    abstract fun bindsGeofenceRemovalController(geofenceRemovalController: GeofenceRemovalControllerImpl): GeofenceRemovalController

    @Binds
    abstract fun bindsGeofenceMapper(geofenceMapper: GeofenceMapper.Impl): GeofenceMapper

    companion object {
        /**
         * Serves as both the qualifier and the preferences file name; private, so only this module
         * can name the raw preferences.
         */
        private const val GEOFENCING_SHARED_PREFERENCES: String = "geofencing_shared_preferences"

        /**
         * Public qualifier under which other code injects the counting repository.
         */
        const val GEOFENCING_COUNTING_REPOSITORY: String = "geofencing_counting_repository"

        @Provides
        @Singleton
        fun providesAndroidDriver(
            @Named("application_context") context: Context
        ): SqlDriver =
            AndroidSqliteDriver(
                schema = GeofencingDatabase.Schema,
                context = context,
                name = "geofencing.db"
            )

        @Provides
        @Singleton
        fun providesGeofencingDatabase(
            driver: SqlDriver
        ): GeofencingDatabase = GeofencingDatabase(driver)

        @Provides
        @Singleton
        fun providesGeofencingClient(
            @Named("application_context") context: Context
        ): GeofencingClient = LocationServices.getGeofencingClient(context)

        @Provides
        @Named(GEOFENCING_SHARED_PREFERENCES)
        @Singleton
        fun providesSharedPreferences(
            @Named("application_context") context: Context
        ): SharedPreferences = context.getSharedPreferences(GEOFENCING_SHARED_PREFERENCES, Context.MODE_PRIVATE)

        @Provides
        @Named(GEOFENCING_COUNTING_REPOSITORY)
        @Singleton
        fun providesCountingRepository(
            @Named(GEOFENCING_SHARED_PREFERENCES)
            sharedPreferences: SharedPreferences
        ): CountingRepository = SynchronizedPersistentCounter(sharedPreferences)
    }
}
