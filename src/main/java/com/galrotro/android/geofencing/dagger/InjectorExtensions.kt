/*
 * Casts the application's main component to GeofencingInjector; throws ClassCastException if it
 * isn't one.
 */
package com.galrotro.android.geofencing.dagger

import android.content.Context
import com.galrotro.android.dagger.GalroTroDaggerUtils

fun Context.geofencingInjector(): GeofencingInjector =
    GalroTroDaggerUtils.getMainComponent(this) as GeofencingInjector
