/*
 * Adapts a Play services Task<Void> to an RxJava Completable. Subscribing registers success and
 * failure listeners, which complete or fail the emitter.
 */
package com.galrotro.android.task.rx

import com.google.android.gms.tasks.Task

import io.reactivex.Completable
import io.reactivex.CompletableEmitter

public fun Task<Void>.toCompletable(): Completable {
    return Completable.create { completableEmitter: CompletableEmitter ->
        addOnSuccessListener {
            // Skips completion when the subscriber has already disposed.
            if (!(completableEmitter.isDisposed())) {
                completableEmitter.onComplete()
            }
        }
        // tryOnError drops the error silently once the emitter is disposed.
        addOnFailureListener { exception ->
            completableEmitter.tryOnError(exception)
        }
    }
}
