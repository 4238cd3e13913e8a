package com.galrotro.android.dayofevent.eventtickets.api.pdf

import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Fetches a PDF from a full URL and returns the body unparsed.
 */
interface PdfApi {
    /**
     * Returns a raw Call so the caller executes it and reads the body stream itself.
     */
    fun downloadPdf(url: String): Call<ResponseBody>
}
