@file:JvmName("OperationRxExtensionsKt")

package com.galrotro.android.work

import androidx.lifecycle.Observer
import androidx.work.Operation
import io.reactivex.CompletableEmitter
import io.reactivex.android.MainThreadDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Observe terminal states of the Operation and inform the emitter accordingly at the end of the
 * operation's completion.
 *
 * This works by observing the live data of the Operation's [Operation.getState] object until the
 * emitter is disposed, completing on success and erroring on failure. The state can be
 * failed if the [androidx.work.Worker] fails to execute the task for any reason.
 *
 * In general, this is meant to convert the Operation into a more traditional Rx object that we can
 * compose in the larger chain.
 */
fun Operation.observeTerminalStates(emitter: CompletableEmitter) {
  // Non-terminal states are ignored; tryOnError avoids an undeliverable-error crash if the emitter
  // is already disposed.
  val observer = Observer<Operation.State> { state ->
    when (state) {
      is Operation.State.SUCCESS -> emitter.onComplete()
      is Operation.State.FAILURE -> emitter.tryOnError(state.throwable)
    }
  }

  // LiveData.observeForever must be called on the main thread, so registration is posted there
  // even when enqueue runs elsewhere.
  AndroidSchedulers.mainThread().scheduleDirect {
    state.observeForever(observer)
  }

  // MainThreadDisposable runs onDispose on the main thread, matching the thread the observer was
  // added on.
  emitter.setDisposable(object : MainThreadDisposable() {
    override fun onDispose() {
      state.removeObserver(observer)
    }
  })
}
