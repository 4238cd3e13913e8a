package com.galrotro.android.dayofevent.widgets.directions

import android.app.Application
import android.widget.TextView
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetDestinationTimesView
import com.galrotro.android.rx.SingleSchedulerRxSchedulerFactory2
import com.mapbox.geojson.Point
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.directions.GoogleDirectionsStandIn

/** J11: the directions widget's transit time comes from the directions service and is shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransitDirectionsTest {
    @Test
    fun transitButtonShowsTheComputedTime() {
        System.setProperty(GoogleMapsDirectionsModule.DIRECTIONS_BASE_URL_PROPERTY, GoogleDirectionsStandIn.start(0))
        val app = RuntimeEnvironment.getApplication()
        val module = GoogleMapsDirectionsModule()
        val retrofit = module.provideDirectionsRetrofit(module.provideDirectionsOkHttpClient(app), SingleSchedulerRxSchedulerFactory2(Schedulers.trampoline()))
        val api = module.provideGoogleMapsDirectionsApi(module.provideDirectionsService(retrofit))

        // about 11.1 km apart: 20 km/h plus 5 minutes of waiting in the stand-in
        val route = MapWidgetInteractorImpl(api).getRoute(
            MapWidgetInteractor.Source.GOOGLE, app, TransitType.PUBLIC_TRANS, Point.fromLngLat(0.0, 0.0), Point.fromLngLat(0.1, 0.0),
        ).blockingGet()
        val times = TransitTimes() + TransitTimes.Data.Content(TransitType.PUBLIC_TRANS, route.durationSeconds!!)

        val view = MapWidgetDestinationTimesView(app)
        view.onChanged(TransitType.PUBLIC_TRANS, times)

        assertEquals("38m", view.findViewById<TextView>(R.id.text_transit).text.toString())
    }
}
