/*
 * Dagger module that supplies the map widget's controller and its route interactor, both scoped to
 * the MVP host so that one instance of each is shared while the scope lives. It includes the
 * Google directions module, which provides the GoogleMapsDirectionsApi the interactor needs.
 */
package com.galrotro.android.dayofevent.widgets.directions

import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsApi
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient
import com.galrotro.android.mvp.MvpHostScope
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

import dagger.Module
import dagger.Provides

@Module(includes = [GoogleMapsDirectionsModule::class])
internal class MapWidgetModule {

    @Provides
    @MvpHostScope
    fun provideMapWidgetController(
        interactor: MapWidgetInteractor,
        locationClient: MapWidgetLocationClient,
        networkStatusService: NetworkStatusService,
        rxSchedulerFactory2: RxSchedulerFactory2
    ): MapWidgetController {
        return MapWidgetController(
            interactor,
            locationClient,
            networkStatusService,
            rxSchedulerFactory2
        )
    }

    @Provides
    @MvpHostScope
    fun provideMapWidgetInteractor(
        googleMapsDirectionsApi: GoogleMapsDirectionsApi
    ): MapWidgetInteractor {
        // The interactor interface is bound to this implementation, built with the injected Google
        // API.
        return MapWidgetInteractorImpl(googleMapsDirectionsApi)
    }
}
