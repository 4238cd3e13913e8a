/*
 * Adapts the core API's widgets call into an RxJava 2 Single and normalizes the response it
 * yields.
 */
package com.galrotro.android.dayofevent.widgets.api

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Single

internal class WidgetsApiImpl(
    private val api: CoreGalroTroApi,
) : WidgetsApi {

    override fun response(eventId: String, refreshCount: Long?): Single<WidgetsResponse> {
        // Converts the RxJava 1 result to a v2 Single, then overwrites the response's eventId with
        // the requested one and strips null entries from widgets.
        return RxJavaInterop
            .toV2Single(api.widgets(eventId))
            .map { response -> response.copy(eventId = eventId) }
            .map { response -> response.copy(widgets = response.widgets.filterNotNull()) }
    }
}
