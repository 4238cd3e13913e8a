/*
 * Contract for fetching a single-use auth token asynchronously as an Rx Single.
 */
package com.galrotro.android.authorized_redirector.controller

import io.reactivex.Single

interface AuthSingleUseTokenController {
    fun singleUseToken(): Single<String>
}
