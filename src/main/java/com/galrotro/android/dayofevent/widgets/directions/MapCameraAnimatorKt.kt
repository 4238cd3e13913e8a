/*
 * Fits the camera to bounds inside padding and animates there over animationTime milliseconds.
 * Throws if the map yields no camera position.
 */
@file:JvmName("MapCameraAnimatorKt")

package com.galrotro.android.dayofevent.widgets.directions

import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap

internal fun MapboxMap.animateCameraBox(bounds: LatLngBounds, animationTime: Int, padding: IntArray) {
    val boxedCameraPosition = getCameraForLatLngBounds(bounds, padding)!!
    animateCamera(CameraUpdateFactory.newCameraPosition(boxedCameraPosition), animationTime)
}
