/*
 * RxJava2 counterpart of RxSchedulerFactory with the same roles, bound to RxSchedulerFactory2Impl
 * in RxSchedulerFactoryModule.
 */
package com.galrotro.android.rx.scheduler

import io.reactivex.Scheduler

interface RxSchedulerFactory2 {
    fun io(): Scheduler
    fun computation(): Scheduler
    fun main(): Scheduler
    fun api(): Scheduler
    fun checkout(): Scheduler
    fun notification(): Scheduler
    fun logger(): Scheduler
    fun stateWrite(): Scheduler
    fun trampoline(): Scheduler
}
