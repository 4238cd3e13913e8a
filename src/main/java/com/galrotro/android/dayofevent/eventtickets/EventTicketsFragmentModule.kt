/*
 * Supplies Dagger bindings for the event tickets screen: a transfer/sell controller built from
 * injected dependencies, and a Scheduler tagged @EpoxyTransformer. Both are cached per
 * @MvpHostScope component instance.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellControllerImpl
import com.galrotro.android.dayofevent.eventtickets.transfersell.TransferCancelAnalytics
import com.galrotro.android.mvp.MvpHostScope
import com.galrotro.android.rx.scheduler.RxSchedulerFactory

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executors

@Module
class EventTicketsFragmentModule {

    /**
     * Hands each injected dependency to the controller by named argument; the AuthLogoutController
     * parameter fills authLogoutController.
     */
    @MvpHostScope
    @Provides
    fun provideEventTicketsTransferSellController(
        coreGalroTroApi: CoreGalroTroApi,
        rxSchedulerFactory: RxSchedulerFactory,
        logger: Logger,
        authLoginController: AuthLogoutController,
        transferCancelAnalytics: TransferCancelAnalytics,
    ): EventTicketsTransferSellControllerImpl {
        return EventTicketsTransferSellControllerImpl(
            coreGalroTroApi = coreGalroTroApi,
            rxSchedulerFactory = rxSchedulerFactory,
            logger = logger,
            authLogoutController = authLoginController,
            analytics = transferCancelAnalytics
        )
    }

    @EpoxyTransformer
    @MvpHostScope
    @Provides
    fun provideEpoxyTransformerScheduler(): Scheduler {
        // Returns the companion's shared scheduler, so every component instance reuses one thread
        // instead of creating a new one per scope.
        return epoxyTransformerScheduler
    }

    private companion object {
        /**
         * Built on first access and then kept for the process; its single thread runs queued tasks
         * one at a time in submission order.
         */
        private val epoxyTransformerScheduler: Scheduler by lazy {
            Schedulers.from(
                Executors.newSingleThreadScheduledExecutor {
                    Thread(it, "EventTicketsEpoxyTransformerScheduler")
                }
            )
        }
    }
}
