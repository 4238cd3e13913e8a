/*
 * Screen states: Error when no URIs were found, or Content with the URIs and start index.
 */
package com.galrotro.android.dayofevent.ticketscreenshot.mvp

import android.net.Uri

sealed class TicketScreenshotViewModel {
    object Error : TicketScreenshotViewModel()

    data class Content(
        val startIndex: Int,
        val urls: List<Uri>
    ) : TicketScreenshotViewModel()
}
