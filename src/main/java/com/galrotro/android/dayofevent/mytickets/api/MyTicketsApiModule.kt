/*
 * Binds MyTicketsBuzzfeedApi to MyTicketsApiImpl and builds MyTicketsBuzzfeedController on top of
 * it. Both are Singleton-scoped, so the component keeps one feed controller and one auth
 * subscription.
 */
package com.galrotro.android.dayofevent.mytickets.api

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class MyTicketsApiModule {

  @Singleton
  @Provides
  fun provideMyTicketsApi(
    coreGalroTroApi: CoreGalroTroApi
  ): MyTicketsBuzzfeedApi = MyTicketsApiImpl(coreGalroTroApi)

  @Singleton
  @Provides
  fun provideMyTicketsBuzzfeedController(
      myTicketsBuzzfeedApi: MyTicketsBuzzfeedApi,
      authController: AuthController
  ) = MyTicketsBuzzfeedController(
      myTicketsBuzzfeedApi,
      authController
  )
}
