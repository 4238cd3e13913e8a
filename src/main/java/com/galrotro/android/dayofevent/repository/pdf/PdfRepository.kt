package com.galrotro.android.dayofevent.repository.pdf

import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger
import io.reactivex.Observable

/**
 * Downloads PDFs and exposes their progress, and can also purge cached day-of-event data.
 */
interface PdfRepository: DayOfEventCachePurger {
    /**
     * A stream of [PdfDownloadState]s
     */
    fun pdfDownloadUpdates(): Observable<PdfDownloadState>

    /**
     * Instructs the loader mechanism to download the pdf from the [url]
     * on the network
     */
    fun downloadPdf(ticketGroupId: String, url: String)
}
