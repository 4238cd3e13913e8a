/*
 * Gives the same all-roles-to-one mapping for RxJava 2: each role of RxSchedulerFactory2 returns
 * the io.reactivex Scheduler passed to the public constructor, so every role shares it.
 */
package com.galrotro.android.rx

import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

import io.reactivex.Scheduler

/**
 * Scheduler factory that returns a scheduler for all factory methods
 */
class SingleSchedulerRxSchedulerFactory2(private val scheduler: Scheduler) : RxSchedulerFactory2 {
    override fun io(): Scheduler = scheduler
    override fun computation(): Scheduler = scheduler
    override fun main(): Scheduler = scheduler
    override fun api(): Scheduler = scheduler
    override fun checkout(): Scheduler = scheduler
    override fun notification(): Scheduler = scheduler
    override fun logger(): Scheduler = scheduler
    override fun stateWrite(): Scheduler = scheduler
    override fun trampoline(): Scheduler = scheduler
}
