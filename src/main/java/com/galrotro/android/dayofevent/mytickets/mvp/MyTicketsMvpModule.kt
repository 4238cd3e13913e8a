/*
 * Dagger module that builds the My Tickets presenter. providePresenter receives the repository,
 * the buzzfeed, ingestion, prompt and transfer-accept controllers, plus navigation, network, auth,
 * update-notifier, transition and scheduler services, and passes them unchanged to
 * MyTicketsPresenterImpl. The presenter is bound under MvpHostScope, so all injections inside one
 * host scope share one instance along with any state it holds.
 */
package com.galrotro.android.dayofevent.mytickets.mvp

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.mytickets.MyTicketsTransferAcceptController
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsController
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptController
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.mvp.MvpHostScope
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.transitions.GalroTroTransitions
import dagger.Module
import dagger.Provides

@Module
class MyTicketsMvpModule {

    @MvpHostScope
    @Provides
    fun providePresenter(
        myTicketsRepository: MyTicketsRepository,
        buzzfeedController: MyTicketsBuzzfeedController,
        dayOfEventNavigator: DayOfEventNavigator,
        networkStatusService: NetworkStatusService,
        ingestionsController: MyTicketsIngestionsController,
        promptController: MyTicketsPromptController,
        transferAcceptController: MyTicketsTransferAcceptController,
        authController: AuthController,
        dayOfEventUpdateNotifier: DayOfEventUpdateNotifier,
        transitions: GalroTroTransitions,
        rxSchedulerFactory: RxSchedulerFactory
    ): MyTicketsPresenter {
        // The arguments are named so a change in the constructor's parameter order cannot silently
        // swap values; dayOfEventNavigator is passed as navigator.
        return MyTicketsPresenterImpl(
            myTicketsRepository = myTicketsRepository,
            buzzfeedController = buzzfeedController,
            navigator = dayOfEventNavigator,
            networkStatusService = networkStatusService,
            ingestionsController = ingestionsController,
            promptController = promptController,
            transferAcceptController = transferAcceptController,
            authController = authController,
            dayOfEventUpdateNotifier = dayOfEventUpdateNotifier,
            transitions = transitions,
            rxSchedulerFactory = rxSchedulerFactory
        )
    }
}
