/*
 * Dagger module that provides WidgetsApi as one singleton WidgetsApiImpl built over the core API.
 */
package com.galrotro.android.dayofevent.widgets.api

import com.galrotro.android.contract.CoreGalroTroApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class WidgetsApiModule {
    @Provides
    @Singleton
    fun provideEventTicketsApi(api: CoreGalroTroApi): WidgetsApi = WidgetsApiImpl(api)
}
