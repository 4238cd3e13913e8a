/*
 * Dagger module that publishes both scheduler factories and, for each role in RxScheduler, one rx1
 * and one RxJava2 Scheduler. The @Binds methods expose the Impl classes under their interfaces.
 * The Impl constructors pull in the @Named schedulers, and the companion providers build each of
 * those schedulers once from SgSchedulers and SgSchedulers2.
 */
package com.galrotro.android.rx.scheduler

import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import rx.Scheduler

@Module
abstract class RxSchedulerFactoryModule {

    /**
     * Scoped so the whole component shares one RxSchedulerFactoryImpl.
     */
    @Binds
    @Singleton
    abstract fun provideRxSchedulerFactory(rx1Schedulers: RxSchedulerFactoryImpl): RxSchedulerFactory

    @Binds
    @Singleton
    abstract fun provideRxSchedulerFactory2(rx2Schedulers: RxSchedulerFactory2Impl): RxSchedulerFactory2

    companion object {
        /**
         * The qualifier is a plain string, so a mismatch with RxScheduler would leave an Impl
         * constructor parameter without a binding and fail at compile time.
         */
        @Provides
        @Named(RxScheduler.IO)
        @Singleton
        fun provideIoScheduler(): Scheduler = SgSchedulers.io()

        @Provides
        @Named(RxScheduler.COMPUTATION)
        @Singleton
        fun provideComputationsScheduler(): Scheduler = SgSchedulers.computation()

        @Provides
        @Named(RxScheduler.MAIN)
        @Singleton
        fun provideMainScheduler(): Scheduler = SgSchedulers.main()

        @Provides
        @Named(RxScheduler.API)
        @Singleton
        fun provideApiScheduler(): Scheduler = SgSchedulers.api()

        @Provides
        @Named(RxScheduler.CHECKOUT)
        @Singleton
        fun provideCheckoutScheduler(): Scheduler = SgSchedulers.checkout()

        @Provides
        @Named(RxScheduler.NOTIFICATION)
        @Singleton
        fun provideNotificationScheduler(): Scheduler = SgSchedulers.notification()

        @Provides
        @Named(RxScheduler.LOGGER)
        @Singleton
        fun provideLoggerScheduler(): Scheduler = SgSchedulers.logger()

        @Provides
        @Named(RxScheduler.STATE_WRITE)
        @Singleton
        fun provideStateWriteScheduler(): Scheduler = SgSchedulers.stateWrite()

        @Provides
        @Named(RxScheduler.TRAMPOLINE)
        @Singleton
        fun provideTrampolineScheduler(): Scheduler = SgSchedulers.trampoline()

        /**
         * Uses the same qualifier as the rx1 IO provider; Dagger keys bindings on type plus
         * qualifier, so io.reactivex.Scheduler and rx.Scheduler do not clash.
         */
        @Provides
        @Named(RxScheduler.IO)
        @Singleton
        fun provideIoScheduler2(): io.reactivex.Scheduler = SgSchedulers2.io()

        @Provides
        @Named(RxScheduler.COMPUTATION)
        @Singleton
        fun provideComputationsScheduler2(): io.reactivex.Scheduler = SgSchedulers2.computation()

        @Provides
        @Named(RxScheduler.MAIN)
        @Singleton
        fun provideMainScheduler2(): io.reactivex.Scheduler = SgSchedulers2.main()

        @Provides
        @Named(RxScheduler.API)
        @Singleton
        fun provideApiScheduler2(): io.reactivex.Scheduler = SgSchedulers2.api()

        @Provides
        @Named(RxScheduler.CHECKOUT)
        @Singleton
        fun provideCheckoutScheduler2(): io.reactivex.Scheduler = SgSchedulers2.checkout()

        @Provides
        @Named(RxScheduler.NOTIFICATION)
        @Singleton
        fun provideNotificationScheduler2(): io.reactivex.Scheduler = SgSchedulers2.notification()

        @Provides
        @Named(RxScheduler.LOGGER)
        @Singleton
        fun provideLoggerScheduler2(): io.reactivex.Scheduler = SgSchedulers2.logger()

        @Provides
        @Named(RxScheduler.STATE_WRITE)
        @Singleton
        fun provideStateWriteScheduler2(): io.reactivex.Scheduler = SgSchedulers2.stateWrite()

        @Provides
        @Named(RxScheduler.TRAMPOLINE)
        @Singleton
        fun provideTrampolineScheduler2(): io.reactivex.Scheduler = SgSchedulers2.trampoline()
    }
}
