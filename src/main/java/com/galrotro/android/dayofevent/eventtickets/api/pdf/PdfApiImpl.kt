/*
 * Adapts CoreGalroTroApi to PdfApi by passing the URL straight to its downloadPdf call.
 */
package com.galrotro.android.dayofevent.eventtickets.api.pdf

import com.galrotro.android.contract.CoreGalroTroApi
import okhttp3.ResponseBody
import retrofit2.Call

class PdfApiImpl(private val api: CoreGalroTroApi) : PdfApi {
    override fun downloadPdf(url: String): Call<ResponseBody> = api.downloadPdf(url)
}
