/*
 * Refreshes the signed-in user's data in the background. The worker fills its @Inject fields
 * through Injector, then asks CoreGalroTroApi for the extended current user with the stored access
 * token. It hands that user to AuthController.setUpdatedUser. forResumeSync builds the unique,
 * network-constrained request that schedules this work.
 */
package com.galrotro.android.sdk.auth.sync

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.work.LifecycleBoundWorker
import com.galrotro.android.work.LifecycleBoundWorkerUtils
import com.galrotro.android.work.UniqueOneTime
import javax.inject.Inject

class AuthUserSyncWorker(
    context: Context,
    workParams: WorkerParameters
) : LifecycleBoundWorker<AuthUserSyncWorker.Injector>(context, workParams, Injector.COMPONENT_NAME) {

    interface Injector {
        fun inject(worker: AuthUserSyncWorker)

        companion object {
            // Passed to the superclass constructor as the lookup key. canonicalName is non-null
            // for a named nested interface, so the !! does not throw here.
            @JvmField
            val COMPONENT_NAME: String = Injector::class.java.canonicalName!!
        }
    }

    @Inject
    lateinit var authController: AuthController

    @Inject
    lateinit var coreGalroTroApi: CoreGalroTroApi

    override fun injectSelf(injector: Injector): Unit = injector.inject(this)

    override fun run(): Result {
        // A logged-out user counts as success, so nothing is retried or reported as failed when
        // there is no one to sync.
        if (!authController.isLoggedIn()) {
            return Result.success()
        }

        return try {
            // blockingFirst blocks the worker thread until the first user arrives. If the stream
            // ends without emitting, it throws NoSuchElementException, and the catch below turns
            // that into failure like every other error, including a null token.
            coreGalroTroApi.meExtended(authController.accessToken ?: throw IllegalArgumentException("user is logged in but access token is null? bail"))
                .toObservable()
                .takeUntilStopped()
                .blockingFirst()
                .let { authController.setUpdatedUser(it) }

            Result.success()
        } catch (e: Throwable) {
            Result.failure()
        }
    }

    companion object {

        /**
         * Key for the unique work. With REPLACE, enqueuing again under this name cancels any
         * pending or running sync and starts the new request.
         */
        private val UNIQUE_NAME = LifecycleBoundWorkerUtils.createUniqueName(AuthUserSyncWorker::class.java)

        /**
         * Sync the latest user data into [authController]
         */
        @JvmStatic
        fun forResumeSync(): UniqueOneTime =
            UniqueOneTime(
                uniqueName = UNIQUE_NAME,
                policy = ExistingWorkPolicy.REPLACE,
                request = OneTimeWorkRequestBuilder<AuthUserSyncWorker>()
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .build()
            )
    }
}
