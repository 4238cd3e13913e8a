/*
 * Turns a SQLDelight Query into an RxJava Observable source: each subscription registers a
 * listener bound to its emitter, then emits the query immediately.
 */
package com.squareup.sqldelight.runtime.rx

import com.squareup.sqldelight.Query
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class QueryOnSubscribe<T : Any>(query: Query<out T>) : ObservableOnSubscribe<Query<T>> {
  private val query: Query<T> = query as Query<T>

  override fun subscribe(emitter: ObservableEmitter<Query<T>>) {
    val disposable = QueryListenerAndDisposable(emitter, query)
    emitter.setDisposable(disposable)
    query.addListener(disposable)
    // Emitting at once gives subscribers the current query without waiting for a change.
    emitter.onNext(query)
  }
}
