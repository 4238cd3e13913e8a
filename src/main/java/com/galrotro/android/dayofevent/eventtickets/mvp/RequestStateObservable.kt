/*
 * Maps a Uri request to its stream of request states, in the RxJava Function shape that operators
 * like flatMap take directly.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import android.net.Uri
import com.galrotro.android.rx.Request2
import com.galrotro.api.model.request.RequestState
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal object RequestStateObservable : Function<Request2<@JvmSuppressWildcards Uri>, ObservableSource<out RequestState>> {
    override fun apply(request: Request2<Uri>): ObservableSource<out RequestState> {
        return request.requestState()
    }
}
