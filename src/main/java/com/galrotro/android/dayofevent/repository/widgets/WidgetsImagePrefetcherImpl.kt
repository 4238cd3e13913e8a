/*
 * Warms the Picasso image cache for pictures in widgets responses. prefetchImages pushes each
 * image item onto a relay, and a subscription made at construction fetches each URL on the io
 * scheduler without a display target.
 */
package com.galrotro.android.dayofevent.repository.widgets

import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.utilities.isNotNullOrBlank
import com.galrotro.domain.common.model.content.GenericContent
import com.sebchlan.picassocompat.PicassoCompat

class WidgetsImagePrefetcherImpl(
    private val dayOfEventPicasso: PicassoCompat,
    rxSchedulerFactory: RxSchedulerFactory2,
) : WidgetsImagePrefetcher {

    private val fetchRelay = PublishRelay.create<Pair<String, GenericContent.Item.ItemImage>>()

    init {
        // The event id half of each pair is ignored, and items with no value or a blank url are
        // skipped.
        fetchRelay
            .observeOn(rxSchedulerFactory.io())
            .subscribe { (_, image) ->
                image.value?.let { value ->
                    value.url?.takeIf { it.isNotNullOrBlank() }?.let { url ->
                        dayOfEventPicasso.load(url)
                            .fetch()
                    }
                }
            }
    }

    override fun prefetchImages(response: WidgetsResponse?) {
        // A null response or widget list sends nothing, and only image items inside generic
        // widgets are sent; for example, a generic widget holding two images and one other item
        // emits two pairs.
        response?.widgets?.filterIsInstance<WidgetsResponse.Widget.Generic>()
            ?.flatMap { it.items }
            ?.filterIsInstance<GenericContent.Item.ItemImage>()
            ?.forEach { item ->
                fetchRelay.accept(response.eventId to item)
            }
    }
}
