/*
 * Generic contract that fetches a response for an input and URL as a Single.
 */
package com.galrotro.android.buzzfeed.api

import com.galrotro.android.buzzfeed.model.BuzzfeedResponse
import io.reactivex.Single

interface BuzzfeedApi<Response : BuzzfeedResponse, Input> {
    fun getResponse(input: Input, url: String): Single<Response>
}
