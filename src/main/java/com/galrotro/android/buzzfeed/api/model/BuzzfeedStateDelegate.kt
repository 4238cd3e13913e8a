/*
 * Supplies State values for each loading stage, builds error States from a Throwable, and decides
 * from the responses and current state whether to auto-load more.
 */
package com.galrotro.android.buzzfeed.api.model

import com.galrotro.android.buzzfeed.model.BuzzfeedResponse

interface BuzzfeedStateDelegate<Response : BuzzfeedResponse, State : Any> {

    val none: State
    val loading: State
    val complete: State
    val noMoreNext: State
    fun getErrorLoadingMore(throwable: Throwable): State
    fun getErrorReloading(throwable: Throwable): State
    fun shouldAutoLoadMore(responses: List<Response>, state: State): Boolean
}
