/*
 * Every scheduler role of RxSchedulerFactory returns the one RxJava 1 Scheduler given to create,
 * so work split across io, main, api and the other roles all runs on that single scheduler.
 * Instances come only from create, because the constructor is private.
 */
package com.galrotro.android.rx

import com.galrotro.android.rx.scheduler.RxSchedulerFactory

import rx.Scheduler

/**
 * Scheduler factory that returns a scheduler for all factory methods
 */
class SingleSchedulerRxSchedulerFactory private constructor(private val scheduler: Scheduler) : RxSchedulerFactory {
    override fun io(): Scheduler = scheduler
    override fun computation(): Scheduler = scheduler
    override fun main(): Scheduler = scheduler
    override fun api(): Scheduler = scheduler
    override fun checkout(): Scheduler = scheduler
    override fun notification(): Scheduler = scheduler
    override fun logger(): Scheduler = scheduler
    override fun stateWrite(): Scheduler = scheduler
    /**
     * Even trampoline returns the injected scheduler, so ordering follows whatever scheduler was
     * passed in.
     */
    override fun trampoline(): Scheduler = scheduler

    companion object {
        @JvmStatic
        fun create(scheduler: Scheduler): SingleSchedulerRxSchedulerFactory =
            SingleSchedulerRxSchedulerFactory(scheduler = scheduler)
    }
}
