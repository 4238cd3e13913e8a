/*
 * Dagger module that builds the three controllers the my-tickets buzzfeed fragment uses: prompts,
 * ingestions and incoming-transfer accept or decline. Each provider only passes its
 * Dagger-supplied dependencies on to a constructor. Because of @MvpHostScope, the component keeps
 * one instance per scope, so everything injected within the same host shares the same controller.
 */
package com.galrotro.android.dayofevent.mytickets

import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.compat.DayOfEventCompatPromptClient
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsController
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptController
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptControllerAnalytics
import com.galrotro.android.mvp.MvpHostScope
import com.galrotro.android.rx.scheduler.RxSchedulerFactory

import dagger.Module
import dagger.Provides

@Module
class MyTicketsBuzzfeedFragmentModule {

  /**
   * The return types are inferred from the constructor calls, so the type each provider binds is
   * exactly the controller class it builds.
   */
  @Provides
  @MvpHostScope
  fun providePromptsController(
      analytics: MyTicketsPromptControllerAnalytics,
      promptClient: DayOfEventCompatPromptClient
  ) = MyTicketsPromptController(analytics, promptClient)

  @Provides
  @MvpHostScope
  fun provideIngestionsController(
      coreGalroTroApi: CoreGalroTroApi,
      crashReporter: CrashReporter
  ) = MyTicketsIngestionsController(coreGalroTroApi, crashReporter)

  /**
   * The transfer controller is the only one here that needs the scheduler factory, logger and
   * logout controller, in addition to its TransferAcceptDeclineAnalytics.
   */
  @Provides
  @MvpHostScope
  fun provideMyTicketsTransferAcceptController(
      coreGalroTroApi: CoreGalroTroApi,
      rxSchedulerFactory: RxSchedulerFactory,
      logger: Logger,
      acceptDeclineAnalytics: TransferAcceptDeclineAnalytics,
      authLogoutController: AuthLogoutController
  ) = MyTicketsTransferAcceptController(coreGalroTroApi, rxSchedulerFactory, logger, acceptDeclineAnalytics, authLogoutController)
}
