package com.galrotro.android.mapbox

import android.content.Context
import com.mapbox.android.telemetry.TelemetryEnabler
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.exceptions.MapboxConfigurationException
import kotlin.jvm.JvmStatic

object MapboxInitializer {
  @JvmStatic
  fun init(appContext: Context) {
    // getAccessToken throws MapboxConfigurationException before Mapbox is initialized; null then
    // marks that initialization is still needed.
    val mapboxToken = try {
      Mapbox.getAccessToken()
    } catch (e: MapboxConfigurationException) {
      // This case just takes care of initializing Mapbox when it's not yet initialized at the point this is called.
      // If the variable `mapboxToken` get assigned then it gets ignored
      null
    }

    // Written on every call, even when Mapbox was already initialized, so the crash reporter stays
    // off.
    appContext.getSharedPreferences("MapboxCrashReporterPrefs", Context.MODE_PRIVATE)
      .edit()
      .putBoolean("mapbox.crash.enable", false)
      .apply()

    // Skipped when a token exists, so an earlier getInstance is never repeated; telemetry is only
    // disabled here.
    if (mapboxToken == null) {
      Mapbox.getInstance(appContext.applicationContext, appContext.getString(R.string.sg_mapbox_access_token))
      TelemetryEnabler.updateTelemetryState(TelemetryEnabler.State.DISABLED)
    }
  }
}
