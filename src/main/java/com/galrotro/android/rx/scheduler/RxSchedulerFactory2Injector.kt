package com.galrotro.android.rx.scheduler

/**
 * Graphs that hand out the RxJava 2 scheduler factory to code outside the component.
 */
interface RxSchedulerFactory2Injector {
    fun rxSchedulerFactory2(): RxSchedulerFactory2
}
