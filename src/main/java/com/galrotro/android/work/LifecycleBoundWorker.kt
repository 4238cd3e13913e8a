package com.galrotro.android.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.GalroTroDaggerUtils
import io.reactivex.Observable
import javax.inject.Inject

/**
 * An extension of the [androidx.work.Worker] class which correctly manages the underlying
 * lifecycle of the Worker. In short, this allows for cleanly execute asynchronous operations in a
 * [androidx.work.Worker] without having to manage the underlying lifecycle manually at a per-worker
 * level.
 */
abstract class LifecycleBoundWorker<Injector>(
  context: Context,
  workerParameters: WorkerParameters,
  private val componentName: String? = null
) : Worker(
  context,
  workerParameters
) {
  companion object {
    private val TAG = LifecycleBoundWorker::class.java.simpleName
  }

  @Inject
  lateinit var logger: Logger

  /**
   * Taken from the runtime subclass, so logs name the concrete worker rather than this base class.
   */
  private val className = javaClass.simpleName

  /**
   * Convenience access for child worker classes to access the application DI injector to retrieve
   * the necessary dependencies / extensions of the base injector to inject the worker
   */
  protected val injector: Injector
    /**
     * Throws if no component is found, and the cast is unchecked, so a wrong Injector type fails
     * only where a member is used.
     */
    @Suppress("UNCHECKED_CAST") get() = GalroTroDaggerUtils.getMainComponent<Injector>(applicationContext, componentName)!!

  /**
   * Execute the work to inject all necessary dependencies into the worker instance. This is where
   * basic dependencies which the worker requires can be injected.
   *
   * This will be executed first before the `run` method is invoked.
   */
  abstract fun injectSelf(injector: Injector)

  /**
   * Execute the drop-in replacement `run` method which should be implemented and executed in a child
   * class.
   */
  abstract fun run(): Result

  /**
   * Attaches the stopped signal to the source Observable so the stream will halt execution when
   * the underlying worker is stopped.
   */
  protected fun <T> Observable<T>.takeUntilStopped() = takeUntil(stopped())

  /**
   * Returns a stream which emits once the worker has been stopped and can be thought of as a
   * "stopped" callback.
   */
  protected fun stopped(): Observable<Unit> = stoppedRelay

  /**
   * A BehaviorRelay replays the stop signal, so a stream subscribed after onStopped still halts at
   * once.
   */
  private val stoppedRelay = BehaviorRelay.create<Unit>()

  /**
   * May run on a different thread than doWork; the relay only records the signal and never
   * interrupts run() itself.
   */
  override fun onStopped() {
    stoppedRelay.accept(Unit)
  }

  /**
   * Final so every subclass keeps the order: inject first, then log, then run, then log the
   * result.
   */
  final override fun doWork(): Result {
    // Must come before the first log call, since logger is a lateinit field filled by injectSelf
    // and would throw if read earlier.
    injectSelf(injector)
    logger.d(TAG, "starting $className with input ${inputData.keyValueMap}")
    val result = run()
    logger.d(TAG, "finished $className with result $result, isStopped = $isStopped")
    return result
  }
}
