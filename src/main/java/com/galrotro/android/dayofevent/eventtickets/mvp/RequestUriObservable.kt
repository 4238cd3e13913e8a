/*
 * Maps a Uri request to an observable of its Uri through asObservable, in the RxJava Function
 * shape used by flatMap-style operators.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import android.net.Uri
import com.galrotro.android.rx.Request2
import com.galrotro.android.rx.asObservable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object RequestUriObservable : Function<Request2<@JvmSuppressWildcards Uri>, ObservableSource<out Uri>> {
    override fun apply(request: Request2<Uri>): ObservableSource<out Uri> {
        return request.asObservable()
    }
}
