/*
 * Turns game rotation vector events into a clamped roll/pitch pair measured against a reference
 * orientation. The first event after registration or resetOrientation becomes the reference and
 * emits nothing. Each later event is compared with that reference, then scaled, clamped and
 * filtered for jumps before being pushed through a BehaviorRelay. The same two-element array
 * instance is sent on every emission.
 */
package com.galrotro.android.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.jakewharton.rxrelay.BehaviorRelay
import rx.Observable

class SensorTranslationUpdater(private val context: Context) : TranslationUpdater, SensorEventListener {

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val sensor = sensorManager.getDefaultSensor(SENSOR_TYPE)
    /**
     * Created lazily and reused whenever an event carries more than four values.
     */
    private var truncatedRotationVector: FloatArray? = null
    /**
     * Holds [roll, pitch] and is overwritten in place, so subscribers holding an earlier emission
     * see later values.
     */
    private val rollPitchVectors = FloatArray(2)
    private val tempOrientationVector = FloatArray(3)
    /**
     * Holds the last accepted normalized angle per axis, used as the baseline for jump rejection.
     */
    private val orientationVector = FloatArray(3)
    private val targetMatrix = FloatArray(16)
    private val rotationMatrix = FloatArray(16)
    private var targetSet = false
    private var firstSensorEvent = true
    private var lastAccuracy: Int = 0
    private val _rollPitchUpdates: BehaviorRelay<FloatArray> = BehaviorRelay.create()
    /**
     * A new subscriber gets the latest value at once, and a slow subscriber gets only the newest
     * one.
     */
    override val rollPitchUpdates: Observable<FloatArray> = _rollPitchUpdates.onBackpressureLatest()

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        lastAccuracy = accuracy
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null || event.sensor == null || event.sensor.type != SENSOR_TYPE) {
            return
        }

        val float = toRotationVector(event)

        if (targetSet) {
            SensorManager.getRotationMatrixFromVector(rotationMatrix, float)
            SensorManager.getAngleChange(tempOrientationVector, rotationMatrix, targetMatrix)

            tempOrientationVector.indices.forEach {
                // Dividing by π and multiplying by 2 maps ±π/2 radians to ±1, so 0.3π becomes 0.6,
                // and anything past ±π/2 is clamped to ±1 below.
                tempOrientationVector[it] /= Math.PI.toFloat()
                tempOrientationVector[it] *= TILT_GAIN

                if (tempOrientationVector[it] > 1)
                    tempOrientationVector[it] = 1f
                else if (tempOrientationVector[it] < -1)
                    tempOrientationVector[it] = -1f

                // Accepts the new value only if it moved by less than 0.2; with a previous value
                // of 0.5, a new 0.75 is dropped and 0.5 is kept.
                if (firstSensorEvent || Math.abs(tempOrientationVector[it] - orientationVector[it]) < SENSOR_STEP_RESOLUTION) {
                    orientationVector[it] = tempOrientationVector[it]
                }
            }
            firstSensorEvent = false
            // Index 2 (rotation about Y) becomes roll and negated index 1 (about X) becomes pitch,
            // while azimuth is ignored.
            rollPitchVectors[0] = orientationVector[2]
            rollPitchVectors[1] = -orientationVector[1]

            _rollPitchUpdates.call(rollPitchVectors)
        } else {
            // Captures the reference orientation that later events measure against.
            SensorManager.getRotationMatrixFromVector(targetMatrix, float)
            targetSet = true
        }
    }

    private fun toRotationVector(event: SensorEvent): FloatArray {
        // Copies only the first four components into the reused array; shorter value arrays are
        // cloned instead.
        val float = if (event.values.size > 4) {
            if (truncatedRotationVector == null) {
                truncatedRotationVector = FloatArray(4)
            }
            System.arraycopy(event.values, 0, truncatedRotationVector!!, 0, 4)
            truncatedRotationVector!!
        } else {
            event.values.clone()
        }
        return float
    }

    override fun resetOrientation() {
        targetSet = false
        firstSensorEvent = true
    }

    override fun deviceSupportsParallaxSensors(): Boolean {
        return sensor != null
    }

    override fun registerSensorManager() {
        if (sensor != null) {
            // Requests an 8000 µs period, about 125 events per second, and does nothing when the
            // sensor is missing.
            sensorManager.registerListener(this, sensor, DEFAULT_SAMPLING_PERIOD_MICRO_SECONDS)
        }
    }

    override fun unregisterSensorManager() {
        sensorManager.unregisterListener(this)
    }

    companion object {
        private const val SENSOR_TYPE = Sensor.TYPE_GAME_ROTATION_VECTOR
        private const val DEFAULT_SAMPLING_PERIOD_MICRO_SECONDS = 8000
        private const val TILT_GAIN = 2f
        private const val SENSOR_STEP_RESOLUTION = 0.2f
    }
}
