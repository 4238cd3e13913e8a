/*
 * Dagger module that provides singleton implementations of the event-tickets, PDF and passes APIs.
 * Because the scope is singleton, every injector shares one EventTicketsApiImpl and therefore one
 * relay. A response fetched by one consumer thus reaches every onNextResponse subscriber.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.dayofevent.eventtickets.api.pdf.PdfApi
import com.galrotro.android.dayofevent.eventtickets.api.pdf.PdfApiImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class EventTicketsApiModule {

    @Provides
    @Singleton
    fun provideEventTicketsApi(api: CoreGalroTroApi): EventTicketsApi = EventTicketsApiImpl(
        api = api
    )

    @Provides
    @Singleton
    fun providePdfApi(api: CoreGalroTroApi): PdfApi = PdfApiImpl(
        api = api
    )

    /**
     * Each API shares the one injected CoreGalroTroApi as its network client.
     */
    @Provides
    @Singleton
    fun provideGooglePayPassesApi(api: CoreGalroTroApi): GooglePayPassesApi = GooglePayPassesApiImpl(
        coreGalroTroApi = api
    )
}
