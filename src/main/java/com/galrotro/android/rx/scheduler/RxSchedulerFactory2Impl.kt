/*
 * Holds the nine RxJava2 schedulers that Dagger injects by @Named role and returns each one
 * unchanged from the matching RxSchedulerFactory2 accessor.
 */
package com.galrotro.android.rx.scheduler

import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named

/**
 * Each parameter is matched by the pair of type io.reactivex.Scheduler and its qualifier, so the
 * rx1 bindings under the same names are not picked up here.
 */
class RxSchedulerFactory2Impl @Inject constructor(
    @Named(RxScheduler.IO) val io: Scheduler,
    @Named(RxScheduler.COMPUTATION) val computation: Scheduler,
    @Named(RxScheduler.MAIN) val main: Scheduler,
    @Named(RxScheduler.API) val api: Scheduler,
    @Named(RxScheduler.CHECKOUT) val checkout: Scheduler,
    @Named(RxScheduler.NOTIFICATION) val notification: Scheduler,
    @Named(RxScheduler.LOGGER) val logger: Scheduler,
    @Named(RxScheduler.STATE_WRITE) val stateWrite: Scheduler,
    @Named(RxScheduler.TRAMPOLINE) val trampoline: Scheduler
) : RxSchedulerFactory2 {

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
