/*
 * Declares fetching the Google Pay passes response for an API URL.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import io.reactivex.Single

interface GooglePayPassesApi {
    fun googlePayPasses(apiUrl: String): Single<GooglePayPassesResponse>
}
