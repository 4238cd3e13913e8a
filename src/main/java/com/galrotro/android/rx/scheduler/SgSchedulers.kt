/*
 * RxJava1 schedulers for each role, used by the module's providers: library schedulers for io,
 * computation, trampoline and the Android main thread, an executor-backed pool for API work, and
 * rx1singleThreadedScheduler for the rest.
 */
package com.galrotro.android.rx.scheduler

import com.galrotro.android.rx.util.rx1singleThreadedScheduler
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger
import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object SgSchedulers : RxSchedulerFactory {

    override fun io(): Scheduler = Schedulers.io()

    override fun computation(): Scheduler = Schedulers.computation()

    override fun main(): Scheduler = AndroidSchedulers.mainThread()

    /**
     * Each call makes a new pool sized to the processor count. With 4 cores, the first pool's
     * threads are named ApiRxScheduler-1 to -4 as they are created, and a second pool continues at
     * -5 because the counter is shared.
     */
    override fun api(): Scheduler = Schedulers.from(
        Executors.newScheduledThreadPool(
            Runtime.getRuntime().availableProcessors(),
            ThreadFactory { runnable ->
                Thread(runnable, "ApiRxScheduler-%d".format(API_SCHEDULER_COUNT.getAndIncrement()))
            }))

    override fun checkout() = rx1singleThreadedScheduler("CheckoutRxScheduler")

    override fun notification() = rx1singleThreadedScheduler("NotificationRxScheduler")

    override fun logger() = rx1singleThreadedScheduler("LoggerRxScheduler")

    override fun stateWrite() = rx1singleThreadedScheduler("StateWrite")

    override fun trampoline(): Scheduler = Schedulers.trampoline()

    private val API_SCHEDULER_COUNT = AtomicInteger(1)
}
