/*
 * Warms the image cache for each header image type of an event ticket response. prefetchImages
 * pushes the event id and images onto a relay, and a subscription set up at construction resolves
 * each type's URL on the io scheduler and asks Picasso to fetch it.
 */
package com.galrotro.android.dayofevent.repository.eventtickets.header

import android.content.Context
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.dayofevent.api.model.core.Images
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsResponse
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.sebchlan.picassocompat.PicassoCompat

public class HeaderImagePrefetcherImpl(
  private val context: Context,
  private val dayOfEventPicasso: PicassoCompat,
  rxSchedulerFactory: RxSchedulerFactory2
) : HeaderImagePrefetcher {

  private val fetchRelay: PublishRelay<Pair<String, Images>> = PublishRelay.create()

  init {
    fetchRelay
      .observeOn(rxSchedulerFactory.io())
      .subscribe { (_, allImages) ->
        HeaderImageType.values.forEach { type ->
          // Blank URLs are passed on as null
          dayOfEventPicasso.load(allImages.urlForType(context, type).takeIf { !it.isNullOrBlank() }).fetch()
        }
      }
  }

  override fun prefetchImages(response: EventTicketsResponse?) {
    // If the response, its display info or its images are null, nothing is sent; the subscriber
    // ignores the event id.
    response?.displayInfo?.images?.also { images ->
      (response.eventId to images)
        .also(fetchRelay::accept)
    }
  }
}
