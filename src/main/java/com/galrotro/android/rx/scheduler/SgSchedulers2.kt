/*
 * Supplies the app's RxJava schedulers: the library's shared pools for io, computation and
 * trampoline, the Android main thread, and dedicated executors for api and the named single-thread
 * methods. Each call to api or a single-thread method builds a new executor with threads of its
 * own.
 */
package com.galrotro.android.rx.scheduler

import com.galrotro.android.rx.util.singleThreadedScheduler
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

object SgSchedulers2 : RxSchedulerFactory2 {

    override fun io(): Scheduler = Schedulers.io()

    override fun computation(): Scheduler = Schedulers.computation()

    override fun main(): Scheduler = AndroidSchedulers.mainThread()

    override fun api(): Scheduler {
        // The pool is sized to the processor count, and its threads are named ApiRxScheduler-1, -2
        // and so on, numbered by one counter that is shared by every pool api creates.
        return Schedulers.from(
            Executors.newScheduledThreadPool(
                Runtime.getRuntime().availableProcessors(),
                ThreadFactory {
                    Thread(it, String.format("ApiRxScheduler-%d", API_SCHEDULER_COUNT.getAndIncrement()))
                }
            )
        )
    }

    /**
     * Each of these four schedulers runs on one named thread, so its work runs in submission
     * order.
     */
    override fun checkout(): Scheduler = singleThreadedScheduler("CheckoutRxScheduler")

    override fun notification(): Scheduler = singleThreadedScheduler("NotificationRxScheduler")

    override fun logger(): Scheduler = singleThreadedScheduler("LoggerRxScheduler")

    override fun stateWrite(): Scheduler = singleThreadedScheduler("StateWrite")

    override fun trampoline(): Scheduler = Schedulers.trampoline()

    /**
     * Starts at 1 and is never reset, so API thread numbers keep rising across calls.
     */
    val API_SCHEDULER_COUNT = AtomicInteger(1)
}
