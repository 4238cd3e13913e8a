package com.galrotro.android.rx.scheduler

/**
 * Exposes the shared [RxSchedulerFactory2] of a component to the classes that look it up.
 */
interface RxSchedulerFactory2Injector {

    /**
     * Lets a class reach the factory through this interface without naming the component type.
     */
    fun rxSchedulerFactory2(): RxSchedulerFactory2
}
