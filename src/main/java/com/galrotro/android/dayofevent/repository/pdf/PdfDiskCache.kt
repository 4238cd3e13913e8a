package com.galrotro.android.dayofevent.repository.pdf

import android.net.Uri
import io.reactivex.Maybe
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Contract for storing downloaded PDFs on disk and finding them again by the event id that
 * prefixes each cached file name.
 */
interface PdfDiskCache {
    /**
     * Save the response that has a pdf in its body has an
     * io stream to a specific location in the disk cache
     */
    fun cachePdf(requestData: PdfRequestData, response: Response<ResponseBody>): Single<Uri>

    /**
     * Load the PDF corresponding to the [PdfRequestData] from the
     * disk cache
     */
    fun retrievePdf(requestData: PdfRequestData): Maybe<Uri>

    /**
     * Returns a set containing the event ids that can be found
     * in the disk cache
     */
    fun eventIdsOnDisk(): Single<Set<String>>

    /**
     * Delete's the PDFs that have one of the given [eventIds]. The
     * result emits true if every file in the cache belonged to one
     * of the given events and false otherwise
     */
    fun deleteAll(eventIds: Set<String>): Single<Boolean>
}
