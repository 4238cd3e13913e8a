/*
 * Stores geofences and their tags in a SQLDelight database and maps rows to and from the domain
 * Geofence and Tag through the injected mappers. Writes run inside createSafeCompletable, which
 * defers the query until subscription, runs it on the io scheduler and turns a thrown exception
 * into an error. Reads use toSingle, which takes one snapshot of a query and does not keep
 * watching it.
 */
package com.galrotro.android.geofencing.repository.sqldelight

import com.galrotro.android.geofencing.data.Geofence
import com.galrotro.android.geofencing.data.Tag
import com.galrotro.android.geofencing.database.GeofencingDatabase
import com.galrotro.android.geofencing.repository.GeofencingDataRepository
import com.galrotro.android.geofencing.repository.sqldelight.mapper.GeofenceModelMapper
import com.galrotro.android.geofencing.repository.sqldelight.mapper.SelectGeofencesByTagModelMapper
import com.galrotro.android.geofencing.repository.sqldelight.mapper.TagModelMapper
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.runtime.rx.asObservable

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single

import javax.inject.Inject

internal class SqlDelightGeofencingDataRepository @Inject constructor(
    private val rxSchedulerFactory: RxSchedulerFactory2,
    private val selectGeofencesByTagModelMapper: SelectGeofencesByTagModelMapper,
    private val geofenceModelMapper: GeofenceModelMapper,
    private val tagModelMapper: TagModelMapper,
    database: GeofencingDatabase
) : GeofencingDataRepository {

    private val geofenceQueries = database.geofenceQueries
    private val tagQueries = database.tagQueries

    override fun deleteGeofenceAndTagsByGeofenceId(
        geofenceId: String
    ): Completable {
        // The geofence row is deleted before its tags. If that first delete throws, the tags stay
        // in place and the Completable fails.
        return createSafeCompletable {
            geofenceQueries.deleteGeofence(
                id = geofenceId
            )

            tagQueries.deleteTagsByGeofenceId(
                id = geofenceId
            )
        }
    }

    override fun findGeofences(): Single<List<Geofence>> {
        return geofenceQueries
            .selectAllGeofences()
            .toSingle { geofenceModelMapper.mapToInternalModel(it) }
    }

    /**
     * Rows from this join query come in a different shape, so they need their own mapper.
     */
    override fun findGeofencesByTag(tag: String): Single<List<Geofence>> {
        return geofenceQueries
            .selectGeofencesByTag(tag)
            .toSingle { selectGeofencesByTagModelMapper.mapToInternalModel(it) }
    }

    override fun insertGeofence(
        geofence: Geofence
    ): Completable {
        return createSafeCompletable {
            geofenceQueries.insertGeofence(
                geofence = geofenceModelMapper.mapToSqlDelightModel(geofence)
            )
        }
    }

    override fun insertTag(
        tag: Tag
    ): Completable {
        return createSafeCompletable {
            tagQueries.insertTag(
                tag = tagModelMapper.mapToSqlDelightModel(tag)
            )
        }
    }

    /**
     * Nothing runs at creation; tryBlock executes on an io thread once someone subscribes.
     */
    private fun createSafeCompletable(
        tryBlock: () -> Unit
    ): Completable {
        return Completable.create { emitter ->
            try {
                tryBlock()
                emitter.tryOnComplete()
            } catch (throwable: Throwable) {
                // tryOnError drops the error when the subscriber has already disposed, so it does
                // not reach the global RxJava error handler.
                emitter.tryOnError(throwable)
            }
        }.subscribeOn(rxSchedulerFactory.io())
    }

    /**
     * This is the completion counterpart to tryOnError: a disposed emitter is left untouched.
     */
    private fun CompletableEmitter.tryOnComplete() {
        if (!isDisposed) {
            onComplete()
        }
    }

    /**
     * asObservable emits the Query as soon as it is subscribed and again after each table change.
     * firstOrError keeps only the first emission, so each call is a single read. An empty table
     * gives an empty list, not an error.
     */
    private fun <T : Any, R> Query<T>.toSingle(
        mapRow: (T) -> R
    ): Single<List<R>> {
        return this
            .asObservable(rxSchedulerFactory.io())
            .firstOrError()
            .map { query ->
                query.executeAsList()
                    .map(mapRow)
            }
    }
}
