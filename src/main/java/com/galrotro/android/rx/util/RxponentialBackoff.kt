/*
 * Retries a failing RxJava 2 Observable after a delay of interval times the square of the attempt
 * number. Once the allowed attempts are used up, it fails with a RuntimeException wrapping the
 * last error. backoff wraps the source in retryWhen, and retryFunc supplies the handler that
 * counts errors and turns each one into a timer or a final error.
 */
package com.galrotro.android.rx.util

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.JvmStatic

object RxponentialBackoff {

  val TAG = RxponentialBackoff::class.java.simpleName!!

  /**
   * A throttle that retries with a delay growing with the square of the attempt count.
   * Can be reused for many consecutive Observable chains.
   */
  @JvmStatic fun <T> backoff(
      interval: Long,
      units: TimeUnit,
      retryAttempts: Int,
      timerScheduler: Scheduler = Schedulers.trampoline()
  ): ObservableTransformer<T, T> {
    // With the default trampoline scheduler, the timer waits on the current thread, blocking it
    // during the delay.
    return ObservableTransformer { o ->
      o.retryWhen(retryFunc(interval, units, retryAttempts, timerScheduler))
    }
  }

  private fun retryFunc(
      interval: Long,
      units: TimeUnit,
      attempts: Int,
      timerScheduler: Scheduler
  ): Function<Observable<Throwable>, Observable<Long>> {
    return Function { errors ->
      val counter = AtomicInteger()
      errors.flatMap { error ->
        val retryAttempt = counter.incrementAndGet()
        when {
          // With attempts = 3, the fourth error fails the chain. With attempts = 0, the first
          // error does.
          retryAttempt > attempts -> Observable.error(RuntimeException("Too Many Attempts!", error))
          else -> {
            // With interval 100 ms, the waits are 100, 400 and 900 ms. A negative product from
            // Long overflow is clamped to Long.MAX_VALUE.
            val delay = interval * (retryAttempt * retryAttempt)
            Observable.timer(if (delay < 0) Long.MAX_VALUE else delay, units, timerScheduler)
          }
        }
      }
    }
  }
}
