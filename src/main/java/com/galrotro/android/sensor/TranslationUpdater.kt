/*
 * Contract for a source of roll/pitch updates, with a support check, listener registration and
 * reference reset.
 */
package com.galrotro.android.sensor

import rx.Observable

interface TranslationUpdater {

    val rollPitchUpdates: Observable<FloatArray>

    fun resetOrientation()

    fun deviceSupportsParallaxSensors(): Boolean

    fun registerSensorManager()

    fun unregisterSensorManager()

}
