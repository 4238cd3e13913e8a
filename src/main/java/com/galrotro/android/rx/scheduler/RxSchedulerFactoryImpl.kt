/*
 * RxJava1 twin of RxSchedulerFactory2Impl: stores the injected rx.Scheduler for each role and
 * returns it from the matching accessor.
 */
package com.galrotro.android.rx.scheduler

import javax.inject.Inject
import javax.inject.Named
import rx.Scheduler

class RxSchedulerFactoryImpl @Inject constructor(
    @Named(RxScheduler.IO) val io: Scheduler,
    @Named(RxScheduler.COMPUTATION) val computation: Scheduler,
    @Named(RxScheduler.MAIN) val main: Scheduler,
    @Named(RxScheduler.API) val api: Scheduler,
    @Named(RxScheduler.CHECKOUT) val checkout: Scheduler,
    @Named(RxScheduler.NOTIFICATION) val notification: Scheduler,
    @Named(RxScheduler.LOGGER) val logger: Scheduler,
    @Named(RxScheduler.STATE_WRITE) val stateWrite: Scheduler,
    @Named(RxScheduler.TRAMPOLINE) val trampoline: Scheduler
) : RxSchedulerFactory {

    override fun io() = io

    override fun computation() = computation

    override fun main() = main

    override fun api() = api

    override fun checkout() = checkout

    override fun notification() = notification

    override fun logger() = logger

    override fun stateWrite() = stateWrite

    override fun trampoline() = trampoline
}
