package com.galrotro.android.geofencing.dagger

import com.galrotro.android.geofencing.receiver.DeviceRebootReceiver
import com.galrotro.android.geofencing.worker.GeofenceRegistrationWorker

/**
 * Field injection for the receiver and worker that the platform creates.
 */
interface GeofencingInjector {

    /**
     * The platform creates these objects itself, so their dependencies arrive only through these
     * calls.
     */
    fun inject(deviceRebootReceiver: DeviceRebootReceiver)

    fun inject(geofenceRegistrationWorker: GeofenceRegistrationWorker)
}
