/*
 * Marks whether a weather attribution should be shown.
 */
package com.galrotro.android.dayofevent.widgets.weather

interface WeatherAttribution {
    val shouldShow: Boolean
}
