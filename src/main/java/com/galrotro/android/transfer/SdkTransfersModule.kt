/*
 * Dagger module that builds one singleton transfers controller and also adds that same instance to
 * the set of AppInitializable bindings, so whatever consumes that set reaches the controller. The
 * controller is built from the long-timeout API client, auth, network status, schedulers, the
 * day-of-event update notifier and the logger.
 */
package com.galrotro.android.transfer

import com.galrotro.android.contract.AppInitializable
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.network.LongTimeout
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Singleton

@Module
internal class SdkTransfersModule {

    @Provides
    @Singleton
    @JvmName("provideTransfersController\$sdk_transfers_release")
    internal fun provideTransfersController(
        @LongTimeout api: CoreGalroTroApi,
        controller: AuthController,
        status: NetworkStatusService,
        sched: RxSchedulerFactory,
        ticketUpdateNotifier: DayOfEventUpdateNotifier,
        logger: Logger
    ): SdkTransfersController {
        // The notifier is passed third, ahead of status and sched, unlike the parameter order of
        // this method.
        return SdkTransfersControllerImpl(
            api, controller, ticketUpdateNotifier, status, sched, logger
        )
    }

    @Provides
    @IntoSet
    fun provideTransfersControllerAppInitializable(transfersController: SdkTransfersController): AppInitializable {
        // This is the singleton from the provider above rather than a new object, so
        // initialization and other callers share one instance.
        return transfersController
    }
}
