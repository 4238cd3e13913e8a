/*
 * On a boot-completed broadcast, injects its dependencies and asks the work repository to schedule
 * geofence registration; other broadcasts, and a null context, are ignored.
 */
package com.galrotro.android.geofencing.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.galrotro.android.geofencing.dagger.geofencingInjector
import com.galrotro.android.geofencing.repository.GeofencingWorkRepository
import javax.inject.Inject

/**
 * Schedules geofence registration again once the device has finished booting.
 */
class DeviceRebootReceiver : BroadcastReceiver() {

    @Inject
    lateinit var geofenceWorkRepository: GeofencingWorkRepository

    override fun onReceive(context: Context?, intent: Intent?) {
        val nonNullContext = context ?: return

        val isBootCompleteAction = intent?.action == Intent.ACTION_BOOT_COMPLETED
        if (isBootCompleteAction) {
            // Injection must come before the field is read, since reading the lateinit field while
            // unset throws; it happens only for the boot action.
            nonNullContext.geofencingInjector()
                .inject(this)

            geofenceWorkRepository.scheduleGeofenceRegistration()
                .subscribe().dispose()
        }
    }

}
