/*
 * RxJava1 scheduler lookup with one accessor per role named in RxScheduler, implemented by the
 * injected RxSchedulerFactoryImpl and directly by SgSchedulers.
 */
package com.galrotro.android.rx.scheduler

import rx.Scheduler

@Deprecated(
    message = "Prefer RxJava2",
    replaceWith = ReplaceWith("RxSchedulerFactory2")
)
interface RxSchedulerFactory {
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
