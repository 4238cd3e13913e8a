/*
 * Adapts the shared image store to event tickets. The base class is told where a ticket's remote
 * image URL is, how to wrap a cached URI into metadata, and how to change image URIs.
 */
package com.galrotro.android.dayofevent.repository.eventtickets.screenshot

import android.net.Uri
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.image.AbstractDayOfEventImageStore
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.sebchlan.picassocompat.PicassoCompat
import io.reactivex.Observable

class DefaultEventTicketScreenshotStore(
  picasso: PicassoCompat,
  schedulerFactory: RxSchedulerFactory2,
  fileManager: DayOfEventRepositoryFileManager,
) : AbstractDayOfEventImageStore<EventTicket, ScreenshotTicketMeta>(
  picasso = picasso,
  schedulerFactory = schedulerFactory,
  fileManager = fileManager,
),
        EventTicketsScreenshotStore {

    /**
     * Null when the ticket has no image, or when its image has no URL.
     */
    override fun getImageUrl(item: EventTicket): String? = item.image?.url
    override fun createImageMeta(item: EventTicket, cachedUri: Observable<Uri>): ScreenshotTicketMeta = ScreenshotTicketMeta(cachedUri, item)
    /**
     * Returns the builder untouched, so ticket screenshot URIs get no extra query parameters.
     */
    override fun appendImageUriQueryParams(builder: Uri.Builder): Uri.Builder = builder
}
