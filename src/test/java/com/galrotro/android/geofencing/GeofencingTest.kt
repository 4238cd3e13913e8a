/*
 * Runs one geofence through add, re-registration and removal, against a SQLDelight database on
 * Robolectric's SQLite and a platform repository that only records calls. Every scheduler is
 * trampoline, so each Completable runs on the test thread and blockingAwait returns once its work
 * is done. The three controllers share the database and the platform lists, so each step sees what
 * the one before left.
 */
package com.galrotro.android.geofencing

import android.app.Application
import android.content.Context
import com.galrotro.android.geofencing.data.Geofence
import com.galrotro.android.geofencing.data.GeofenceRequest
import com.galrotro.android.geofencing.database.GeofencingDatabase
import com.galrotro.android.geofencing.logic.impl.GeofenceAddControllerImpl
import com.galrotro.android.geofencing.logic.impl.GeofenceRegistrationControllerImpl
import com.galrotro.android.geofencing.logic.impl.GeofenceRemovalControllerImpl
import com.galrotro.android.geofencing.mapper.GeofenceMapper
import com.galrotro.android.geofencing.repository.GeofencingPlatformRepository
import com.galrotro.android.geofencing.repository.sqldelight.SqlDelightGeofencingDataRepository
import com.galrotro.android.geofencing.repository.sqldelight.mapper.GeofenceModelMapper
import com.galrotro.android.geofencing.repository.sqldelight.mapper.SelectGeofencesByTagModelMapper
import com.galrotro.android.geofencing.repository.sqldelight.mapper.TagModelMapper
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.squareup.sqldelight.android.AndroidSqliteDriver
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeofencingTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Trampoline runs work on the calling thread, so assertions right after blockingAwait or
     * blockingGet see finished results.
     */
    private val schedulers = object : RxSchedulerFactory2 {
        override fun io() = Schedulers.trampoline()
        override fun computation() = Schedulers.trampoline()
        override fun main() = Schedulers.trampoline()
        override fun api() = Schedulers.trampoline()
        override fun checkout() = Schedulers.trampoline()
        override fun notification() = Schedulers.trampoline()
        override fun logger() = Schedulers.trampoline()
        override fun stateWrite() = Schedulers.trampoline()
        override fun trampoline() = Schedulers.trampoline()
    }

    /** Records what would go to Play services. */
    private val platform = object : GeofencingPlatformRepository {
        // Both lists keep call order and duplicates, which lets the test count re-registrations.
        val upserted = mutableListOf<Geofence>()
        val removed = mutableListOf<String>()
        // fromAction defers the add until the Completable is subscribed, so a Completable that is
        // built but never subscribed records nothing.
        override fun upsert(geofence: Geofence) = Completable.fromAction { upserted.add(geofence) }
        override fun remove(geofenceId: String) = Completable.fromAction { removed.add(geofenceId) }
    }

    /**
     * A null database name gives AndroidSqliteDriver an in-memory database, so each test instance
     * starts empty.
     */
    private val data = SqlDelightGeofencingDataRepository(
        schedulers,
        SelectGeofencesByTagModelMapper(),
        GeofenceModelMapper(),
        TagModelMapper(),
        GeofencingDatabase(AndroidSqliteDriver(GeofencingDatabase.Schema, context, null))
    )

    @Test
    fun addedGeofenceIsStoredByTagRegisteredAgainAndRemovedByTag() {
        // Two tags, so the stored geofence can be found by one tag and removed by the other.
        val request = GeofenceRequest(
            radius = 150.0, latitude = 40.75, longitude = -73.99,
            tags = setOf("notification-1", "event_ticket_42"),
            deliverBy = Date(4_102_444_800_000), deliveryPayload = "{\"id\":\"notification-1\"}",
            responsivenessDelay = 60_000
        )

        GeofenceAddControllerImpl(data, platform, GeofenceMapper.Impl(), schedulers)
            .addGeofence(request).blockingAwait()

        // single() fails unless exactly one geofence carries this tag.
        val stored = data.findGeofencesByTag("event_ticket_42").blockingGet().single()
        // The geofence read back from the database equals the one sent to the platform.
        assertEquals(platform.upserted.single(), stored)
        // deliverBy is stored as expiresAt in the same milliseconds, and the payload becomes
        // jsonDocument. No loitering delay is stored, even though the request gives a 60,000
        // responsiveness delay.
        assertEquals(4_102_444_800_000, stored.expiresAt)
        assertEquals(null, stored.loiteringDelayMillis)
        assertEquals("{\"id\":\"notification-1\"}", stored.jsonDocument)

        GeofenceRegistrationControllerImpl(platform, data, schedulers).registerGeofences().blockingAwait()
        // Registration sends the stored geofence to the platform again, so it now appears twice.
        assertEquals(listOf(stored, stored), platform.upserted)

        // Removing by the other tag deletes the row under both tags and removes its id from the
        // platform once.
        GeofenceRemovalControllerImpl(platform, data, schedulers).removeGeofencesByTag("notification-1").blockingAwait()
        assertEquals(listOf(stored.id), platform.removed)
        assertEquals(emptyList<Geofence>(), data.findGeofences().blockingGet())
        assertEquals(emptyList<Geofence>(), data.findGeofencesByTag("event_ticket_42").blockingGet())
    }
}
