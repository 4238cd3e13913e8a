package com.galrotro.android.utilities

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

import kotlin.jvm.JvmStatic

import rx.Scheduler
import rx.schedulers.Schedulers

/**
 * Allows a custom action to be executed once per time window, and offers a custom callback for throttled executions.
 */
class RateLimiter(
    private val action: () -> Unit,
    window: Long,
    timeUnit: TimeUnit
) {

    /**
     * The window is kept in milliseconds and compared with scheduler.now(), which returns
     * milliseconds.
     */
    private val timeWindowMs = timeUnit.toMillis(window)
    private val lastExecutionTime = AtomicLong(INITIAL_LAST_EXECUTION_TIME)

    /**
     * Executes the [action] if it is the first time calling this method or the
     * time window has expired. Otherwise will throw away execution
     *
     * @param onExecuteTooSoon called instead of the action when the time window has not expired yet
     */
    fun execute(
        onExecuteTooSoon: () -> Unit = {},
        scheduler: Scheduler = Schedulers.computation()
    ) {
        val now = scheduler.now()
        // The check and the later set are separate steps, so two threads calling at the same time
        // can both run the action. A call exactly at the window edge is still throttled, because
        // the test is strictly greater.
        if (lastExecutionTime.get() == INITIAL_LAST_EXECUTION_TIME || (now - lastExecutionTime.get()) > timeWindowMs) {
            action()
            // The time is recorded only after the action returns, so if action throws, the next
            // call is not throttled.
            lastExecutionTime.set(now)
        } else {
            onExecuteTooSoon()
        }
    }

    companion object {
        const val DEFAULT_WINDOW_SECS: Long = 10
        private val DEFAULT_TIME_UNIT: TimeUnit = TimeUnit.SECONDS
        const val INITIAL_LAST_EXECUTION_TIME = -1L

        /**
         * A limiter with the default 10-second window.
         */
        @JvmStatic
        fun limit(action: () -> Unit) = RateLimiter(action, DEFAULT_WINDOW_SECS, DEFAULT_TIME_UNIT)
    }
}
