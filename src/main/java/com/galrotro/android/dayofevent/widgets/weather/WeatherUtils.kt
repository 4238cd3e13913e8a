/*
 * Maps each weather icon value from the widgets response to a drawable resource id, in a small
 * size and a large size. The two extension properties list the same icon values in the same order,
 * pairing each small drawable with a large drawable that has the same name suffix.
 */
package com.galrotro.android.dayofevent.widgets.weather

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget.Weather.Data

/**
 * Gives the small drawable id. The when has no else branch, so it must cover every icon value, and
 * a new value will not compile until it gets a branch here.
 */
val Data.WeatherIcon.smallIcon: Int
    get() = when (this) {
        Data.WeatherIcon.CLEAR_DAY -> R.drawable.sg_ic_weather_small_clear_day
        Data.WeatherIcon.CLEAR_NIGHT -> R.drawable.sg_ic_weather_small_clear_night
        Data.WeatherIcon.RAIN -> R.drawable.sg_ic_weather_small_rain
        Data.WeatherIcon.SNOW -> R.drawable.sg_ic_weather_small_snow
        Data.WeatherIcon.SLEET -> R.drawable.sg_ic_weather_small_sleet
        Data.WeatherIcon.WIND -> R.drawable.sg_ic_weather_small_wind
        Data.WeatherIcon.FOG -> R.drawable.sg_ic_weather_small_fog
        Data.WeatherIcon.CLOUDY -> R.drawable.sg_ic_weather_small_cloudy
        Data.WeatherIcon.PARTLY_CLOUDY_DAY -> R.drawable.sg_ic_weather_small_partly_cloudy_day
        Data.WeatherIcon.PARTLY_CLOUDY_NIGHT -> R.drawable.sg_ic_weather_small_partly_cloudy_night
        Data.WeatherIcon.THUNDERSTORM -> R.drawable.sg_ic_weather_small_thunderstorm
    }

/**
 * Gives the large drawable id. It needs the same exhaustive branches as smallIcon, so a new icon
 * value needs a branch in both properties.
 */
val Data.WeatherIcon.largeIcon: Int
    get() = when (this) {
        Data.WeatherIcon.CLEAR_DAY -> R.drawable.sg_ic_weather_large_clear_day
        Data.WeatherIcon.CLEAR_NIGHT -> R.drawable.sg_ic_weather_large_clear_night
        Data.WeatherIcon.RAIN -> R.drawable.sg_ic_weather_large_rain
        Data.WeatherIcon.SNOW -> R.drawable.sg_ic_weather_large_snow
        Data.WeatherIcon.SLEET -> R.drawable.sg_ic_weather_large_sleet
        Data.WeatherIcon.WIND -> R.drawable.sg_ic_weather_large_wind
        Data.WeatherIcon.FOG -> R.drawable.sg_ic_weather_large_fog
        Data.WeatherIcon.CLOUDY -> R.drawable.sg_ic_weather_large_cloudy
        Data.WeatherIcon.PARTLY_CLOUDY_DAY -> R.drawable.sg_ic_weather_large_partly_cloudy_day
        Data.WeatherIcon.PARTLY_CLOUDY_NIGHT -> R.drawable.sg_ic_weather_large_partly_cloudy_night
        Data.WeatherIcon.THUNDERSTORM -> R.drawable.sg_ic_weather_large_thunderstorm
    }
