/*
 * Wires the local-notification feature into Dagger: each @Binds maps a logic or repository
 * interface to its Impl class, and the companion's @Provides methods build the shared state. The
 * application context yields a private SharedPreferences file, which in turn backs a
 * SynchronizedPersistentCounter exposed as a named CountingRepository, both scoped as singletons.
 * An AppInitializable added to the app's initializer set registers the geofence transition
 * receiver on LocalBroadcastManager and then starts source observation.
 */
package com.galrotro.android.localnotifications.dagger

import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.galrotro.android.contract.AppInitializable
import com.galrotro.android.counting.CountingRepository
import com.galrotro.android.counting.SynchronizedPersistentCounter
import com.galrotro.android.geofencing.receiver.GeofenceTransitionLocalBroadcastRelay
import com.galrotro.android.localnotifications.adapter.NotificationWorkRepositoryImpl
import com.galrotro.android.localnotifications.core.adapter.NotificationWorkRepository
import com.galrotro.android.localnotifications.core.logic.CancelUnfinishedNotificationsByTagController
import com.galrotro.android.localnotifications.core.logic.CleanupUnusedGroupArtifacts
import com.galrotro.android.localnotifications.core.logic.FilterAlreadyScheduledNotificationsController
import com.galrotro.android.localnotifications.core.logic.IngestNotificationGroupController
import com.galrotro.android.localnotifications.core.logic.NotificationSchedulingController
import com.galrotro.android.localnotifications.core.logic.NotificationSourcesObservingController
import com.galrotro.android.localnotifications.logic.CancelUnfinishedNotificationsByTagControllerImpl
import com.galrotro.android.localnotifications.logic.CleanupUnusedGroupArtifactsImpl
import com.galrotro.android.localnotifications.logic.FilterAlreadyScheduledNotificationsControllerImpl
import com.galrotro.android.localnotifications.logic.IngestNotificationGroupControllerImpl
import com.galrotro.android.localnotifications.logic.NotificationSchedulingControllerImpl
import com.galrotro.android.localnotifications.logic.NotificationSourcesObservingControllerImpl
import com.galrotro.android.localnotifications.receiver.GeofencedNotificationsTransitionReceiver
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Named
import javax.inject.Singleton

@Module
internal abstract class NotificationsModule {
    @Binds
    abstract fun bindsNotificationSourcesObservingController(notificationSourcesObservingController: NotificationSourcesObservingControllerImpl): NotificationSourcesObservingController

    @Binds
    abstract fun bindsNotificationWorkRepository(notificationWorkRepository: NotificationWorkRepositoryImpl): NotificationWorkRepository

    @Binds
    abstract fun bindsNotificationsSchedulingController(notificationSchedulingController: NotificationSchedulingControllerImpl): NotificationSchedulingController

    @Binds
    abstract fun bindsCancelNotificationsByTagController(
        cancelNotificationsByTagController: CancelUnfinishedNotificationsByTagControllerImpl
    ): CancelUnfinishedNotificationsByTagController

    @Binds
    abstract fun bindsIngestNotificationGroupController(
        ingestNotificationGroupController: IngestNotificationGroupControllerImpl
    ): IngestNotificationGroupController

    /**
     * Binds CleanupUnusedGroupArtifacts despite the controller wording in the method and parameter
     * names; Dagger reads only the types.
     */
    @Binds
    abstract fun bindsNotificationsCleanupController(
        notificationsCleanupController: CleanupUnusedGroupArtifactsImpl
    ): CleanupUnusedGroupArtifacts

    @Binds
    abstract fun bindsFilterAlreadyScheduledNotificationsController(
        filterAlreadyScheduledNotificationController: FilterAlreadyScheduledNotificationsControllerImpl
    ): FilterAlreadyScheduledNotificationsController

    companion object {
        private const val NOTIFICATIONS_SHARED_PREFERENCES = "notifications_shared_preferences"

        /**
         * Singleton scope gives one SharedPreferences per component; the qualifier keeps it apart
         * from other SharedPreferences bindings, and it needs a Context bound as
         * application_context.
         */
        @Singleton
        @Provides
        @Named(NOTIFICATIONS_SHARED_PREFERENCES)
        fun providesSharedPreferences(
            @Named(value = "application_context")
            context: Context
        ): SharedPreferences {
            // MODE_PRIVATE limits the file to this app.
            return context.getSharedPreferences(
                NOTIFICATIONS_SHARED_PREFERENCES,
                Context.MODE_PRIVATE,
            )
        }

        /**
         * Left public, unlike the preferences name, so injection sites can name this qualifier
         * when they request the counter.
         */
        const val NOTIFICATIONS_COUNTING_REPOSITORY = "notifications_counting_repository"

        /**
         * Scoped so every holder of the qualified CountingRepository shares one counter object
         * over the same preferences file.
         */
        @Singleton
        @Provides
        @Named(NOTIFICATIONS_COUNTING_REPOSITORY)
        fun providesCountingRepository(
            @Named(value = NOTIFICATIONS_SHARED_PREFERENCES)
            sharedPreferences: SharedPreferences
        ): CountingRepository {
            // The counter keeps its values in the notifications preferences file received here.
            return SynchronizedPersistentCounter(sharedPreferences)
        }

        /**
         * At start, listens for the geofence transitions the relay hands on and begins scheduling
         * the notifications of every source.
         */
        @Provides
        @IntoSet
        fun providesNotificationsAppInitializable(
            notificationSourcesObservingController: NotificationSourcesObservingController
        ): AppInitializable = AppInitializable.create { application ->
            LocalBroadcastManager.getInstance(application).registerReceiver(
                GeofencedNotificationsTransitionReceiver(),
                IntentFilter(GeofenceTransitionLocalBroadcastRelay.ACTION_GEOFENCE_TRANSITION)
            )
            // Called after the receiver is registered, so it is already listening when observation
            // of the sources starts.
            notificationSourcesObservingController.beginObservingSources()
        }
    }
}
