/*
 * Returns a copy of the view model whose weather data is replaced by the captured weather value.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

private class SetModelWeather(private val weatherData: EventTicketsViewModel.WeatherData) : Function1<EventTicketsViewModel, EventTicketsViewModel> {
    override operator fun invoke(model: EventTicketsViewModel): EventTicketsViewModel {
        return model.copy(
            weatherData = weatherData
        )
    }
}
