/*
 * Supplies the RxBinder shared by SDK fragment subcomponents, built from the api and main
 * schedulers of RxSchedulerFactory plus a BinderTracker. Both bindings are fragment-scoped, so one
 * component instance reuses a single binder and tracker, and the tracker reports only lost state
 * callbacks through the Logger.
 */
package com.galrotro.android.sdk.ui.dagger.module

import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.ui.dagger.SdkFragmentScope
import dagger.Module
import dagger.Provides

@Module
internal object SdkFragmentModule {

    @SdkFragmentScope
    @Provides
    fun provideRxBinder(
        rxSchedulerFactory: RxSchedulerFactory,
        binderTracker: RxBinder.BinderTracker
    ): RxBinder {
        return RxBinder(rxSchedulerFactory.api(), rxSchedulerFactory.main(), binderTracker)
    }

    @SdkFragmentScope
    @Provides
    fun provideBinderTracker(logger: Logger): RxBinder.BinderTracker =
        object : RxBinder.BinderTracker {
            override fun onStateCallbackLost(id: Int) {
                logger.w(
                    "GalroTroSdk", "Warning: StateCallbackId Lost!!"
                )
            }

            // Bind and unbind events produce no output; only a lost state callback is logged.
            override fun onBind(id: Int) {}

            override fun onUnbind(id: Int) {}
        }
}
